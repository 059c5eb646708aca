/*
 * Keeps every setter argument in an insertion-ordered map under its style name, so get and
 * toString show what was set and in what order. Setting a name again replaces its value in place,
 * and the float and text setters for one name overwrite each other.
 */
package com.dorrobex.flexbox.node;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the flexbox layout engine's node, which is not to be had here. It keeps each
 * value it is given under its style name, a number in pixels or codes, or a text such as "50%",
 * so that a caller can read it back with get. It computes no layout.
 */
public class LayoutNode {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * The value last set under a style name, or null.
	 */
	public Object get(String name) {
		return values.get(name);
	}

	@Override
	public String toString() {
		return values.toString();
	}

	public void setFlex(float flex) {
		values.put("flex", flex);
	}

	public void setFlexGrow(float flexGrow) {
		values.put("flexGrow", flexGrow);
	}

	public void setFlexShrink(float flexShrink) {
		values.put("flexShrink", flexShrink);
	}

	public void setFlexBasis(float flexBasis) {
		values.put("flexBasis", flexBasis);
	}

	public void setFlexBasisPercent(float flexBasisPercent) {
		values.put("flexBasisPercent", flexBasisPercent);
	}

	public void setMarginTop(float marginTop) {
		values.put("marginTop", marginTop);
	}

	public void setMarginTopValue(String marginTop) {
		values.put("marginTop", marginTop);
	}

	public void setMarginRight(float marginRight) {
		values.put("marginRight", marginRight);
	}

	public void setMarginRightValue(String marginRight) {
		values.put("marginRight", marginRight);
	}

	public void setMarginBottom(float marginBottom) {
		values.put("marginBottom", marginBottom);
	}

	public void setMarginBottomValue(String marginBottom) {
		values.put("marginBottom", marginBottom);
	}

	public void setMarginLeft(float marginLeft) {
		values.put("marginLeft", marginLeft);
	}

	public void setMarginLeftValue(String marginLeft) {
		values.put("marginLeft", marginLeft);
	}

	public void setPaddingTop(float paddingTop) {
		values.put("paddingTop", paddingTop);
	}

	public void setPaddingTopValue(String paddingTop) {
		values.put("paddingTop", paddingTop);
	}

	public void setPaddingRight(float paddingRight) {
		values.put("paddingRight", paddingRight);
	}

	public void setPaddingRightValue(String paddingRight) {
		values.put("paddingRight", paddingRight);
	}

	public void setPaddingBottom(float paddingBottom) {
		values.put("paddingBottom", paddingBottom);
	}

	public void setPaddingBottomValue(String paddingBottom) {
		values.put("paddingBottom", paddingBottom);
	}

	public void setPaddingLeft(float paddingLeft) {
		values.put("paddingLeft", paddingLeft);
	}

	public void setPaddingLeftValue(String paddingLeft) {
		values.put("paddingLeft", paddingLeft);
	}

	public void setWidth(float width) {
		values.put("width", width);
	}

	public void setWidthValue(String width) {
		values.put("width", width);
	}

	public void setHeight(float height) {
		values.put("height", height);
	}

	public void setHeightValue(String height) {
		values.put("height", height);
	}

	public void setMinWidth(float minWidth) {
		values.put("minWidth", minWidth);
	}

	public void setMinWidthValue(String minWidth) {
		values.put("minWidth", minWidth);
	}

	public void setMinHeight(float minHeight) {
		values.put("minHeight", minHeight);
	}

	public void setMinHeightValue(String minHeight) {
		values.put("minHeight", minHeight);
	}

	public void setMaxWidth(float maxWidth) {
		values.put("maxWidth", maxWidth);
	}

	public void setMaxWidthValue(String maxWidth) {
		values.put("maxWidth", maxWidth);
	}

	public void setMaxHeight(float maxHeight) {
		values.put("maxHeight", maxHeight);
	}

	public void setMaxHeightValue(String maxHeight) {
		values.put("maxHeight", maxHeight);
	}

	public void setLeft(float left) {
		values.put("left", left);
	}

	public void setLeftValue(String left) {
		values.put("left", left);
	}

	public void setTop(float top) {
		values.put("top", top);
	}

	public void setTopValue(String top) {
		values.put("top", top);
	}

	public void setRight(float right) {
		values.put("right", right);
	}

	public void setRightValue(String right) {
		values.put("right", right);
	}

	public void setBottom(float bottom) {
		values.put("bottom", bottom);
	}

	public void setBottomValue(String bottom) {
		values.put("bottom", bottom);
	}

	public void setFlexWrap(int flexWrap) {
		values.put("flexWrap", flexWrap);
	}

	public void setFlexDirection(int flexDirection) {
		values.put("flexDirection", flexDirection);
	}

	public void setJustifyContent(int justifyContent) {
		values.put("justifyContent", justifyContent);
	}

	public void setAlignContent(int alignContent) {
		values.put("alignContent", alignContent);
	}

	public void setAlignItems(int alignItems) {
		values.put("alignItems", alignItems);
	}

	public void setAlignSelf(int alignSelf) {
		values.put("alignSelf", alignSelf);
	}

	public void setOrder(int order) {
		values.put("order", order);
	}

	public void setOverflow(int overflow) {
		values.put("overflow", overflow);
	}

	public void setPositionType(int positionType) {
		values.put("positionType", positionType);
	}

	public void setZIndex(int zIndex) {
		values.put("zIndex", zIndex);
	}

	public void setDisplay(int display) {
		values.put("display", display);
	}
}
