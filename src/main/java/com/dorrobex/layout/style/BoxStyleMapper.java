/*
 * Applies box-model style entries from a JsonMap to a view's LayoutNode: margins, padding, width,
 * height, min and max sizes, text alignment and overflow. mapStyles hands the map to
 * mapStyleProperties, which offers each entry to applyBoxProperty and returns a new map holding
 * the entries that were not consumed. Each length setter parses its string with parseCssValue. A
 * result of type 1 goes through dp2px into a numeric node setter, and any other type is stored on
 * the node as the raw string. The margin and padding shorthands split their value, call the
 * per-side setters with layout off, then request layout once.
 */
package com.dorrobex.layout.style;

import android.view.View;
import android.view.ViewGroup;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.css.CssValue;
import com.dorrobex.layout.css.CssParser;
import com.dorrobex.layout.view.widget.sized.SizedView;
import com.dorrobex.layout.view.widget.align.AlignableView;
import com.dorrobex.flexbox.node.LayoutNode;

import java.util.Set;

class BoxStyleMapper extends StyleMapper {
	public BoxStyleMapper(ViewContext context) {
		super(context);
	}


	/**
	 * A type 1 result such as '8' is passed through dp2px and set as a number. Any other type
	 * hands the original string to setMarginTopValue, so the node keeps it unparsed. The layout
	 * flag lets setMargin set four sides and request layout only once.
	 */
	private void setMarginTop(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setMarginTop(dp2px(v.floatValue()));
		} else {
			node.setMarginTopValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * Same parse-then-store rule as setMarginTop, for the right side; the flag is false only when
	 * called from setMargin.
	 */
	private void setMarginRight(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setMarginRight(dp2px(v.floatValue()));
		} else {
			node.setMarginRightValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * Width and height take no layout flag and request layout on every call, because no shorthand
	 * here sets them in a batch.
	 */
	private void setWidth(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setWidth(dp2px(v.floatValue()));
		} else {
			node.setWidthValue(value);
		}
		view.requestLayout();
	}

	private void setMarginBottom(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setMarginBottom(dp2px(v.floatValue()));
		} else {
			node.setMarginBottomValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	private void setHeight(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setHeight(dp2px(v.floatValue()));
		} else {
			node.setHeightValue(value);
		}
		view.requestLayout();
	}

	private void setMarginLeft(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setMarginLeft(dp2px(v.floatValue()));
		} else {
			node.setMarginLeftValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * A numeric minimum is written to the node and, when the view is a SizedView, to the view
	 * itself, so both hold the same pixel value. A non-numeric value reaches only the node through
	 * setMinWidthValue.
	 */
	private void setMinWidth(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);

		if (1 == v.getType()) {
			int min = dp2px(v.floatValue());
			node.setMinWidth(min);
			if (view instanceof SizedView){
				((SizedView)view).setMinWidth(min);
			}
		} else {
			node.setMinWidthValue(value);
		}
		view.requestLayout();
	}

	/**
	 * Uses the same rule as the margins.
	 */
	private void setPaddingTop(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setPaddingTop(dp2px(v.floatValue()));
		} else {
			node.setPaddingTopValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * Mirrors setMinWidth for height: numeric limits also go to a SizedView, and string values go
	 * only to the node.
	 */
	private void setMinHeight(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			int min = dp2px(v.floatValue());
			node.setMinHeight(min);
			if (view instanceof SizedView){
				((SizedView)view).setMinHeight(min);
			}
		} else {
			node.setMinHeightValue(value);
		}
		view.requestLayout();
	}

	private void setPaddingRight(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setPaddingRight(dp2px(v.floatValue()));
		} else {
			node.setPaddingRightValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * Same split as the minimum setters: a numeric maximum goes to both node and SizedView, and a
	 * string goes to the node alone.
	 */
	private void setMaxWidth(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);

		if (1 == v.getType()) {
			int max = dp2px(v.floatValue());
			node.setMaxWidth(max);
			if (view instanceof SizedView){
				((SizedView)view).setMaxWidth(max);
			}
		} else {
			node.setMaxWidthValue(value);
		}
		view.requestLayout();
	}

	private void setPaddingBottom(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setPaddingBottom(dp2px(v.floatValue()));
		} else {
			node.setPaddingBottomValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	private void setMaxHeight(View view, String value) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			int max = dp2px(v.floatValue());
			node.setMaxHeight(max);
			if (view instanceof SizedView){
				((SizedView)view).setMaxHeight(max);
			}
		} else {
			node.setMaxHeightValue(value);
		}
		view.requestLayout();
	}

