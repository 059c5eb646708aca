/*
 * Checks the position styles on one plain View per test instance at xhdpi. It reads the view's
 * node, its clickability and visibility, and the returned map. Some tests map twice onto the same
 * view, so the second call adds to or replaces values on the one node.
 */
package com.dorrobex.layout.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class PositionStyleMapperTest {
	private final ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());
	private final View view = new View(context.getContext());
	/**
	 * The node is fetched before mapping; getLayoutNode returns this same object later, so the
	 * mapper's changes show here.
	 */
	private final LayoutNode node = context.getLayoutNode(view);

	private JsonMap map(String json) throws Exception {
		return new PositionStyleMapper(context).mapStyles(view, new JsonMap(json));
	}

	@Test
	public void mapsPositionStyles() throws Exception {
		JsonMap rest = map("{\"position\": \"absolute\", \"left\": 10, \"top\": \"50%\", \"right\": 5,"
				+ " \"bottom\": \"auto\", \"zIndex\": 3, \"display\": \"none\", \"visibility\": 4,"
				+ " \"color\": \"red\"}");

		// absolute is code 2 and also makes the view clickable, while fixed is 3 and leaves it
		// unclickable.
		assertEquals(2, node.get("positionType"));
		assertTrue(view.isClickable());
		// Offsets double at density 2 (10 gives 20), while percentages and auto reach the node as
		// text.
		assertEquals(20f, node.get("left"));
		assertEquals("50%", node.get("top"));
		assertEquals(10f, node.get("right"));
		assertEquals("auto", node.get("bottom"));
		assertEquals(3, node.get("zIndex"));
		// display none is code 1 and flex is 0; block is consumed but not mapped.
		assertEquals(1, node.get("display"));
		// visibility is applied as the Android constant given: 4 is View.INVISIBLE.
		assertEquals(View.INVISIBLE, view.getVisibility());
		assertEquals("{\"color\":\"red\"}", rest.toString());
	}

	@Test
	public void positionIsAppliedFirstAndTakenOutOfTheCallersMap() throws Exception {
		JsonMap json = new JsonMap("{\"left\": 1, \"position\": \"fixed\"}");

		new PositionStyleMapper(context).mapStyles(view, json);

		// left comes before position in the text, yet positionType is first in the node, so
		// position is handled before the other keys.
		assertTrue(node.toString().startsWith("{positionType=3,"));
		// position is removed from the caller's own map, not only from the returned one.
		assertFalse(json.has("position"));
		assertFalse(view.isClickable());
	}

	@Test
	public void parsePositionFallsBackToRelative() {
		assertEquals(0, PositionStyleMapper.parsePosition("static"));
		assertEquals(1, PositionStyleMapper.parsePosition("relative"));
		// Any keyword other than static or relative, such as sticky, gives relative (1).
		assertEquals(1, PositionStyleMapper.parsePosition("sticky"));
	}

	@Test
	public void harmlessValuesAreConsumedAndChangeNothing() throws Exception {
		// A zIndex that does not parse and a display value that is not mapped are consumed without
		// setting anything.
		JsonMap rest = map("{\"position\": \"sticky\", \"zIndex\": \"high\", \"display\": \"block\"}");

		assertEquals(1, node.get("positionType"));
		assertNull(node.get("zIndex"));
		assertNull(node.get("display"));
		assertEquals("{}", rest.toString());
		map("{\"zIndex\": \"7\", \"display\": \"flex\"}");
		// zIndex also takes a numeric text: "7" gives 7.
		assertEquals(7, node.get("zIndex"));
		assertEquals(0, node.get("display"));
	}
}
