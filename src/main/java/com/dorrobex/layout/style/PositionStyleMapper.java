/*
 * Applies positioning style entries from a JsonMap to a view and its LayoutNode: position type,
 * the four offsets, z-index, display and visibility. mapStyleProperties applies 'position' first,
 * then offers every entry to applyPositionProperty and returns a new map holding the keys it did
 * not recognise. Offsets follow the same rule as other lengths: a type 1 value goes through dp2px
 * into a numeric setter, and anything else is kept on the node as the raw string.
 */
package com.dorrobex.layout.style;

import android.view.View;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.css.CssValue;
import com.dorrobex.layout.css.CssParser;
import com.dorrobex.layout.css.NumberUtil;
import com.dorrobex.flexbox.node.LayoutNode;

import java.util.Set;

class PositionStyleMapper extends StyleMapper {
	public PositionStyleMapper(ViewContext context) {
		super(context);
	}

	/**
	 * A value that NumberUtil.toInteger turns into null leaves the z-index unchanged, though the
	 * key still counts as applied.
	 */
	private void setZIndex(View view, Integer z) {
		if (z != null) {
			getLayoutNode(view).setZIndex(z);
		}
	}

	/**
	 * When the parsed type is 2, which parsePosition gives for 'absolute', the view is also made
	 * clickable.
	 */
	private void setPosition(View view, String position) {
		LayoutNode node = getLayoutNode(view);
		int pos = parsePosition(position);
		node.setPositionType(pos);
		if (2 == pos) {
			view.setClickable(true);
		}
	}

	private void setLeft(View view, String left) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(left);
		if (1 == v.getType()) {
			// Numeric offsets are passed through dp2px, while other values are stored unparsed
			// through setLeftValue.
			node.setLeft(dp2px(v.floatValue()));
		} else {
			node.setLeftValue(left);
		}
		view.requestLayout();
	}

	/**
	 * The default label falls through to the 'relative' case, so any unrecognised word gives 1.
	 */
	public static int parsePosition(String position) {
		int positionType;
		switch (position) {
			case "absolute":
				positionType = 2;
				break;
			case "fixed":
				positionType = 3;
				break;
			case "static":
				positionType = 0;
				break;
			default:
			case "relative":
				positionType = 1;
				break;
		}
		return positionType;
	}

	private void setTop(View view, String top) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(top);
		if (1 == v.getType()) {
			node.setTop(dp2px(v.floatValue()));
		} else {
			node.setTopValue(top);
		}
		view.requestLayout();
	}

	private void setRight(View view, String right) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(right);
		if (1 == v.getType()) {
			node.setRight(dp2px(v.floatValue()));
		} else {
			node.setRightValue(right);
		}
		view.requestLayout();
	}

	private void setBottom(View view, String bottom) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(bottom);

		if (1 == v.getType()) {
			node.setBottom(dp2px(v.floatValue()));
		} else {
			node.setBottomValue(bottom);
		}
		view.requestLayout();
	}

	private void setDisplay(View view, String display) {
		// Only 'flex' and 'none' change the node. Other words leave display as it was, but the key
		// is still consumed.
		switch (display) {
			case "flex":
				getLayoutNode(view).setDisplay(0);
				break;
			case "none":
				getLayoutNode(view).setDisplay(1);
				break;
		}
	}

	private void setVisibility(View view, String visible) {
		CssValue visibility = CssParser.parseValue(visible);
		// The parsed integer goes straight to View.setVisibility, so it needs to be one of the
		// View visibility constants.
		view.setVisibility(visibility.intValue());
	}

	@Override
	public final JsonMap mapStyles(View view, JsonMap json) {
		return mapStyleProperties(view, json);
	}


	/**
	 * Returns false only for unknown properties. Every listed key returns true whether or not its
	 * value changed anything.
	 */
	protected boolean applyPositionProperty(View view, String property, final Object value) {
		switch (property) {
			case "position":
				setPosition(view, value.toString());
				break;
			case "left":
				setLeft(view, value.toString());
				break;
			case "top":
				setTop(view, value.toString());
				break;
			case "right":
				setRight(view, value.toString());
				break;
			case "bottom":
				setBottom(view, value.toString());
				break;
			case "zIndex":
				setZIndex(view, NumberUtil.toInteger(value));
				break;
			case "display":
				setDisplay(view, value.toString());
				break;
			case "visibility":
				setVisibility(view, value.toString());
				break;
			default:
				return false;
		}
		return true;
	}

	protected JsonMap mapStyleProperties(View view, JsonMap json) {
		Set<String> keys = json.keySet();
		JsonMap out = json.newMap();

		// The position property is applied before all others
		if (json.has("position")) {
			setPosition(view, json.optString("position"));
			json.remove("position");
		}

		for (String key : keys) {
			Object obj = json.opt(key);
			boolean applied = applyPositionProperty(view, key, obj);
			if (!applied) {
				out.put(key, obj);
			}
		}
		return out;
	}
}
