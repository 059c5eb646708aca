/*
 * Gives each mapper the per-view LayoutNode from its ViewContext, dp-to-pixel conversion and a
 * value parser that never returns null. Subclasses implement mapStyles, which consumes the keys a
 * subclass handles and returns the map of leftovers for the next step.
 */
package com.dorrobex.layout.style;

import android.view.View;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.css.CssParser;
import com.dorrobex.layout.css.CssValue;
import com.dorrobex.flexbox.node.LayoutNode;

/**
 * Base of the style mappers: each applies the keys it knows to a view and its layout node, and
 * returns a map of the keys it does not know.
 */
public abstract class StyleMapper {
	private final ViewContext context;

	public StyleMapper(ViewContext context) {
		this.context = context;
	}

	public abstract JsonMap mapStyles(View view, JsonMap json);

	protected LayoutNode getLayoutNode(View view) {
		return context.getLayoutNode(view);
	}

	/**
	 * Converts dp to whole pixels with the display density.
	 */
	protected int dp2px(float dp) {
		// Math.round rounds half up: at density 2, 4dp gives 8 and 2.25dp gives 5 (4.5 rounded
		// up).
		return Math.round(dp * context.getContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Never returns null: a text that does not parse comes back as a type-0 value, which the
	 * setters hand to the node as text.
	 */
	protected CssValue parseCssValue(String value) {
		CssValue v = CssParser.parseValue(value);
		return v != null ? v : new CssValue(0, 0);
	}
}
