/*
 * Lets a view receive pixel min and max sizes from the box styles, e.g. minWidth 10 at density 2
 * arrives as 20.
 */
package com.dorrobex.layout.view.widget.sized;

/**
 * A view that measures itself within pixel minimum and maximum sizes, which the box styles hand
 * on to it.
 */
public interface SizedView {
	void setMinWidth(int minPixels);

	void setMinHeight(int minPixels);

	void setMaxWidth(int maxPixels);

	void setMaxHeight(int maxPixels);
}
