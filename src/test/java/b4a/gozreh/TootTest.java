/*
 * Checks the tutorial and help screens of toot, which are reached from main by opening uzi and
 * clicking a tagged button on its panel. Before each test, main's hand is saved as a string
 * through crunch._savehand with uzi._mysave on. When toot closes, backOnMain checks that both
 * direct flags are cleared, that tootdone is set, that the same main instance is current again,
 * and that the saved hand string is unchanged. Screenshots are written under target/screenshots.
 */
package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tutorial and help, opened from main's menu. */
@RunWith(RobolectricTestRunner.class)
public class TootTest {
    /**
     * The main controller that the menu and toot are opened from and closed back to.
     */
    private ActivityController<main> game;
    /**
     * The baseline hand string that backOnMain compares against.
     */
    private String hand;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        game = AppProcess.launch(main.class);
        AppProcess.click(game.get()._btntrialplay.getObject());
        // _mysave is true only around this call, and backOnMain sets it again before its
        // comparison, so both strings come from the same mode.
        uzi._mysave = true;
        hand = crunch._savehand(game.get().activityBA);
        uzi._mysave = false;
    }

    /** Opens the menu from main and picks its button with the given tag. */
    private ActivityController<toot> fromMenu(String button) throws Exception {
        AppProcess.click(game.get()._button1.getObject());
        ActivityController<uzi> menu = AppProcess.open(game, uzi.class);
        // The button is found by its string tag: "7" is the tutorial and "6" is help in these
        // tests.
        AppProcess.click(((View) menu.get()._panel1.getObject()).findViewWithTag(button));
        // The menu is closed back to main before toot opens, so going back from toot lands on
        // main.
        AppProcess.back(menu, game);
        return AppProcess.open(game, toot.class);
    }

    private void backOnMain(ActivityController<toot> t) throws Exception {
        AppProcess.back(t, game);
        assertFalse(uzi._tootdirect);
        assertFalse(main._helpdirect);
        assertTrue(uzi._tootdone);
        // Compares identity, so the check fails if main was recreated instead of resumed.
        assertTrue(main.mostCurrent == game.get());
        uzi._mysave = true;
        assertEquals("main's hand is untouched", hand, crunch._savehand(game.get().activityBA));
    }

    @Test
    public void theTutorialStepsThroughToItsEnd() throws Exception {
        ActivityController<toot> t = fromMenu("7");
        toot screen = t.get();
        assertEquals("Step 1 of 6", screen._label1.getText());
        // Each click of btnmsgyes moves the label from step n-1 to step n; a screenshot is taken
        // at step 4.
        for (int step = 2; step <= 6; step++) {
            AppProcess.click(screen._btnmsgyes.getObject());
            assertEquals("Step " + step + " of 6", screen._label1.getText());
            if (step == 4)
                AppProcess.screenshot(screen, "target/screenshots/tutorial-scores.png");
        }
        AppProcess.screenshot(screen, "target/screenshots/tutorial.png");
        // After step 6, the yes button reads Done, and clicking it closes the tutorial.
        assertEquals("Done", screen._btnmsgyes.getText());
        AppProcess.click(screen._btnmsgyes.getObject());
        backOnMain(t);
    }

    @Test
    public void helpShowsTheScores() throws Exception {
        ActivityController<toot> t = fromMenu("6");
        toot screen = t.get();
        assertEquals(View.VISIBLE, ((View) screen._pnlhelpmain2.getObject()).getVisibility());
        String text = screen._lblhelpstart.getText();
        // The help text is passed as the failure message so that a mismatch shows the text.
        assertTrue(text, text.contains("3 of a Kind  5") && text.contains("Loop  40") && text.contains("Full Run  50"));
        AppProcess.screenshot(screen, "target/screenshots/help.png");
        // A click on the help panel closes help.
        AppProcess.click(screen._pnlhelpmain2.getObject());
        backOnMain(t);
    }
}
