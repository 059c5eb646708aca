/*
 * Runs the whole chain once on a FrameLayout whose style mixes keys for each mapper with unknown
 * ones. It checks that each known key reached the shared node, scaled by the xhdpi density of 2,
 * and that only the unknown keys come back.
 */
package com.dorrobex.layout.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.flexbox.node.LayoutNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ViewStyleMapperTest {
	@Test
	public void mapsPositionBoxAndFlexKeysAndReturnsTheRest() throws Exception {
		ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());
		FrameLayout view = new FrameLayout(context.getContext());
		// color and text belong to no mapper, position follows color yet is still applied, and
		// margin is a bare number rather than a text.
		JsonMap json = new JsonMap("{\"color\": \"red\", \"position\": \"absolute\", \"margin\": 4,"
				+ " \"flexGrow\": 2, \"top\": 3, \"text\": \"hi\"}");

		JsonMap rest = new ViewStyleMapper(context).mapStyles(view, json);

		LayoutNode node = context.getLayoutNode(view);
		assertEquals(2, node.get("positionType"));
		assertTrue(view.isClickable());
		assertEquals(6f, node.get("top"));
		// A numeric margin still sets the sides: 4 at density 2 gives a marginLeft of 8.
		assertEquals(8f, node.get("marginLeft"));
		assertEquals(2f, node.get("flexGrow"));
		assertEquals("{\"color\":\"red\",\"text\":\"hi\"}", rest.toString());
		// The unknown keys come back in their original order, and position is also gone from the
		// caller's map.
		assertFalse(json.has("position"));
	}
}
