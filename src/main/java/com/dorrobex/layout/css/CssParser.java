/*
 * Turns style texts into CssValue objects. parseValue reads one token as a keyword, a percentage
 * or a plain number. parseShorthand splits a text on whitespace, parses each part with parseValue,
 * and fails as a whole if any part fails.
 */
package com.dorrobex.layout.css;

/**
 * Parses style texts into CssValues.
 */
public final class CssParser {
	/**
	 * Keyword codes: none is -12 and auto is -1, the flex basis that the auto keyword gives.
	 */
	public static final int NONE = -12;
	public static final int AUTO = -1;

	private CssParser() {
	}

	/**
	 * The whitespace-separated parts of a text, or null for a null or blank text.
	 */
	public static String[] split(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		// The text is trimmed before splitting, so leading space gives no empty first part; "  1
		// 2 " gives {"1", "2"}.
		return text.trim().split("\\s+");
	}

	/**
	 * A number (type 1), the keyword none or auto (type 2) or a percentage (type 3). Returns null
	 * for any other text.
	 */
	public static CssValue parseValue(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		// Keywords match exactly and are case-sensitive, so "Auto" falls through to number parsing
		// and gives null.
		switch (s) {
			case "none":
				return new CssValue(2, NONE);
			case "auto":
				return new CssValue(2, AUTO);
		}
		try {
			if (s.endsWith("%")) {
				// The value is stored as a fraction, not as a percent: "50%" gives 0.5 with type
				// 3. A lone "%" leaves an empty text, which throws and gives null.
				return new CssValue(3, Float.parseFloat(s.substring(0, s.length() - 1)) / 100);
			}
			// Float.parseFloat also accepts forms such as "1e2" or a trailing f or d, which become
			// type 1 as well.
			return new CssValue(1, Float.parseFloat(s));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * A value whose getValues() are the parsed parts of a shorthand, or null when the text is
	 * blank or one of its parts does not parse.
	 */
	public static CssValue parseShorthand(String text) {
		String[] parts = split(text);
		if (parts == null) {
			return null;
		}
		CssValue[] values = new CssValue[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = parseValue(parts[i]);
			if (values[i] == null) {
				// One bad part discards the whole shorthand, so "1 grow" gives null rather than a
				// partial list.
				return null;
			}
		}
		return new CssValue(values);
	}
}