	private void setPaddingLeft(View view, String value, boolean layout) {
		LayoutNode node = getLayoutNode(view);
		CssValue v = parseCssValue(value);
		if (1 == v.getType()) {
			node.setPaddingLeft(dp2px(v.floatValue()));
		} else {
			node.setPaddingLeftValue(value);
		}
		if (layout) {
			view.requestLayout();
		}
	}

	/**
	 * Splits the shorthand with CssParser.split and maps the parts to sides in CSS order. Four
	 * parts, '1 2 3 4', give top 1, right 2, bottom 3, left 4. Two parts, '1 2', give top and
	 * bottom 1, left and right 2. One part sets all four sides. A null split result changes
	 * nothing, yet applyBoxProperty still reports the key as applied.
	 */
	private void setMargin(View view, String margin) {
		String[] marginArray = CssParser.split(margin);
		if (marginArray != null) {
			if (4 == marginArray.length) {
				setMarginTop(view, marginArray[0], false);
				setMarginRight(view, marginArray[1], false);
				setMarginBottom(view, marginArray[2], false);
				setMarginLeft(view, marginArray[3], false);
			} else if (2 == marginArray.length) {
				setMarginTop(view, marginArray[0], false);
				setMarginBottom(view, marginArray[0], false);
				setMarginLeft(view, marginArray[1], false);
				setMarginRight(view, marginArray[1], false);
			} else if (1 == marginArray.length) {
				setMarginTop(view, marginArray[0], false);
				setMarginRight(view, marginArray[0], false);
				setMarginBottom(view, marginArray[0], false);
				setMarginLeft(view, marginArray[0], false);
			} else {
				// Three parts, as in '1 2 3', give top 1, right and left 2, bottom 3.
				setMarginTop(view, marginArray[0], false);
				setMarginRight(view, marginArray[1], false);
				setMarginBottom(view, marginArray[2], false);
				setMarginLeft(view, marginArray[1], false);
			}
			// One layout request covers all four side updates, which ran with layout off.
			view.requestLayout();
		}
	}

	/**
	 * Uses the same part-to-side mapping as setMargin, so '4 8' gives 4 to top and bottom and 8 to
	 * left and right, followed by a single layout request.
	 */
	private void setPadding(View view, String padding) {
		String[] paddingArray = CssParser.split(padding);
		if (paddingArray != null) {
			if (4 == paddingArray.length) {
				setPaddingTop(view, paddingArray[0], false);
				setPaddingRight(view, paddingArray[1], false);
				setPaddingBottom(view, paddingArray[2], false);
				setPaddingLeft(view, paddingArray[3], false);
			} else if (2 == paddingArray.length) {
				setPaddingTop(view, paddingArray[0], false);
				setPaddingBottom(view, paddingArray[0], false);
				setPaddingLeft(view, paddingArray[1], false);
				setPaddingRight(view, paddingArray[1], false);
			} else if (1 == paddingArray.length) {
				setPaddingTop(view, paddingArray[0], false);
				setPaddingRight(view, paddingArray[0], false);
				setPaddingBottom(view, paddingArray[0], false);
				setPaddingLeft(view, paddingArray[0], false);
			} else {
				setPaddingTop(view, paddingArray[0], false);
				setPaddingRight(view, paddingArray[1], false);
				setPaddingBottom(view, paddingArray[2], false);
				setPaddingLeft(view, paddingArray[1], false);
			}
			view.requestLayout();
		}
	}

