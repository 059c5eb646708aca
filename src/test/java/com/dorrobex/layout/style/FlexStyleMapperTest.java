/*
 * Checks the flex styles on plain views at xhdpi. It compares each node's toString, which lists
 * values in the order they were first set, so these assertions also fix the order in which keys
 * are set. The map helper makes a new view and mapper per call and returns that view's node.
 */
package com.dorrobex.layout.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class FlexStyleMapperTest {
	private final ViewContext context = new ViewContext(RuntimeEnvironment.getApplication());

	private LayoutNode map(String json) throws Exception {
		View view = new View(context.getContext());
		new FlexStyleMapper(context).mapStyles(view, new JsonMap(json));
		return context.getLayoutNode(view);
	}

	@Test
	public void mapsFlexStyles() throws Exception {
		View view = new View(context.getContext());
		JsonMap rest = new FlexStyleMapper(context).mapStyles(view, new JsonMap("{\"flex\": 2,"
				+ " \"flexDirection\": \"column\", \"flexWrap\": \"wrap\", \"justifyContent\": \"space-between\","
				+ " \"alignContent\": \"space-around\", \"alignItems\": \"center\", \"alignSelf\": \"flex-end\","
				+ " \"order\": 3, \"color\": \"red\"}"));

		// A plain number for flex goes to setFlex unchanged rather than through the shorthand.
		// Keyword codes are column 2, wrap 1, space-between 3, space-around 4, center 2 and
		// flex-end 1 for alignSelf. None of these is scaled by density.
		assertEquals("{flex=2.0, flexDirection=2, flexWrap=1, justifyContent=3, alignContent=4,"
				+ " alignItems=2, alignSelf=1, order=3}", context.getLayoutNode(view).toString());
		assertEquals("{\"color\":\"red\"}", rest.toString());
	}

	@Test
	public void flexShorthandSetsGrowShrinkAndBasis() throws Exception {
		// none gives grow and shrink 0, and auto gives 1 and 1. Both give a basis percent of
		// -100.0, the AUTO code -1 times 100, the same scaling that turns 50% (0.5) into 50.0.
		assertEquals("{flexGrow=0.0, flexShrink=0.0, flexBasisPercent=-100.0}", map("{\"flex\": \"none\"}").toString());
		assertEquals("{flexGrow=1.0, flexShrink=1.0, flexBasisPercent=-100.0}", map("{\"flex\": \"auto\"}").toString());
		// A lone percentage is taken as the basis, and grow and shrink default to 1.
		assertEquals("{flexGrow=1.0, flexShrink=1.0, flexBasisPercent=50.0}", map("{\"flex\": \"50%\"}").toString());
		// Two numbers are grow and shrink, with a basis percent of 0.
		assertEquals("{flexGrow=2.0, flexShrink=3.0, flexBasisPercent=0.0}", map("{\"flex\": \"2 3\"}").toString());
		// A number followed by a percentage is grow and basis, and shrink stays 1.
		assertEquals("{flexGrow=2.0, flexShrink=1.0, flexBasisPercent=25.0}", map("{\"flex\": \"2 25%\"}").toString());
		// A plain-number basis goes to flexBasis unscaled, so 40 stays 40.0 rather than 80 pixels.
		assertEquals("{flexGrow=1.0, flexShrink=2.0, flexBasis=40.0}", map("{\"flex\": \"1 2 40\"}").toString());
		// One part that does not parse makes parseShorthand return null, so nothing is set.
		assertEquals("{}", map("{\"flex\": \"1 grow\"}").toString());
	}

	@Test
	public void flexFlowWithOneValueResetsWrapping() throws Exception {
		View view = new View(context.getContext());
		FlexStyleMapper mapper = new FlexStyleMapper(context);
		mapper.mapStyles(view, new JsonMap("{\"flexFlow\": \"row-reverse wrap-reverse\"}"));
		assertEquals("{flexDirection=1, flexWrap=2}", context.getLayoutNode(view).toString());

		mapper.mapStyles(view, new JsonMap("{\"flexFlow\": \"column-reverse\"}"));
		// A one-part flexFlow sets the direction (column-reverse is 3) and also resets wrap to 0
		// on the same node, overwriting the earlier 2.
		assertEquals("{flexDirection=3, flexWrap=0}", context.getLayoutNode(view).toString());
	}

	@Test
	public void unknownKeywordsFallBack() throws Exception {
		// Each key has its own fallback code, so an unknown keyword still writes a value to the
		// node rather than leaving it unset.
		assertEquals("{flexDirection=0, flexWrap=0, justifyContent=0, alignContent=5, alignItems=4,"
				+ " alignSelf=-1}", map("{\"flexDirection\": \"x\", \"flexWrap\": \"x\","
				+ " \"justifyContent\": \"x\", \"alignContent\": \"x\", \"alignItems\": \"x\","
				+ " \"alignSelf\": \"x\"}").toString());
	}

	@Test
	public void unparsedLonghandsAreConsumedAndChangeNothing() throws Exception {
		View view = new View(context.getContext());
		JsonMap rest = new FlexStyleMapper(context).mapStyles(view, new JsonMap(
				"{\"flexGrow\": \"x\", \"flexShrink\": \"x\", \"flexBasis\": \"x\"}"));

		// Grow, shrink and basis values that do not parse are removed from the map yet set
		// nothing.
		assertEquals("{}", rest.toString());
		assertEquals("{}", context.getLayoutNode(view).toString());
		// flexShrink 0 is kept as a value, and a percentage basis goes to flexBasisPercent as
		// 25.0.
		assertEquals("{flexGrow=3.0, flexShrink=0.0, flexBasisPercent=25.0}",
				map("{\"flexGrow\": 3, \"flexShrink\": 0, \"flexBasis\": \"25%\"}").toString());
	}
}
