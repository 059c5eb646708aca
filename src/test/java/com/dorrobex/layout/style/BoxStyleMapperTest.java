/*
 * Checks the box styles on a Label and on plain views at xhdpi, where density is 2, so every dp
 * number doubles. Values are read back from the shared ViewContext's nodes, and the returned map
 * is compared as JSON text. map builds a new BoxStyleMapper per call over the same context, so
 * repeated calls on one view add to one node.
 */
package com.dorrobex.layout.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.example.Example;
import com.dorrobex.flexbox.node.LayoutNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BoxStyleMapperTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts with a fresh context
	 * and empty nodes.
	 */
	private final ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());
	private final Example.Label label = new Example.Label(context.getContext());

	private JsonMap map(View view, String json) throws Exception {
		return new BoxStyleMapper(context).mapStyles(view, new JsonMap(json));
	}

	/**
	 * Reads the four sides of a box name, such as margin, in CSS order: top, right, bottom, left.
	 */
	private void assertSides(View view, String box, Object top, Object right, Object bottom, Object left) {
		LayoutNode node = context.getLayoutNode(view);
		assertEquals(top, node.get(box + "Top"));
		assertEquals(right, node.get(box + "Right"));
		assertEquals(bottom, node.get(box + "Bottom"));
		assertEquals(left, node.get(box + "Left"));
	}

	@Test
	public void mapsBoxStyles() throws Exception {
		JsonMap rest = map(label, "{\"marginTop\": 4, \"paddingLeft\": \"auto\", \"width\": 100,"
				+ " \"height\": \"50%\", \"minWidth\": 10, \"maxHeight\": 20, \"textAlign\": \"center\","
				+ " \"color\": \"red\"}");

		LayoutNode node = context.getLayoutNode(label);
		// 4dp at density 2 gives 8, and numbers reach the node as floats.
		assertEquals(8f, node.get("marginTop"));
		// Keywords and percentages go to the node as their original text, not as codes or
		// fractions.
		assertEquals("auto", node.get("paddingLeft"));
		assertEquals(200f, node.get("width"));
		assertEquals("50%", node.get("height"));
		assertEquals(20f, node.get("minWidth"));
		// Because the label is a SizedView, it also gets the pixel size as an int: minWidth 10
		// gives 20.
		assertEquals(20, label.getMinWidth());
		assertEquals(40f, node.get("maxHeight"));
		assertEquals(40, label.getMaxHeight());
		// textAlign center becomes alignItems 2 only because the label is an AlignableView; right
		// gives 1 in a later test.
		assertEquals(2, node.get("alignItems"));
		// Every box key, including textAlign, is consumed, so only color comes back.
		assertEquals("{\"color\":\"red\"}", rest.toString());
	}

	@Test
	public void shorthandsFollowCssOrder() throws Exception {
		View[] views = new View[8];
		// These follow CSS shorthand order. Four parts are top, right, bottom and left; three
		// parts let left copy right; two parts give vertical then horizontal; one part sets all
		// four sides.
		String[] values = {"1 2 3 4", "1 2 3", "1 2", "1"};
		for (int i = 0; i < 8; i++) {
			views[i] = new View(context.getContext());
			// Views 0 to 3 take margin and views 4 to 7 take padding, each with values[i % 4].
			map(views[i], "{\"" + (i < 4 ? "margin" : "padding") + "\": \"" + values[i % 4] + "\"}");
		}
		for (int i = 0; i < 8; i += 4) {
			String box = i < 4 ? "margin" : "padding";
			// Each part doubles at density 2, so "1 2 3 4" gives 2, 4, 6 and 8.
			assertSides(views[i], box, 2f, 4f, 6f, 8f);
			// With "1 2 3", left copies right's 4, and with "1 2", bottom copies top's 2.
			assertSides(views[i + 1], box, 2f, 4f, 6f, 4f);
			assertSides(views[i + 2], box, 2f, 4f, 2f, 4f);
			assertSides(views[i + 3], box, 2f, 2f, 2f, 2f);
		}
	}

	@Test
	public void textAlignAndSizesReachOnlyTheirInterfaces() throws Exception {
		FrameLayout frame = new FrameLayout(context.getContext());

		JsonMap rest = map(frame, "{\"textAlign\": \"left\", \"minHeight\": 10, \"maxWidth\": 30}");

		// textAlign comes back for a view that is not an AlignableView, while minHeight and
		// maxWidth are consumed.
		assertEquals("{\"textAlign\":\"left\"}", rest.toString());
		assertNull(context.getLayoutNode(frame).get("alignItems"));
		// The size reaches the node as 20 even though a FrameLayout is not a SizedView.
		assertEquals(20f, context.getLayoutNode(frame).get("minHeight"));
		// justify is not mapped even for an AlignableView, so the key comes back.
		assertEquals("{\"textAlign\":\"justify\"}", map(label, "{\"textAlign\": \"justify\"}").toString());
		map(label, "{\"textAlign\": \"right\"}");
		assertEquals(1, context.getLayoutNode(label).get("alignItems"));
	}

	@Test
	public void overflowChangesOnlyViewGroups() throws Exception {
		FrameLayout frame = new FrameLayout(context.getContext());
		LayoutNode node = context.getLayoutNode(frame);

		map(frame, "{\"overflow\": \"visible\"}");
		// The overflow codes are visible 0, hidden 1 and scroll 2; clipping is off only for
		// visible.
		assertEquals(0, node.get("overflow"));
		assertFalse(frame.getClipChildren());
		map(frame, "{\"overflow\": \"hidden\"}");
		assertEquals(1, node.get("overflow"));
		assertTrue(frame.getClipChildren());
		map(frame, "{\"overflow\": \"scroll\"}");
		assertEquals(2, node.get("overflow"));
		assertTrue(frame.getClipChildren());
		// A view that is not a ViewGroup still consumes overflow, but its node receives none.
		assertEquals("{}", map(label, "{\"overflow\": \"hidden\"}").toString());
		assertNull(context.getLayoutNode(label).get("overflow"));
	}

	@Test
	public void emptyShorthandsAreConsumedAndChangeNothing() throws Exception {
		// Empty and blank shorthands split into no parts, yet they are still consumed and leave
		// the node empty.
		JsonMap rest = map(label, "{\"margin\": \"\", \"padding\": \" \"}");

		assertEquals("{}", rest.toString());
		assertEquals("{}", context.getLayoutNode(label).toString());
	}
}
