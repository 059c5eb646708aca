/*
 * Builds one ViewStyleMapper over a single ViewContext and runs the same style map over two kinds
 * of view. This shows how a ViewGroup and a TextView that implements both widget interfaces take
 * the same keys differently. Each view's node is read back from the shared ViewContext after
 * mapping.
 */
package com.dorrobex.layout.example;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrobex.layout.JsonMap;
import com.dorrobex.layout.ViewContext;
import com.dorrobex.layout.style.ViewStyleMapper;
import com.dorrobex.layout.view.widget.align.AlignableView;
import com.dorrobex.layout.view.widget.sized.SizedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's start, run under Robolectric as the Android host: maps the style map given as
 * JSON text in the system property style onto a FrameLayout and onto a caller's label, and
 * prints what each view took and the keys that came back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Touches every mapper: position and left for position, margin, minWidth, overflow and
	 * textAlign for the box styles, flex for flex, and visibility 4, which is View.INVISIBLE. No
	 * mapper knows color, so it comes back in the rest.
	 */
	private static final String STYLE = "{\"position\": \"absolute\", \"left\": 10, \"margin\": \"4 8\","
			+ " \"minWidth\": 40, \"overflow\": \"hidden\", \"textAlign\": \"center\","
			+ " \"flex\": \"1 1 50%\", \"visibility\": 4, \"color\": \"#ff0000\"}";

	/**
	 * A caller's label: a TextView already has the setters of SizedView.
	 */
	public static class Label extends TextView implements SizedView, AlignableView {
		public Label(Context context) {
			super(context);
		}
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ViewContext viewContext = new ViewContext(context);
		ViewStyleMapper mapper = new ViewStyleMapper(viewContext);
		for (View view : new View[] {new FrameLayout(context), new Label(context)}) {
			// A fresh JsonMap is built for each view because mapping takes keys such as position
			// out of the map it is given; reusing one map would leave the second view without
			// them.
			JsonMap rest = mapper.mapStyles(view, new JsonMap(System.getProperty("style", STYLE)));
			System.out.println(view.getClass().getSimpleName() + " node: " + viewContext.getLayoutNode(view));
			System.out.println("  clickable " + view.isClickable() + ", visibility " + view.getVisibility());
			// clipChildren exists only on ViewGroup, and overflow changes clipping only for a
			// ViewGroup.
			if (view instanceof ViewGroup) {
				System.out.println("  clipChildren " + ((ViewGroup) view).getClipChildren());
			}
			// Only the Label reaches this branch; its min and max sizes come from the SizedView
			// setters in pixels.
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				System.out.println("  min " + text.getMinWidth() + "x" + text.getMinHeight()
						+ ", max " + text.getMaxWidth() + "x" + text.getMaxHeight());
			}
			System.out.println("  keys that came back: " + rest);
		}
	}
}
