/*
 * Opens the uzi menu from main, works its panels by clicking buttons found by their tags and
 * picking list entries from their clickable text, and then returns to main. Each test checks the
 * result on main's static fields, on its drawn panels, and in HandMap.txt and PlayerMap.txt in the
 * internal folder. savedHand builds the current game as a string, so the open hand can be compared
 * with one saved earlier. endTheHand finishes the game and answers No to a new hand, which player
 * changes and statistics need.
 */
package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The menu's jobs, each run from main's menu and seen back on main. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private ActivityController<main> game;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        game = AppProcess.launch(main.class);
        AppProcess.click(game.get()._btntrialplay.getObject());
    }

    private ActivityController<uzi> menu() {
        AppProcess.click(game.get()._button1.getObject());
        // Button1 opens the menu, and AppProcess.open gives the controller of the uzi activity
        // that started.
        return AppProcess.open(game, uzi.class);
    }

    private static void press(Object panel, String tag) {
        AppProcess.click(((View) panel).findViewWithTag(tag));
    }

    /** Touches the entry of a list drawn with clickable text. */
    private static void pick(Object list, String entry) {
        TextView view = (TextView) list;
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // An entry matches on its trimmed text; the first matching span is clicked.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim().equals(entry)) {
                span.onClick(view);
                return;
            }
        }
        // Names the entry and the whole text, so a missing entry is easy to see.
        throw new AssertionError(entry + " is not listed in " + text);
    }

    private String savedHand() throws Exception {
        // _mysave is true only for this call and false again after it, so other code does not see
        // it set.
        uzi._mysave = true;
        String hand = crunch._savehand(game.get().activityBA);
        uzi._mysave = false;
        return hand;
    }

    private static Map file(String name) throws Exception {
        return File.ReadMap(File.getDirInternal(), name);
    }

    private void endTheHand() {
        main._livehand.Clear();
        // A hand of one card: playing it on the discard pile ends the hand, and No declines the
        // next one.
        main._livehand.Add(7);
        AppProcess.touch(game.get()._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]);
        AppProcess.touch(game.get()._pnlgraphs_d.getObject(), 5, 5);
        AppProcess.click(game.get()._btnmsgno.getObject());
    }

    @Test
    public void aHandIsSavedOpenedAndDeleted() throws Exception {
        ActivityController<uzi> m = menu();
        // Tag "1" on the main menu, then tag "0" on the hand panel, opens saving a hand.
        press(m.get()._panel1.getObject(), "1");
        press(m.get()._panel2.getObject(), "0");
        m.get()._txtfileselect.setText("");
        assertFalse("Go waits for a name", ((View) m.get()._btngo.getObject()).isEnabled());
        m.get()._txtfileselect.setText("First");
        AppProcess.click(m.get()._btngo.getObject());
        AppProcess.back(m, game);
        // The position saved as First, kept for comparison when that hand is opened later.
        String first = savedHand();
        assertTrue(file("HandMap.txt").ContainsKey("First"));

        AppProcess.touch(game.get()._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]);
        AppProcess.touch(game.get()._pnlgraphs_f.getObject(), main._cellx(28), main._celly(28, 28));
        AppProcess.idle(main._waittime + 100);
        m = menu();
        press(m.get()._panel1.getObject(), "1");
        press(m.get()._panel2.getObject(), "0");
        m.get()._txtfileselect.setText("Second");
        AppProcess.click(m.get()._btngo.getObject());
        AppProcess.back(m, game);

        m = menu();
        press(m.get()._panel1.getObject(), "1");
        press(m.get()._panel2.getObject(), "2");
        press(m.get()._msgpanel.getObject(), "1");
        m.get()._txtfileselect.setText("Second");
        AppProcess.click(m.get()._btngo.getObject());
        // After saving the name Second again, the list holds just the two names.
        assertEquals("a name saved again is listed once", 2, m.get()._handlist.getSize());
        pick(m.get()._lblscroll.getObject(), "First");
        AppProcess.click(m.get()._btngo.getObject());
        AppProcess.back(m, game);
        assertEquals("the hand opened is the one saved", first, savedHand());
        // Both return markers are 0 after the hand opens.
        assertEquals(0, main._ui_return);
        assertEquals(0, uzi._save_ui_return);

        m = menu();
        press(m.get()._panel1.getObject(), "1");
        press(m.get()._panel2.getObject(), "3");
        AppProcess.click(m.get()._btncancel4.getObject());
        // The delete panel is cancelled and the menu recreated to check which panel comes back.
        m.recreate();
        AppProcess.idle(100);
        assertEquals("the hand manager comes back", View.VISIBLE, ((View) m.get()._panel2.getObject()).getVisibility());
        assertEquals(View.GONE, ((View) m.get()._panel4.getObject()).getVisibility());
        press(m.get()._panel2.getObject(), "3");
        pick(m.get()._lblscroll.getObject(), "Second");
        AppProcess.click(m.get()._btngo.getObject());
        assertFalse(file("HandMap.txt").ContainsKey("Second"));
        assertTrue(file("HandMap.txt").ContainsKey("First"));
        m.get().onBackPressed();
        AppProcess.back(m, game);
        // Returning later does not repeat the open or the delete, so main still has the First
        // hand.
        assertEquals("nothing replays on a later visit", first, savedHand());
    }

    @Test
    public void aPlayerIsAddedSelectedAndRemoved() throws Exception {
        // The hand is over before the player changes, which is why main offers a new hand on
        // return.
        endTheHand();
        ActivityController<uzi> m = menu();
        press(m.get()._panel1.getObject(), "2");
        press(m.get()._panel5.getObject(), "1");
        m.get()._txtplayerselect.setText(main._player2);
        AppProcess.click(m.get()._btngo6.getObject());
        // The computer's own name is refused with a toast.
        assertTrue("the computer's name is refused", ShadowToast.getTextOfLatestToast().startsWith("Sorry"));
        m.get()._txtplayerselect.setText("Ann");
        AppProcess.click(m.get()._btngo6.getObject());
        AppProcess.back(m, game);
        assertEquals("Ann", main._player1);
        assertEquals("a new hand is offered again", View.VISIBLE, ((View) game.get()._pnlyesno.getObject()).getVisibility());
        assertTrue(file("PlayerMap.txt").ContainsKey("Ann"));
        // The new name appears at the start of main's label.
        assertTrue(game.get()._label2.getText().startsWith("Ann"));

        m = menu();
        press(m.get()._panel1.getObject(), "2");
        press(m.get()._panel5.getObject(), "2");
        pick(m.get()._lblscrollplayer.getObject(), "New Player");
        AppProcess.click(m.get()._btngo6.getObject());
        AppProcess.back(m, game);
        assertEquals("New Player", main._player1);

        m = menu();
        press(m.get()._panel1.getObject(), "2");
        press(m.get()._panel5.getObject(), "3");
        pick(m.get()._lblscrollplayer.getObject(), "Ann");
        AppProcess.click(m.get()._btngo6.getObject());
        // Removing a player asks first; Yes takes Ann out of PlayerMap.txt.
        AppProcess.click(m.get()._btnremoveyes.getObject());
        assertFalse(file("PlayerMap.txt").ContainsKey("Ann"));
    }

    @Test
    public void statisticsAreShownAndReset() throws Exception {
        // Records one finished game for New Player.
        endTheHand();
        ActivityController<uzi> m = menu();
        press(m.get()._panel1.getObject(), "4");
        assertEquals("Stats For New Player", m.get()._lblplayer.getText());
        // This button switches the stats to the computer player.
        AppProcess.click(m.get()._btnplayer.getObject());
        assertEquals("Stats For " + main._player2, m.get()._lblplayer.getText());
        AppProcess.click(m.get()._btnreset.getObject());
        AppProcess.click(m.get()._btnresetyes.getObject());
        int[] stats = new int[35];
        crunch._getplayerstats(m.get().activityBA, stats, (String) file("PlayerMap.txt").Get(main._player2));
        for (int value : stats)
            assertEquals(0, value);
        crunch._getplayerstats(m.get().activityBA, stats, (String) file("PlayerMap.txt").Get("New Player"));
        // The single game shows up as 1 spread over the first three entries.
        assertEquals(1, stats[0] + stats[1] + stats[2]);
    }

    @Test
    public void anOptionTakesEffectOnMain() throws Exception {
        // Options on main opens the menu on _panel3, checked below.
        AppProcess.click(game.get()._button2.getObject());
        ActivityController<uzi> m = AppProcess.open(game, uzi.class);
        assertEquals(View.VISIBLE, ((View) m.get()._panel3.getObject()).getVisibility());
        AppProcess.click(m.get()._compshowbox.getObject());
        AppProcess.click(m.get()._btnoptionsok.getObject());
        AppProcess.back(m, game);
        assertTrue(main._compshow);
        int card = (int) BA.ObjectToNumber(main._comphand.Get(0));
        int shown = GameTest.pixel(game.get()._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]);
        // With the option on, slot 0 of the computer's hand shows that card's face, not the plain
        // back colour.
        assertEquals("the computer's hand shows", GameTest.cardColour(card), shown);
        // The option is also part of the saved hand string.
        assertTrue(savedHand().contains(",true,true,3,"));
    }

    @Test
    public void coloursSavedInColorsAreShownByMain() throws Exception {
        ActivityController<uzi> m = menu();
        // Tag "5" on the main menu, followed by a return to main, leads main to open colors.
        press(m.get()._panel1.getObject(), "5");
        AppProcess.back(m, game);
        ActivityController<colors> c = AppProcess.open(game, colors.class);
        AppProcess.click(c.get()._rbfield.getObject());
        AppProcess.touch(c.get()._pnlpalette.getObject(), 30, 60);
        int chosen = colors._clr_field;
        AppProcess.click(c.get()._btnsavepalette.getObject());
        AppProcess.back(c, game);
        // The flag that routed main to colors is cleared once the colours are saved.
        assertFalse(uzi._colorsdirect);
        assertEquals(chosen, main._f_clr);
        // The new field colour is on main's field panel at the point (1, 5) and also in the saved
        // hand string.
        assertEquals(chosen, GameTest.pixel(game.get()._pnlgraphs_f.getObject(), 1, 5));
        assertTrue(savedHand().contains("," + chosen + ","));
    }
}
