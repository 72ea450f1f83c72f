package b4a.gozreh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The game screen: dealing, drawing, saving, and a hand played against the computer. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private ActivityController<main> controller;
    private main screen;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        controller = AppProcess.launch(main.class);
        screen = controller.get();
        AppProcess.click(screen._btntrialplay.getObject());
    }

    static ArrayList<Integer> cards(List list) {
        ArrayList<Integer> out = new ArrayList<Integer>();
        for (int n = 0; n < list.getSize(); n++)
            out.add((int) BA.ObjectToNumber(list.Get(n)));
        return out;
    }

    static int pixel(Object panel, float x, float y) {
        Bitmap b = ((BitmapDrawable) ((View) panel).getBackground()).getBitmap();
        return b.getPixel((int) x, (int) y);
    }

    static int cardColour(int card) {
        return main._bmpup[card].getObject().getPixel(20, 20);
    }

    private void touchCell(int i, int j) throws Exception {
        AppProcess.touch(screen._pnlgraphs_f.getObject(), main._cellx(i), main._celly(i, j));
    }

    private void touchHandCard(int slot) {
        AppProcess.touch(screen._pnlgraphs_p.getObject(), main._tpilgxy[slot][0], main._tpilgxy[slot][1]);
    }

    @Test
    public void aFirstStartDealsAndDrawsAndARestartBringsTheGameBack() throws Exception {
        assertEquals(10, main._livehand.getSize());
        assertEquals(10, main._comphand.getSize());
        assertEquals(1, main._discards.getSize());
        assertEquals(52 + crunch._jokers - 21, main._deck.getSize());
        assertTrue(main._dealt);
        // the player's cards face up, the computer's face down, and the top discard
        int first = cards(main._livehand).get(0);
        assertEquals(cardColour(first), pixel(screen._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]));
        assertEquals(main._z_clr, pixel(screen._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]));
        int top = cards(main._discards).get(0);
        assertEquals(cardColour(top), pixel(screen._pnlgraphs_d.getObject(), main._tdiscxy[0][0], main._tdiscxy[0][1]));

        touchHandCard(0);
        touchCell(28, 28);
        assertEquals(first, main._bigarray[28][28][0]);
        AppProcess.idle(1000);
        ArrayList<Integer> live = cards(main._livehand), comp = cards(main._comphand), pile = cards(main._discards);
        ArrayList<Integer> played = cards(main._playlist);
        int liveTotal = crunch._livetotal;
        controller.pause().stop().destroy();

        AppProcess.fresh();
        AppProcess.launch(main.class);
        assertEquals(live, cards(main._livehand));
        assertEquals(comp, cards(main._comphand));
        assertEquals(pile, cards(main._discards));
        assertEquals(played, cards(main._playlist));
        assertEquals(first, main._bigarray[28][28][0]);
        assertEquals(liveTotal, crunch._livetotal);
        assertFalse(main._herzturn);
    }

    @Test
    public void aPlacementThatMakesThreeOfAKindScoresFive() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        touchHandCard(0);
        touchCell(28, 28);
        assertEquals(31, main._bigarray[28][28][0]);
        assertEquals(5, crunch._livetotal);
        assertEquals("3 of a Kind", crunch._scoretypepilg[0][0]);
        assertFalse(cards(main._livehand).contains(31));
        assertEquals("a card is drawn", 10, main._livehand.getSize());
        assertTrue("the computer moves next", main._herzturn);
    }

    @Test
    public void aCellThatIsNotLegalIsRefused() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        ArrayList<Integer> hand = cards(main._livehand);
        touchHandCard(1);
        touchCell(28, 28);
        assertEquals(0, main._bigarray[28][28][0]);
        assertEquals(hand, cards(main._livehand));
        assertFalse(main._herzturn);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("can't go there"));
    }

    @Test
    public void theComputerPlacesOrDiscardsAndRefillsItsHand() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        touchHandCard(0);
        touchCell(28, 28);
        int played = main._playlist.getSize(), pile = main._discards.getSize();
        AppProcess.idle(main._waittime + 100);
        assertFalse(main._herzturn);
        if (main._discards.getSize() > pile)
            assertEquals(9, main._comphand.getSize());
        else {
            assertEquals(played + 1, main._playlist.getSize());
            assertEquals(10, main._comphand.getSize());
        }
    }

    @Test
    public void theComputerHoldingOnlyAJokerStillMoves() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        main._comphand.Clear();
        main._comphand.Add(53);
        crunch._herzjokers = 1;
        touchHandCard(0);
        touchCell(28, 28);
        AppProcess.idle(main._waittime + 100);
        assertFalse("the joker is played or discarded", cards(main._comphand).contains(53));
        assertTrue(main._gameover || !main._herzturn);
    }

    @Test
    public void undoRestoresThePositionOfTheTurnsStart() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        ArrayList<Integer> live = cards(main._livehand), comp = cards(main._comphand), deck = cards(main._deck);
        touchHandCard(0);
        touchCell(28, 28);
        AppProcess.idle(main._waittime + 100);
        AppProcess.click(screen._button5.getObject());
        assertEquals(live, cards(main._livehand));
        assertEquals(comp, cards(main._comphand));
        assertEquals(deck, cards(main._deck));
        assertEquals(0, main._bigarray[28][28][0]);
        assertEquals(0, crunch._livetotal);
        assertEquals(2, main._playlist.getSize());
    }

    @Test
    public void aHintLeavesTheGameAsItWas() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        uzi._mysave = true;
        String before = crunch._savehand(screen.activityBA);
        AppProcess.click(screen._button4.getObject());
        assertEquals(before, crunch._savehand(screen.activityBA));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hint: Play 5_spades"));
    }

    @Test
    public void aHandPlayedToItsEndWritesBothPlayersStatistics() throws Exception {
        main._livehand.Clear();
        main._livehand.Add(7);
        crunch._livetotal = 30;
        crunch._comptotal = 20;
        main._bestscore1 = 15;
        touchHandCard(0);
        AppProcess.touch(screen._pnlgraphs_d.getObject(), 5, 5);
        assertTrue(main._gameover);
        assertFalse(main._dealt);
        assertEquals(View.VISIBLE, ((View) screen._pnlyesno.getObject()).getVisibility());
        anywheresoftware.b4a.objects.collections.Map players = File.ReadMap(File.getDirInternal(), "PlayerMap.txt");
        int[] p1 = new int[35], p2 = new int[35];
        crunch._getplayerstats(screen.activityBA, p1, (String) players.Get("New Player"));
        crunch._getplayerstats(screen.activityBA, p2, (String) players.Get(main._player2));
        int skill = 7 * crunch._skull;
        // won, lost, share won, best play, high hand, average: in the total and in the skill's column
        for (int g : new int[] {0, skill}) {
            assertEquals(1, p1[g]);
            assertEquals(0, p1[g + 1]);
            assertEquals(1000, p1[g + 3]);
            assertEquals(15, p1[g + 4]);
            assertEquals(30, p1[g + 5]);
            assertEquals(30, p1[g + 6]);
            assertEquals(1, p2[g + 1]);
            assertEquals(0, p2[g + 3]);
            assertEquals(20, p2[g + 5]);
        }
        assertEquals(0, p1[28]);

        AppProcess.click(screen._btnmsgyes.getObject());
        assertTrue(main._dealt);
        assertEquals(10, main._livehand.getSize());
        assertNotEquals(30, crunch._livetotal);
    }
}
