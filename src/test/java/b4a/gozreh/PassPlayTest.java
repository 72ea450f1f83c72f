/*
 * Plays pass-and-play games, where two people share one device, and checks that the turn is handed
 * over through a panel instead of the computer moving. Each test starts a fresh process, clicks
 * trial play, sets pass play and player two's name directly in main's static fields, then calls
 * AppProcess.twoFivesOnTheBoard. Game state lives in static fields of main and crunch, so the
 * tests set and read those fields rather than going through the menus. One test plays a move for
 * each player; the other checks the joker counts after player two discards a joker.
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

/** Two players on one device. */
@RunWith(RobolectricTestRunner.class)
public class PassPlayTest {
    /**
     * The main activity launched for each test; its view fields are touched and read.
     */
    private main screen;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        screen = AppProcess.launch(main.class).get();
        // Trial play hides the splash, as PurchaseTest checks after the same click.
        AppProcess.click(screen._btntrialplay.getObject());
        // as uzi's option sets it
        main._passplay = true;
        // The handover label is later checked for this name.
        main._player2 = "Pass Player Two";
        AppProcess.twoFivesOnTheBoard();
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(Object view) {
        return ((View) view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void playersTakeTurnsPassingTheDevice() throws Exception {
        // Player one's move is two touches: one at the first slot's stored point on the p panel,
        // then one at board cell 28,28 on the f panel.
        AppProcess.touch(screen._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]);
        AppProcess.touch(screen._pnlgraphs_f.getObject(), main._cellx(28), main._celly(28, 28));
        assertEquals(5, crunch._livetotal);
        assertTrue(shown(screen._pnlpassplay.getObject()));
        assertTrue(screen._lblpassplay.getText().contains("Pass Player Two"));
        // The play list size is recorded and checked again after three of main's wait times, so
        // any move made for the computer while the handover panel waits would change it.
        int played = main._playlist.getSize();
        AppProcess.idle(main._waittime * 3);
        assertEquals("the computer never moves", played, main._playlist.getSize());

        // button3 hands the device over, which hides the panel and shows player two's hand.
        AppProcess.click(screen._button3.getObject());
        assertFalse(shown(screen._pnlpassplay.getObject()));
        // comphand holds numbers, so the first card goes through ObjectToNumber and then to int.
        int first = (int) anywheresoftware.b4a.BA.ObjectToNumber(main._comphand.Get(0));
        // The pixel at the first herz slot must match GameTest's colour for that card, which fails
        // if the card is not drawn face up.
        int shownColour = GameTest.pixel(screen._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]);
        assertEquals("player two's hand is face up", GameTest.cardColour(first), shownColour);

        // Card 44 is forced into the first slot so the board cell can be checked for that exact
        // value.
        main._comphand.Set(0, 44);
        AppProcess.touch(screen._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]);
        AppProcess.touch(screen._pnlgraphs_f.getObject(), main._cellx(27), main._celly(27, 28));
        // The value placed at cell 27,28 is read from index 0 of bigarray at that cell.
        assertEquals(44, main._bigarray[27][28][0]);
        assertTrue(crunch._comptotal > 0);
        assertEquals(5, crunch._livetotal);
        assertEquals(10, main._comphand.getSize());
        // The turn passes back, so the panel now names player one.
        assertTrue(shown(screen._pnlpassplay.getObject()));
        assertTrue(screen._lblpassplay.getText().contains(main._player1));
    }

    @Test
    public void aJokerDiscardedByPlayerTwoLeavesPlayerTwosCount() throws Exception {
        // Player one discards the second slot's card on the d panel at 5,5, then hands over.
        AppProcess.touch(screen._pnlgraphs_p.getObject(), main._tpilgxy[1][0], main._tpilgxy[1][1]);
        AppProcess.touch(screen._pnlgraphs_d.getObject(), 5, 5);
        AppProcess.click(screen._button3.getObject());
        // Player two gets a joker: card 53 in the first slot with herzjokers at 1 and pilgjokers
        // at 0, so a discard should bring herzjokers to 0 and leave pilgjokers at 0.
        main._comphand.Set(0, 53);
        crunch._herzjokers = 1;
        crunch._pilgjokers = 0;
        AppProcess.touch(screen._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]);
        AppProcess.touch(screen._pnlgraphs_d.getObject(), 5, 5);
        // The discarded card is the last entry of discards.
        assertEquals(53, (int) anywheresoftware.b4a.BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)));
        assertEquals(0, crunch._herzjokers);
        assertEquals(0, crunch._pilgjokers);
    }
}
