/*
 * Runs the position, box and flex mappers in sequence over one style map. All three are built on
 * the ViewContext given here, so they write to the same node for each view. The result is whatever
 * the flex mapper leaves.
 */
package com.dorrobex.layout.style;

import android.view.View;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;

/**
 * Maps a view's styles as a whole. Position keys go first, then box and flex keys, each mapper
 * taking the map the one before returned. The returned map holds the keys no mapper knows.
 */
public class ViewStyleMapper extends StyleMapper {
	private final StyleMapper[] mappers;

	public ViewStyleMapper(ViewContext context) {
		super(context);
		// The list is fixed at construction and runs in this order, so position keys are handled
		// before box and flex keys.
		mappers = new StyleMapper[] {new PositionStyleMapper(context), new BoxStyleMapper(context),
				new FlexStyleMapper(context)};
	}

	@Override
	public JsonMap mapStyles(View view, JsonMap json) {
		for (StyleMapper mapper : mappers) {
			// Each mapper receives the previous mapper's result rather than the caller's map, so a
			// key that one mapper does not pass on never reaches the next.
			json = mapper.mapStyles(view, json);
		}
		return json;
	}
}
