/*
 * Pairs the Android context with one LayoutNode per view, handed out on demand. Any number of
 * mappers and readers that hold this object therefore see the same node for a given view.
 */
package com.dorrobex.layout;

import android.content.Context;
import android.view.View;

import com.dorrobex.flexbox.node.LayoutNode;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * What the style mappers share: the Android context and each view's layout node, made on first
 * use, so that every mapper of one ViewContext sets the same node.
 */
public class ViewContext {
	private final Context context;
	private final Map<View, LayoutNode> nodes = new WeakHashMap<>();

	public ViewContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public LayoutNode getLayoutNode(View view) {
		// The node is created on the first request, so asking before any mapping gives an empty
		// node, and later mapping fills that same node.
		return nodes.computeIfAbsent(view, v -> new LayoutNode());
	}
}
