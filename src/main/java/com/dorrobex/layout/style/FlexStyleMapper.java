/*
 * Applies flexbox style entries from a JsonMap to a view's LayoutNode: the flex shorthand and its
 * parts, wrap, flow, direction, justify and align settings, and order. mapStyleProperties offers
 * each non-null entry to applyFlexProperty and returns a new map holding only the keys it did not
 * recognise. Keyword values are turned into integer codes by small parse methods that fall back to
 * a default for unknown words. Flex basis numbers go through setFlexBasis, which chooses between
 * an absolute and a percentage basis.
 */
package com.dorrobex.layout.style;

import android.view.View;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.css.CssValue;
import com.dorrobex.layout.css.CssParser;
import com.dorrobex.flexbox.node.LayoutNode;

import java.util.Set;

class FlexStyleMapper extends StyleMapper {
	public FlexStyleMapper(ViewContext context) {
		super(context);
	}

	private static void setFlexGrow(View view, float grow, LayoutNode node) {
		node.setFlexGrow(grow);
	}

	/**
	 * Parses the shorthand into a list of values and sets grow, shrink and basis together. A
	 * single type 1 number, as in '2', calls node.setFlex(2) and returns without touching the
	 * three parts. Two values give grow, then shrink if the second is type 1 or otherwise basis
	 * with shrink 1. Three or more give grow, shrink and basis in order, and extra values are
	 * ignored. An empty list keeps the defaults grow 0, shrink 1 and basis 0, which setFlexBasis
	 * stores as 0 percent.
	 */
	private static void applyFlex(View view, String value, LayoutNode node) {
		CssValue val = CssParser.parseShorthand(value);
		if (val != null) {
			CssValue[] vals = val.getValues();
			float grow = 0, shrink = 1, basis = 0;
			if (vals.length == 1) {
				CssValue single = vals[0];
				if (1 == single.getType()) {
					node.setFlex(single.floatValue());
					return;
				} else if (3 == single.getType()) {
					grow = 1;
					shrink = 1;
					basis = single.floatValue();
				} else if (2 == single.getType()) {
					// The keyword none gives shrink 0, and any other keyword gives grow 1. Both set
					// basis auto, -1, which setFlexBasis turns into a percentage of -100.
					if (CssParser.NONE == single.intValue()) {
						shrink = 0;
						basis = CssParser.AUTO;
					} else {
						grow = 1;
						basis = CssParser.AUTO;
					}
				}
			} else if (vals.length == 2) {
				grow = vals[0].floatValue();
				if (1 == vals[1].getType()) {
					shrink = vals[1].floatValue();
				} else {
					shrink = 1;
					basis = vals[1].floatValue();
				}
			} else if (vals.length >= 3) {
				grow = vals[0].floatValue();
				shrink = vals[1].floatValue();
				basis = vals[2].floatValue();
			}
			setFlexGrow(view, grow, node);
			setFlexShrink(view, shrink, node);
			setFlexBasis(view, basis, node);
		}
	}

	/**
	 * Every listed key reports true even when its value fails to parse, which leaves the node
	 * unchanged. Only unknown keys return false and reach the leftover map.
	 */
	private boolean applyFlexProperty(final View view, final String key, final String value) {
		LayoutNode node = getLayoutNode(view);
		boolean set = false;
		switch (key) {
			case "flex":
				set = true;
				applyFlex(view, value, node);
				break;
			case "flexGrow":
				set = true;
				CssValue flexgrow = CssParser.parseValue(value);
				if (flexgrow != null) {
					setFlexGrow(view, flexgrow.floatValue(), node);
				}
				break;
			case "flexShrink":
				set = true;
				CssValue flexshrink = CssParser.parseValue(value);
				if (flexshrink != null) {
					setFlexShrink(view, flexshrink.floatValue(), node);
				}
				break;
			case "flexBasis":
				set = true;
				CssValue flexbasis = CssParser.parseValue(value);
				if (flexbasis != null) {
					setFlexBasis(view, flexbasis.floatValue(), node);
				}
				break;
			case "flexWrap":
				set = true;
				node.setFlexWrap(parseFlexWrap(value));
				break;
			// The first token sets the direction and the second the wrap. A lone token, as in
			// 'column', also resets wrap to nowrap. A null or empty split changes nothing.
			case "flexFlow": {
				set = true;
				String[] array = CssParser.split(value);
				if (array != null && array.length != 0) {
					applyFlexProperty(view, "flexDirection", array[0]);
					if (array.length > 1) {
						applyFlexProperty(view, "flexWrap", array[1]);
					} else {
						applyFlexProperty(view, "flexWrap", "nowrap");
					}
				}
			}
			break;
			case "flexDirection":
				node.setFlexDirection(parseFlexDirection(value));
				set = true;
				break;
			case "justifyContent":
				node.setJustifyContent(parseJustifyContent(value));
				set = true;
				break;
			case "alignContent":
				node.setAlignContent(parseAlignContent(value));
				set = true;
				break;
			case "alignItems":
				node.setAlignItems(parseAlignItems(value));
				set = true;
				break;
			case "alignSelf":
				set = true;
				node.setAlignSelf(parseAlignSelf(value));
				break;
			case "order":
				set = true;
				CssValue order = parseCssValue(value);
				if (order != null) {
					node.setOrder(order.intValue());
				}
				break;
			default:
		}
		return set;
	}

