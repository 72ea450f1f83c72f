/*
 * Launches each screen and checks through reflection that every public view field of the B4X,
 * ScrollView and SeekBar wrapper types holds a view. It also checks a few positions that the
 * designer scripts set and that a click on a button or radio button changes the expected state.
 * Sideways, a view's position is found by adding up the AbsoluteLayout offsets from the view up to
 * the root, which must contain the whole view.
 */
package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Each screen's layout: its views bound, its designer script run, and its events reaching the subs. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    @Before
    public void newProcess() throws Exception {
        AppProcess.fresh();
    }

    /** Checks that every view field of the activity is bound, and gives the views by field name. */
    private static java.util.Map<String, View> allViewsBound(Activity activity) throws Exception {
        // A LinkedHashMap keeps the views in the order getFields returned them, so failures name
        // them in a steady order.
        java.util.Map<String, View> bound = new java.util.LinkedHashMap<String, View>();
        for (Field f : activity.getClass().getFields()) {
            Class<?> t = f.getType();
            if (t == B4XViewWrapper.class || t == ScrollViewWrapper.class || t == SeekBarWrapper.class) {
                // getObjectOrNull gives null for a field that was never bound, which the next line
                // reports by field name.
                Object view = ((AbsObjectWrapper<?>) f.get(activity)).getObjectOrNull();
                assertNotNull(f.getName() + " is bound", view);
                bound.put(f.getName(), (View) view);
            }
        }
        // Makes sure that at least one view field was found, so the check cannot pass with nothing
        // to check.
        assertTrue(bound.size() > 0);
        return bound;
    }

    /** Whether a view, wherever its absolute positions inside its parents put it, lies on the screen. */
    private static boolean onScreen(View view, View root) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        int x = 0, y = 0;
        // root must be an ancestor of view, or the walk reaches a parent that is not a View;
        // parents whose layout params are not AbsoluteLayout add no offset.
        for (View at = view; at != root; at = (View) at.getParent()) {
            if (at.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
                x += ((AbsoluteLayout.LayoutParams) at.getLayoutParams()).x;
                y += ((AbsoluteLayout.LayoutParams) at.getLayoutParams()).y;
            }
        }
        // Uses the width and height from the view's layout params, and the root's measured size.
        return x >= 0 && y >= 0 && x + size.width <= root.getWidth() && y + size.height <= root.getHeight();
    }

    private static boolean shown(Object view) {
        return ((View) view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mainsLayout() throws Exception {
        main screen = AppProcess.launch(main.class).get();
        allViewsBound(screen);
        // LS_layout centres the trial splash on the field
        assertEquals(screen._pnlgraphs_f.getWidth() / 2 - screen._pnltrialsplash.getWidth() / 2, screen._pnltrialsplash.getLeft());
        AppProcess.click(screen._button2.getObject());
        // Options on main sets _optiondirect.
        assertTrue("Options opens the menu on its options", main._optiondirect);
    }

    @Test
    public void uzisLayout() throws Exception {
        uzi screen = AppProcess.launch(uzi.class).get();
        allViewsBound(screen);
        int width = ((View) screen._activity.getObject()).getWidth();
        assertEquals("LS_uzi centres the menu", width / 2 - screen._panel1.getWidth() / 2, screen._panel1.getLeft());
        assertTrue(shown(screen._panel1.getObject()));
        // The menu opens on _panel1 with the other panels and both message panels hidden.
        for (Object hidden : new Object[] {screen._panel2.getObject(), screen._panel3.getObject(), screen._panel8.getObject(),
                screen._pnlplayerremoveyesno.getObject(), screen._msgpanel.getObject()})
            assertTrue(!shown(hidden));
        AppProcess.screenshot(screen, "target/screenshots/uzi.png");
        AppProcess.click(screen._btnhands.getObject());
        assertTrue(shown(screen._panel2.getObject()));
    }

    @Test
    public void colorsLayout() throws Exception {
        colors screen = AppProcess.launch(colors.class).get();
        allViewsBound(screen);
        assertEquals("LS_colors sizes the palette's holder", screen._pnlgraphs_f.getHeight() / 2 + screen._pnlgraphs_h.getHeight(),
                screen._pnlholder.getHeight());
        assertTrue(!shown(screen._msgselect.getObject()));
        AppProcess.screenshot(screen, "target/screenshots/colors.png");
        AppProcess.click(screen._rbcell.getObject());
        // The cell radio button sets colour choice 2.
        assertEquals(2, colors._colorchoice);
    }

    @Test
    public void tootsLayout() throws Exception {
        toot screen = AppProcess.launch(toot.class).get();
        allViewsBound(screen);
        assertEquals("LS_toot centres the turn prompt", screen._pnlgraphs_f.getWidth() / 2 - screen._pnlrotprompt.getWidth() / 2,
                screen._pnlrotprompt.getLeft());
        AppProcess.click(screen._btnmsgyes.getObject());
        // Yes on the tutorial's message moves it to step 1.
        assertEquals(1, toot._step);
    }

    @Test
    @Config(qualifiers = "land")
    public void heldSidewaysEachScreensViewsAreOnTheScreen() throws Exception {
        for (Class<? extends Activity> c : java.util.List.of(main.class, uzi.class, colors.class, toot.class)) {
            // A fresh process for each screen, so state from one screen cannot carry into the
            // next.
            AppProcess.fresh();
            Activity screen = AppProcess.launch(c).get();
            java.util.Map<String, View> views = allViewsBound(screen);
            // Each activity class declares its own _activity field, so it is looked up per class
            // and opened with setAccessible.
            Field activity = c.getDeclaredField("_activity");
            activity.setAccessible(true);
            View root = (View) ((AbsObjectWrapper<?>) activity.get(screen)).getObject();
            // The qualifier really gave a landscape root.
            assertTrue(root.getWidth() > root.getHeight());
            for (java.util.Map.Entry<String, View> v : views.entrySet())
                assertTrue(c.getSimpleName() + "." + v.getKey(), onScreen(v.getValue(), root));
            if (screen instanceof toot)
                assertTrue("the tutorial asks to turn the device upright", shown(((toot) screen)._pnlrotprompt.getObject()));
        }
    }
}
