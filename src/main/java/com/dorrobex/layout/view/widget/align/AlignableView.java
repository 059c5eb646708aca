package com.dorrobex.layout.view.widget.align;

/**
 * Marks a view whose content the textAlign style aligns through its layout node.
 */
public interface AlignableView {
}
