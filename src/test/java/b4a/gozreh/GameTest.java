/*
 * Robolectric tests drive the main activity by touches and clicks, then read its static game state
 * and the pixels drawn on its panels. The @Before method clears the process state with
 * AppProcess.fresh, launches main and clicks the trial-play button, so every test begins on a
 * dealt hand; many then set a known position with AppProcess.twoFivesOnTheBoard. Helpers copy B4A
 * Lists into Java lists, sample a panel's background bitmap, and turn board cells and hand slots
 * into touch points. The later tests clear the board with emptyBoard and call the game's subs
 * directly, then check the fields those subs leave behind. The state is static, so each check must
 * come before AppProcess.idle lets the computer's timed turn change it.
 */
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
import java.util.Arrays;

/** The game screen: dealing, drawing, saving, and a hand played against the computer. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Kept so the first test can pause, stop and destroy the activity before it relaunches.
     */
    private ActivityController<main> controller;
    private main screen;

    @Before
    public void start() throws Exception {
        AppProcess.fresh();
        controller = AppProcess.launch(main.class);
        screen = controller.get();
        AppProcess.click(screen._btntrialplay.getObject());
    }

    /**
     * Copies the values into a plain ArrayList so that assertEquals can compare them and so that a
     * snapshot keeps its values when the List changes later; an empty List gives an empty
     * ArrayList.
     */
    static ArrayList<Integer> cards(List list) {
        ArrayList<Integer> out = new ArrayList<Integer>();
        for (int n = 0; n < list.getSize(); n++)
            out.add((int) BA.ObjectToNumber(list.Get(n)));
        return out;
    }

    static int pixel(Object panel, float x, float y) {
        // The panel's background must be a BitmapDrawable, or this cast throws; the float
        // coordinates are cut to whole pixels.
        Bitmap b = ((BitmapDrawable) ((View) panel).getBackground()).getBitmap();
        return b.getPixel((int) x, (int) y);
    }

    static int cardColour(int card) {
        // The point (20, 20) of the card's bitmap in main._bmpup is compared with a pixel at a
        // slot's coordinates, so a match shows that this card's face is drawn there.
        return main._bmpup[card].getObject().getPixel(20, 20);
    }

    private void touchCell(int i, int j) throws Exception {
        // The row's position depends on the column too, which is why _celly takes both indices.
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
        // The 21 cards that leave the deck are the 10 in each hand and the one discard.
        assertEquals(52 + crunch._jokers - 21, main._deck.getSize());
        assertTrue(main._dealt);
        // the player's cards face up, the computer's face down, and the top discard
        int first = cards(main._livehand).get(0);
        assertEquals(cardColour(first), pixel(screen._pnlgraphs_p.getObject(), main._tpilgxy[0][0], main._tpilgxy[0][1]));
        // The computer's slot shows the plain colour _z_clr rather than a card face.
        assertEquals(main._z_clr, pixel(screen._pnlgraphs_h.getObject(), main._therzxy[0][0], main._therzxy[0][1]));
        int top = cards(main._discards).get(0);
        assertEquals(cardColour(top), pixel(screen._pnlgraphs_d.getObject(), main._tdiscxy[0][0], main._tdiscxy[0][1]));

        touchHandCard(0);
        touchCell(28, 28);
        assertEquals(first, main._bigarray[28][28][0]);
        // Lets the computer's turn finish before the snapshot, so the saved position is a settled
        // one.
        AppProcess.idle(1000);
        ArrayList<Integer> live = cards(main._livehand), comp = cards(main._comphand), pile = cards(main._discards);
        ArrayList<Integer> played = cards(main._playlist);
        int liveTotal = crunch._livetotal;
        // Destroying the activity and relaunching in a fresh process shows that every value
        // checked below is read back from storage.
        controller.pause().stop().destroy();

        AppProcess.fresh();
        AppProcess.launch(main.class);
        assertEquals(live, cards(main._livehand));
        assertEquals(comp, cards(main._comphand));
        assertEquals(pile, cards(main._discards));
        assertEquals(played, cards(main._playlist));
        assertEquals(first, main._bigarray[28][28][0]);
        assertEquals(liveTotal, crunch._livetotal);
        // After the restart it is the player's move.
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
        // One card left the hand and one was drawn, so the count is back to 10.
        assertEquals("a card is drawn", 10, main._livehand.getSize());
        // Placing a card passes the move to the computer.
        assertTrue("the computer moves next", main._herzturn);
    }

    @Test
    public void aCellThatIsNotLegalIsRefused() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        ArrayList<Integer> hand = cards(main._livehand);
        // The card in slot 1 cannot go on that cell in this position.
        touchHandCard(1);
        touchCell(28, 28);
        assertEquals(0, main._bigarray[28][28][0]);
        // The hand is compared in order, so even a reshuffle of the cards would fail.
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
        // Waits one computer delay plus 100 ms so that its turn has run.
        AppProcess.idle(main._waittime + 100);
        assertFalse(main._herzturn);
        // The computer either discarded, which grows the pile and leaves 9 cards, or placed one
        // card on the board and refilled its hand to 10.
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
        // The joker count is set along with the hand so the two agree: one joker held.
        crunch._herzjokers = 1;
        touchHandCard(0);
        touchCell(28, 28);
        AppProcess.idle(main._waittime + 100);
        assertFalse("the joker is played or discarded", cards(main._comphand).contains(53));
        // Either that joker ended the hand or the move came back to the player.
        assertTrue(main._gameover || !main._herzturn);
    }

    @Test
    public void undoRestoresThePositionOfTheTurnsStart() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        // Snapshots taken before the player's move; undo is expected to bring them back even after
        // the computer has moved.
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
        // Only the two cards in the playlist from before the turn remain.
        assertEquals(2, main._playlist.getSize());
    }

    @Test
    public void aHintLeavesTheGameAsItWas() throws Exception {
        AppProcess.twoFivesOnTheBoard();
        // Set before both calls so that the strings compared are built the same way.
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
        // With the single card selected, touching the discard panel plays it there and ends the
        // hand.
        AppProcess.touch(screen._pnlgraphs_d.getObject(), 5, 5);
        assertTrue(main._gameover);
        assertFalse(main._dealt);
        assertEquals(View.VISIBLE, ((View) screen._pnlyesno.getObject()).getVisibility());
        anywheresoftware.b4a.objects.collections.Map players = File.ReadMap(File.getDirInternal(), "PlayerMap.txt");
        int[] p1 = new int[35], p2 = new int[35];
        crunch._getplayerstats(screen.activityBA, p1, (String) players.Get("New Player"));
        crunch._getplayerstats(screen.activityBA, p2, (String) players.Get(main._player2));
        // The stats arrays hold 35 entries: totals in entries 0 to 6, and a block of 7 for each
        // skill value, starting at 7 * skill.
        int skill = 7 * crunch._skill;
        // won, lost, share won, best play, high hand, average: in the total and in the skill's column
        for (int g : new int[] {0, skill}) {
            assertEquals(1, p1[g]);
            assertEquals(0, p1[g + 1]);
            // Best play 15 is _bestscore1, and high hand and average are both the total of 30,
            // since only one game was played.
            assertEquals(1000, p1[g + 3]);
            assertEquals(15, p1[g + 4]);
            assertEquals(30, p1[g + 5]);
            assertEquals(30, p1[g + 6]);
            assertEquals(1, p2[g + 1]);
            assertEquals(0, p2[g + 3]);
            assertEquals(20, p2[g + 5]);
        }
        assertEquals(0, p1[28]);

        // Yes on the new-hand dialog deals again, so the hand refills and the old total of 30 is
        // replaced.
        AppProcess.click(screen._btnmsgyes.getObject());
        assertTrue(main._dealt);
        assertEquals(10, main._livehand.getSize());
        assertNotEquals(30, crunch._livetotal);
    }

    @Test
    public void aTouchAnywhereInACellFindsThatCell() throws Exception {
        float r = main._radius;
        int[] ii = new int[1], jj = new int[1];
        // Sweeps a grid of touch points in steps of r / 9 over the cells around (28, 28) and finds
        // the nearest cell centre by brute force.
        for (float x = 39 * r; x < 45 * r; x += r / 9)
            for (float y = 54 * main._mrad; y < 58 * main._mrad; y += r / 9) {
                int bestI = 0, bestJ = 0;
                double best = 1e9, second = 1e9;
                for (int i = 25; i <= 32; i++)
                    for (int j = 25; j <= 32; j++) {
                        // The sweep's points include the offsets _x1 and _y1, but _cellx and
                        // _celly give panel coordinates, so the offsets are taken off before
                        // measuring.
                        double d = Math.hypot(x - main._x1 - main._cellx(i), y - main._y1 - main._celly(i, j));
                        if (d < best) {
                            second = best;
                            best = d;
                            bestI = i;
                            bestJ = j;
                        } else if (d < second)
                            second = d;
                    }
                // Points almost equally far from two centres are skipped, because rounding could
                // send them either way.
                if (second - best < r / 50)
                    continue;
                dr2._ptredc(screen.activityBA, x, y, r, ii, jj);
                assertEquals("column at " + x / r + ", " + y / main._mrad, bestI, ii[0]);
                assertEquals("row at " + x / r + ", " + y / main._mrad, bestJ, jj[0]);
            }
    }

    private static void put(int i, int j, int card) {
        // Writes the card into layer 0 of the cell and adds it to the playlist, so that the board
        // and the playlist agree.
        main._bigarray[i][j][0] = card;
        main._playlist.Add(card);
    }

    /** The computer's view of a board that holds only the cards put there. */
    private void emptyBoard() {
        for (int[][] column : main._bigarray)
            for (int[] cell : column)
                Arrays.fill(cell, 0);
        // Clears the suit runs too, so no run from an earlier test is left over.
        for (int[] run : crunch._suit)
            Arrays.fill(run, 0);
        main._playlist.Clear();
        main._discards.Clear();
        // Fixed settings, so that the results do not depend on the options or on earlier tests.
        crunch._v_offset = 0;
        crunch._skill = 3;
        crunch._choice = 1;
        crunch._owned = 0;
    }

    @Test
    public void theComputerPairsCardsThatNeighbourRoundTheSuit() throws Exception {
        boolean[] good = new boolean[1];
        // One-element arrays serve as out-parameters that the call fills.
        int[] k = new int[1], m = new int[1];
        // the queen of clubs and the king of diamonds want the king of clubs or the queen of diamonds
        cv._twogood(screen.activityBA, 12, 26, good, k, m);
        assertTrue(good[0]);
        assertEquals(13, k[0]);
        assertEquals(25, m[0]);
        // in one suit, a ten is three below the king
        cv._qualify(screen.activityBA, 10, 13, good);
        assertTrue(good[0]);
    }

    @Test
    public void twoJokersEndTheComputersBlockTestWithNoCardHeldBack() throws Exception {
        emptyBoard();
        put(28, 28, 5);
        // Cards 53 and 54 are the two jokers, set beside the five.
        put(26, 27, 53);
        put(27, 25, 54);
        cv._blocktest(screen.activityBA, 0, 28, 28, 7);
        assertEquals(0, cv._knot);
    }

    @Test
    public void aRunIsOwnedWhenItsEndsRankIsAllSeenBesideAnotherCardOfTheSuit() throws Exception {
        emptyBoard();
        // clubs 2..5 end at (29, 28); the six of clubs would go at (28, 28), beside the ten too
        put(29, 28, 5);
        put(28, 29, 10);
        // Card 1 joins the playlist without a place on the board, so it counts as played.
        main._playlist.Add(1);
        main._comphand.Clear();
        // 18, 31 and 44 are each 13 above 5, so together with the five on the board the computer
        // can see all four cards of that rank.
        for (int card : new int[] {18, 31, 44})
            main._comphand.Add(card);
        cv._ownedrun(screen.activityBA, 29, 28, 28, 28, 6);
        assertEquals("every five is seen", 1, crunch._owned);
    }

    @Test
    public void theComputerJudgesASpotFromTheSideBeforeTheFirstGap() throws Exception {
        emptyBoard();
        // the five of clubs between the four and the six: gaps follow sides 0 and 3
        put(28, 27, 4);
        put(28, 29, 6);
        put(26, 28, 20);
        main._livehand.Clear();
        main._livehand.Add(33);
        // _k is set before the two calls, and _placetest runs before _bigcheck.
        crunch._k = 5;
        crunch._placetest(screen.activityBA, 28, 28, 5);
        crunch._bigcheck(screen.activityBA, 28, 28);
        assertEquals("the seven beyond side 4 is not beside the spot's open side", 1, crunch._owned);
    }

    @Test
    public void theComputerDiscardsFromASuitWithOneLongRun() throws Exception {
        emptyBoard();
        crunch._suit[3][0] = 9;
        crunch._suit[3][1] = 2;
        // The computer's candidate tables are zeroed so that values from earlier tests cannot sway
        // its choice.
        for (int[][] slot : crunch._compcheck)
            for (int[] entry : slot)
                Arrays.fill(entry, 0);
        Arrays.fill(crunch._compvals, 0);
        List hand = new List();
        hand.Initialize();
        for (int card : new int[] {2, 20, 40})
            hand.Add(card);
        crunch._healthierdump(screen.activityBA, hand);
        assertEquals("the diamond goes", 20, crunch._k);
    }

    @Test
    public void aCardThatJoinsBothEndsOfOneRunMakesARunOfThirteen() throws Exception {
        emptyBoard();
        // clubs 6..K and A..4 in one run, its ends beside (28, 28)
        put(28, 27, 4);
        put(28, 29, 6);
        // Layer 2 of each neighbour names suit run 5, whose length is set to 12 just below.
        main._bigarray[28][27][2] = 5;
        main._bigarray[28][29][2] = 5;
        crunch._suit[5][0] = 12;
        crunch._suit[5][1] = 1;
        // _findbox runs before _placetest.
        main._findbox();
        crunch._placetest(screen.activityBA, 28, 28, 5);
        crunch._bigchoose(screen.activityBA, 28, 28, 5);
        assertEquals(13, crunch._suit[5][0]);
        assertEquals(5, main._bigarray[28][28][2]);
        assertEquals(55, crunch._score);
    }
}