	@Override
	public final JsonMap mapStyles(View view, JsonMap json) {
		return mapStyleProperties(view, json);
	}

	/**
	 * Only ViewGroups are affected. 'hidden' and 'visible' set child clipping on the view as well
	 * as the node's overflow code. 'scroll' changes only the node and leaves clipping as it was.
	 * Any other value does nothing, but applyBoxProperty still counts the key as applied.
	 */
	protected void setOverflow(View view, String value) {
		if (view instanceof ViewGroup) {
			LayoutNode node = getLayoutNode(view);
			switch (value) {
				case "hidden":
					((ViewGroup) view).setClipChildren(true);
					node.setOverflow(1);
					break;
				case "scroll":
					node.setOverflow(2);
					break;
				case "visible":
					((ViewGroup) view).setClipChildren(false);
					node.setOverflow(0);
					break;
			}
		}
	}

	/**
	 * Returns whether the property was consumed. Every listed key returns true except textAlign,
	 * which returns setTextAlign's result. Unknown keys return false so the caller keeps them in
	 * the leftover map.
	 */
	protected boolean applyBoxProperty(View view, String property, String value) {
		boolean set = true;
		switch (property) {
			case "marginTop":
				setMarginTop(view, value, true);
				break;
			case "marginRight":
				setMarginRight(view, value, true);
				break;
			case "width":
				setWidth(view, value);
				break;
			case "marginBottom":
				setMarginBottom(view, value, true);
				break;
			case "marginLeft":
				setMarginLeft(view, value, true);
				break;
			case "height":
				setHeight(view, value);
				break;
			case "minWidth":
				setMinWidth(view, value);
				break;
			case "paddingTop":
				setPaddingTop(view, value, true);
				break;
			case "minHeight":
				setMinHeight(view, value);
				break;
			case "paddingRight":
				setPaddingRight(view, value, true);
				break;
			case "maxWidth":
				setMaxWidth(view, value);
				break;
			case "paddingBottom":
				setPaddingBottom(view, value, true);
				break;
			case "maxHeight":
				setMaxHeight(view, value);
				break;
			case "paddingLeft":
				setPaddingLeft(view, value, true);
				break;
			case "margin":
				setMargin(view, value);
				break;
			case "padding":
				setPadding(view, value);
				break;
			case "textAlign":
				set = setTextAlign(view, value);
				break;
			case "overflow":
				setOverflow(view, value);
				break;
			default:
				set = false;
				break;
		}
		return set;
	}

	/**
	 * Each non-null entry is offered to applyBoxProperty as its toString form. Entries it does not
	 * consume are copied, with their original object, into a fresh map from json.newMap(). Entries
	 * with null values are dropped from the result, and the input map itself is left as it was.
	 */
	protected JsonMap mapStyleProperties(View view, JsonMap json) {
		JsonMap out = json.newMap();
		Set<String> keys = json.keySet();

		for (String key : keys) {
			Object obj = json.opt(key);
			if (obj != null) {
				boolean applied = applyBoxProperty(view, key, obj.toString());
				if (!applied) {
					out.put(key, obj);
				}
			}

		}
		return out;
	}

	/**
	 * Handles only AlignableView views and only left, right and center, each stored as an
	 * alignItems code on the node. Any other view or value returns false, so textAlign stays in
	 * the leftover map.
	 */
	protected boolean setTextAlign(View view, String value) {
		boolean set = false;
		if (view instanceof AlignableView) {
			LayoutNode node = getLayoutNode(view);
			switch (value) {
				case "left":
					node.setAlignItems(0);
					set = true;
					break;
				case "right":
					node.setAlignItems(1);
					set = true;
					break;
				case "center":
					node.setAlignItems(2);
					set = true;
					break;
			}
		}
		return set;
	}
}