	private static void setFlexShrink(View view, float shrink, LayoutNode node) {
		node.setFlexShrink(shrink);
	}

	/**
	 * Unknown words fall back to 0, the same code as 'row'.
	 */
	private static int parseFlexDirection(String value) {
		int dir = 0;
		switch (value) {
			case "row":
				break;
			case "row-reverse":
				dir = 1;
				break;
			case "column":
				dir = 2;
				break;
			case "column-reverse":
				dir = 3;
				break;
		}
		return dir;
	}

	// Values above 1 are absolute sizes, otherwise a fraction turned into a percentage
	private static void setFlexBasis(View view, float basis, LayoutNode node) {
		// For example, 40 is set as an absolute basis of 40, while 1 becomes 100 percent and 0.25
		// becomes 25 percent.
		if (basis > 1) {
			node.setFlexBasis(basis);
		} else {
			node.setFlexBasisPercent(basis * 100);
		}
	}

	/**
	 * Unknown words fall back to 0, the same code as 'nowrap'.
	 */
	private static int parseFlexWrap(String value) {
		int wrap = 0;
		switch (value) {
			case "nowrap":
				break;
			case "wrap":
				wrap = 1;
				break;
			case "wrap-reverse":
				wrap = 2;
				break;
		}

		return wrap;
	}

	/**
	 * Unknown words fall back to 0, the same code as 'flex-start'.
	 */
	private static int parseJustifyContent(String value) {
		int just = 0;
		switch (value) {
			case "flex-start":
				break;
			case "flex-end":
				just = 1;
				break;
			case "center":
				just = 2;
				break;
			case "space-between":
				just = 3;
				break;
			case "space-around":
				just = 4;
				break;
		}
		return just;
	}

	private static int parseAlignContent(String value) {
		// Unknown words fall back to 5, the same code as 'stretch'.
		int align = 5;
		switch (value) {
			case "flex-start":
				align = 0;
				break;
			case "flex-end":
				align = 1;
				break;
			case "center":
				align = 2;
				break;
			case "space-between":
				align = 3;
				break;
			case "space-around":
				align = 4;
				break;
			case "stretch":
				align = 5;
				break;
		}
		return align;
	}

	private static int parseAlignItems(String value) {
		// Unknown words fall back to 4, the same code as 'stretch'.
		int align = 4;
		switch (value) {
			case "flex-start":
				align = 0;
				break;
			case "flex-end":
				align = 1;
				break;
			case "center":
				align = 2;
				break;
			case "baseline":
				align = 3;
				break;
			case "stretch":
				align = 4;
				break;
		}
		return align;
	}

	private static int parseAlignSelf(String value) {
		// Unknown words give -1, a code no listed keyword produces.
		int align = -1;
		switch (value) {
			case "flex-start":
				align = 0;
				break;
			case "flex-end":
				align = 1;
				break;
			case "center":
				align = 2;
				break;
			case "baseline":
				align = 3;
				break;
			case "stretch":
				align = 4;
				break;
		}
		return align;
	}

	@Override
	public final JsonMap mapStyles(View view, JsonMap json) {
		return mapStyleProperties(view, json);
	}

	protected JsonMap mapStyleProperties(View view, JsonMap json) {
		JsonMap out = json.newMap();
		Set<String> keys = json.keySet();

		for (String key : keys) {
			Object obj = json.opt(key);
			if (obj != null) {
				boolean applied = applyFlexProperty(view, key, obj.toString());
				if (!applied) {
					out.put(key, obj);
				}
			}
		}
		return out;
	}
}
