/*
 * Reads an Integer from a style value. A Number is truncated (7.9 gives 7), a text is trimmed and
 * parsed whole ("7.9" gives null), and null gives null.
 */
package com.dorrobex.layout.css;

/**
 * Number conversions for style values.
 */
public final class NumberUtil {
	private NumberUtil() {
	}

	/**
	 * An Integer for a number or a numeric text, else null.
	 */
	public static Integer toInteger(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		try {
			return value == null ? null : Integer.valueOf(value.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
