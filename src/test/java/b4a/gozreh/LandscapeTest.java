/*
 * Runs the main, uzi and colors activities with the device held sideways, and recreates them in
 * the other orientation partway through. The turn helper changes the qualifiers, recreates the
 * activity and returns the new instance. The tests then check that the static game state, a saved
 * hand string, the visible panel and the colour picked in colors come through the change. Card
 * positions are checked by sampling panel pixels with GameTest's helpers.
 */
package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The device held sideways, and turned while a screen is open. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeTest {
    @Before
    public void newProcess() throws Exception {
        AppProcess.fresh();
    }

    private static View view(Object wrapper) {
        // Unwraps the Android view that a B4A wrapper holds.
        return (View) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject();
    }

    private static ArrayList<Integer> sorted(anywheresoftware.b4a.objects.collections.List hand) {
        ArrayList<Integer> cards = GameTest.cards(hand);
        // Sorted so that only which cards a hand holds is compared, not their order; the discards
        // and the deck are compared in order.
        java.util.Collections.sort(cards);
        return cards;
    }

    /** Android recreates the activity in the other orientation. */
    private static <T extends android.app.Activity> T turn(ActivityController<T> controller, String orientation) {
        T before = controller.get();
        // The leading "+" adds the orientation to the qualifiers already set.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        controller.recreate();
        AppProcess.idle(100);
        // A different instance shows that the activity really was recreated.
        assertNotSame(before, controller.get());
        return controller.get();
    }

    @Test
    @Config(qualifiers = "land")
    public void heldSidewaysTheBoardSitsSideBySideAndTakesACard() throws Exception {
        main screen = AppProcess.launch(main.class).get();
        AppProcess.click(screen._btntrialplay.getObject());
        View p = view(screen._pnlgraphs_p), d = view(screen._pnlgraphs_d), f = view(screen._pnlgraphs_f), h = view(screen._pnlgraphs_h);
        // The four panels sit in a row, each starting where the one before ends, and the last fits
        // inside the activity.
        assertEquals(0, p.getLeft());
        assertEquals(p.getRight(), d.getLeft());
        assertEquals(d.getRight(), f.getLeft());
        assertEquals(f.getRight(), h.getLeft());
        assertTrue(h.getRight() <= view(screen._activity).getWidth());
        assertFalse(main._portrait);
        // the hands run down their panels, the last card still inside
        int last = (int) main._livehand.Get(9);
        assertEquals(GameTest.cardColour(last), GameTest.pixel(p, main._tpilgxy[9][0], main._tpilgxy[9][1]));
        assertEquals(main._z_clr, GameTest.pixel(h, main._therzxy[9][0], main._therzxy[9][1]));

        AppProcess.twoFivesOnTheBoard();
        AppProcess.touch(p, main._tpilgxy[0][0], main._tpilgxy[0][1]);
        AppProcess.touch(f, main._cellx(28), main._celly(28, 28));
        assertEquals(31, main._bigarray[28][28][0]);
        assertEquals(5, crunch._livetotal);
        assertTrue(main._herzturn);
    }

    @Test
    public void aTurnOfTheDeviceMidHandKeepsTheGame() throws Exception {
        ActivityController<main> controller = AppProcess.launch(main.class);
        main screen = controller.get();
        AppProcess.click(screen._btntrialplay.getObject());
        AppProcess.twoFivesOnTheBoard();
        AppProcess.touch(screen._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]);
        AppProcess.touch(screen._pnlgraphs_f.getObject(), main._cellx(28), main._celly(28, 28));
        ArrayList<Integer> live = sorted(main._livehand), comp = sorted(main._comphand);
        ArrayList<Integer> pile = GameTest.cards(main._discards), deck = GameTest.cards(main._deck);

        // turned while the computer is thinking: it still moves, once
        screen = turn(controller, "land");
        assertFalse(main._portrait);
        assertEquals(live, sorted(main._livehand));
        assertEquals(comp, sorted(main._comphand));
        assertEquals(pile, GameTest.cards(main._discards));
        assertEquals(deck, GameTest.cards(main._deck));
        assertEquals(31, main._bigarray[28][28][0]);
        assertEquals(5, crunch._livetotal);
        assertTrue(main._herzturn);
        AppProcess.idle(main._waittime + 100);
        assertFalse(main._herzturn);
        // The deck shrinks by at most one card, so recreating the activity did not start a second
        // computer move.
        assertTrue("one move of the computer", deck.size() - main._deck.getSize() <= 1);

        // The whole position as a string, compared again after turning back upright.
        String game = crunch._savehand(screen.activityBA);
        String player = main._player1;
        screen = turn(controller, "port");
        assertTrue(main._portrait);
        assertEquals(game, crunch._savehand(screen.activityBA));
        assertEquals(player, main._player1);
        assertFalse(main._herzturn);
        assertTrue(main._dealt);
    }

    @Test
    public void theMenuKeepsItsPanelAndTheColoursTheirPicksWhenTurned() throws Exception {
        ActivityController<uzi> menu = AppProcess.launch(uzi.class);
        // The players button shows _panel5, which is expected to stay shown in the recreated menu.
        AppProcess.click(menu.get()._btnplayers.getObject());
        uzi screen = turn(menu, "land");
        assertFalse(uzi._portrait);
        assertEquals(View.VISIBLE, view(screen._panel5).getVisibility());
        menu.pause().stop().destroy();

        ActivityController<colors> chooser = AppProcess.launch(colors.class);
        AppProcess.click(chooser.get()._rbfield.getObject());
        View palette = view(chooser.get()._pnlpalette);
        // Touches a third of the way across the palette, at half its height, and requires the
        // colour picked to differ from main's field colour.
        AppProcess.touch(palette, palette.getWidth() / 3f, palette.getHeight() / 2f);
        int picked = colors._clr_field;
        assertTrue(picked != main._f_clr);
        turn(chooser, "land");
        assertEquals(picked, colors._clr_field);
        // closed without saving, the screen opens later on main's colours
        AppProcess.click(chooser.get()._btncancel.getObject());
        chooser.pause().stop().destroy();
        AppProcess.launch(colors.class);
        // After Cancel and a fresh launch, colors starts again from main's field colour.
        assertEquals(main._f_clr, colors._clr_field);
    }
}
