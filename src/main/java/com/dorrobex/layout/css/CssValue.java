/*
 * Holds one parsed style value as a type code and a float, or, for type 0, an array of part
 * values. A single value lists itself as its only part, so callers can walk getValues() the same
 * way for a single value and for a shorthand.
 */
package com.dorrobex.layout.css;

/**
 * A parsed style value. Types: 1 a plain number, 2 a keyword whose value is its code, 3 a
 * percentage whose value is the fraction, 0 anything else, such as a shorthand's list of parts.
 */
public class CssValue {
	private final int type;
	private final float value;
	private final CssValue[] values;

	public CssValue(int type, float value) {
		this.type = type;
		this.value = value;
		this.values = new CssValue[] {this};
	}

	public CssValue(CssValue[] values) {
		this.type = 0;
		this.value = 0;
		this.values = values;
	}

	public int getType() {
		return type;
	}

	public float floatValue() {
		return value;
	}

	public int intValue() {
		// The cast truncates toward zero, so 1.9 gives 1, and keyword codes such as -12 survive
		// unchanged.
		return (int) value;
	}

	public CssValue[] getValues() {
		return values;
	}
}
