package b4a.gozreh;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.util.Arrays;

public class crunch {
    /**
     * Instance through which the static methods reach the _cv and _dr2 modules.
     */
    private static crunch mostCurrent = new crunch();
    /**
     * One row per side of the cell under test, in _newij direction order 0..5. Field [0] is the
     * match type from _testcase: 0 none, 1 same rank, 2 same suit one rank apart, 3 a joker on
     * either side. Field [1] is the neighbour's group or run pointer. _bigcheck and _bigchoose
     * zero the types they have scored, and _placetest refills all six rows.
     */
    public static int[][] _matchcase;
    /**
     * _compcheck[slot][m] is the m-th candidate move for hand slot slot, where slot 0 is the top
     * discard. Its fields are row, column, score, owned flag, the direction from the target back
     * to the matched cell, and the card. A list ends at the first entry whose row and column are
     * both 0, so _clearcompcheck must empty the lists before a new evaluation.
     */
    public static int[][][] _compcheck;
    /**
     * Per hand slot, a penalty mark: -5 when a scoring rule finds the card risky (rules lower it
     * only when it is above -5), and -30 for a joker. _healthierdump adds 3 to the discard cost of
     * any slot marked below 0.
     */
    public static int[] _compvals;
    /**
     * Score-type rows for each side, written by _scoretable at index _scoretypecount: [n][0] is
     * the type name and [n][1] the points as text, while [n][2] is only ever cleared.
     */
    public static String[][] _scoretypeherz;
    public static String[][] _scoretypepilg;
    /**
     * Per score-type row, the board cells to highlight for that score. _assignflashpairs appends
     * to the lists of the side whose turn it is.
     */
    public static List[] _herzfinal;
    public static List[] _pilgfinal;
    /**
     * Number of score-type rows written since _clearscoretable. It is the next row index for
     * _scoretable and the base index for _assignflashpairs.
     */
    public static int _scoretypecount;
    public static int _match;
    public static int _matchtype;
    /**
     * Set by _testcase for a run neighbour to that neighbour's rank, with 13 used where a king
     * gives 0, and 1 or 13 for an ace–king wrap.
     */
    public static int _off_k;
    public static int _k_suit;
    /**
     * Number of jokers added to the deck above 52 by _startup.
     */
    public static int _jokers;
    /**
     * Jokers held by each side, raised by _carddraw, lowered by _dumpdiscard and swapped while
     * _hints runs.
     */
    public static int _herzjokers;
    public static int _pilgjokers;
    /**
     * Veto counter. A value above 0 after _placetest rules out the cell, either because a side
     * conflicts or because the column is blocked.
     */
    public static int _rub;
    public static int _bigzip;
    public static int _v_offset;
    /**
     * _oak[ptr] is the size of the same-rank group with pointer ptr, and 0 when the pointer is
     * free. Pointers 1..26 are handed out by first-free searches, and 0 means no group.
     */
    public static int[] _oak;
    /**
     * _suit[ptr][0] is the length of the run with pointer ptr (0 when free). _suit[ptr][1] is its
     * suit 1..4, computed as floor((card - 1) / 13) + 1, so card 30 gives 3.
     */
    public static int[][] _suit;
    /**
     * Undo copies of _oak and _suit, filled and restored by _copyarrays.
     */
    public static int[] _xoak;
    public static int[][] _xsuit;
    /**
     * Running score of the spot being evaluated or placed. Many methods only add to it, so callers
     * reset it first.
     */
    public static int _score;
    /**
     * Search depth 1..3; higher values run more rules, including the _cv adjustments.
     */
    public static int _skill;
    /**
     * First hand slot that _selectcell considers; 1 leaves out the top discard.
     */
    public static int _goround;
    /**
     * Step counter of the most recent _spirotest walk, read afterwards by _bigcheck.
     */
    public static int _bazoom;
    public static int _predump;
    /**
     * Next free entry index in _compcheck[_choice]; _compturn restarts it at 0.
     */
    public static int _matchcount;
    /**
     * _i and _j hold the chosen cell.
     */
    public static int _i;
    public static int _j;
    /**
     * Card being evaluated or moved. Cards 1..52 are normal, with rank card % 13 (kings give 0)
     * and suit floor((card - 1) / 13), and higher numbers are jokers.
     */
    public static int _k;
    public static int _hint_i;
    public static int _hint_j;
    public static int _hint_dump;
    /**
     * Group or run pointer last read by _oakcheck, _oakup, _suitcheck or _suitup.
     */
    public static int _q;
    /**
     * Hand slot being evaluated or chosen: 0 is the top discard, 1..n a card of main._comphand,
     * and -1 means _selectcell found no playable move.
     */
    public static int _choice;
    public static int _herzchoice;
    public static int _herz_i;
    public static int _herz_j;
    /**
     * Totals compared near the end of a hand to decide whether the computer takes the discard.
     */
    public static int _comptotal;
    public static int _livetotal;
    /**
     * Ownership flag of the current spot, set by _bigcheck or the _cv rules and stored in field
     * [3] of the candidate entry.
     */
    public static int _owned;
    /**
     * Number of matched sides counted by _bigcheck; _owncheck and _jokercheck read it.
     */
    public static int _numsides;
    /**
     * Same-rank counts for _k: _xcount in the player's hand (plus some discard cases), _kcount in
     * the computer's hand, and _kplayed on the field.
     */
    public static int _xcount;
    public static int _kcount;
    public static int _kplayed;
    /**
     * Undo copies of the deck, both hands, the discards and the play list.
     */
    public static List _xdk;
    public static List _xlh;
    public static List _xch;
    public static List _xds;
    public static List _xpl;
    /**
     * Undo copies of the scores, totals, previous cell, column offset, joker counts, best scores
     * and turn flag.
     */
    public static int _xls;
    public static int _xlt;
    public static int _xcs;
    public static int _xct;
    public static int _xzi;
    public static int _xzj;
    public static int _xvo;
    public static int _xdc;
    public static int _xhj;
    public static int _xpj;
    public static int _xbs1;
    public static int _xbs2;
    public static boolean _xhzt;
    /**
     * True while _hints evaluates the player's hand.
     */
    public static boolean _hinter;
    public static boolean _aryedoompin;
    public static boolean _scorelists;
    public static boolean _bruteforcesolution;
    /**
     * True when the matched cell holds a joker; _test4match passes it to _cv._setup.
     */
    public static boolean _fromjoker;
    /**
     * Direction flag for _copyarrays: false copies into the backups, true copies back.
     */
    public static boolean _restore;
    public static boolean _nopile;
    public static boolean _herzdump;
    /**
     * While true, a joker drawn by _carddraw counts for neither side.
     */
    public static boolean _discarddeal;
    /**
     * True only while _undo's Resume callback runs.
     */
    public static boolean _undoorway;
    /**
     * Lets _carddraw recycle discards even when a hand has fewer than 9 cards.
     */
    public static boolean _sneaktotheend;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public dr2 _dr2 = null;
    public starter _starter = null;
    public cv _cv = null;
    public uzi _uzi = null;
    public toot _toot = null;
    public colors _colors = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Always throws, because this module offers only static state and no object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Appends every cell pair in list to the highlight list of score row _scoretypecount - 1, or
     * of row _scoretypecount - 2 when card is above 0, and then adds the cell holding card to row
     * _scoretypecount - 1. With _scoretypecount 2 and card 17, the group cells go to row 0 and
     * card 17's cell to row 1. Those rows must exist, so _scoretypecount has to be at least 1, or
     * at least 2 with a card.
     */
    public static String _assignflashpairs(BA ba, List list, int card) throws Exception {
        // One-element arrays serve as out parameters for _cv._findcard1.
        int[] foundRow = new int[1];
        int[] foundCol = new int[1];
        int offset = card > 0 ? 1 : 0;
        int last = list.getSize() - 1;
        for (int n = 0; n <= last; n++) {
            dr2._ijpair pair = (dr2._ijpair) list.Get(n);
            if (main._herzturn) {
                _herzfinal[(_scoretypecount - offset) - 1].Add(pair);
            } else {
                _pilgfinal[(_scoretypecount - offset) - 1].Add(pair);
            }
        }
        if (card > 0) {
            mostCurrent._cv._findcard1(ba, foundRow, foundCol, card);
            dr2._ijpair cardPair = mostCurrent._dr2._createijpair(ba, foundRow[0], foundCol[0]);
            if (main._herzturn) {
                _herzfinal[_scoretypecount - 1].Add(cardPair);
            } else {
                _pilgfinal[_scoretypecount - 1].Add(cardPair);
            }
        }
        return "";
    }

    /**
     * Scores placing _k on the empty cell (row, col) without writing to the group tables, using
     * the sides that _placetest just stored in _matchcase. It restarts _score, _numsides and
     * _owned, then adds enclosure points from probing _spirotest walks, a discard bonus, group
     * bonuses for two or three matched sides, and per-side points through _scorecheck, before
     * letting _cv adjust ownership. It zeroes matched types in _matchcase as it goes, so
     * _placetest must run again before the next call.
     */
    public static String _bigcheck(BA ba, int row, int col) throws Exception {
        _score = 0;
        _numsides = 0;
        _owned = 0;
        Common.LogImpl("38585242", "K = " + BA.NumberToString(_k), 0);
        Common.LogImpl("38585243", "@ BigCheck", 0);
        Common.LogImpl("38585244", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38585245", " ", 0);
        int jokerSides = 0;
        int oakSides = 0;
        int suitSides = 0;
        int oakRankSum = 0;
        int suitRankSum = 0;
        int newSuit = 0;
        // Tally the side types. A group reached from two sides adds its rank twice, since pointers
        // are not compared here.
        for (int side = 0; side <= 5; side++) {
            int[] sideCase = _matchcase[side];
            int type = sideCase[0];
            if (type == 1) {
                oakSides++;
                oakRankSum += _oak[sideCase[1]];
            } else if (type == 2) {
                suitSides++;
                int suitPtr = sideCase[1];
                int suitRank = _suit[suitPtr][0];
                suitRankSum += suitRank;
                // Rank 0 means the neighbour is not yet part of a run.
                if (suitRank == 0) {
                    newSuit = 1;
                }
            } else if (type == 3) {
                jokerSides++;
            }
        }
        int ownSide;
        _numsides = oakSides + suitSides + jokerSides;
        // Enclosure probing needs at least two matched sides.
        if (_numsides > 1) {
            int longestPath = 0;
            int secondOpen = 0;
            int firstOpen = -1;
            for (int side = 0; side <= 5; side++) {
                // A gap begins where a matched side is followed clockwise (mod 6) by an empty
                // side. Each gap starts a probe walk into the empty area beyond it.
                if (_matchcase[side][0] != 0) {
                    int next = (side + 1) % 6;
                    if (_matchcase[next][0] == 0) {
                        // occupy the cell temporarily while probing for an enclosed area
                        main._bigarray[row][col][0] = -1;
                        // The current _score is passed in the card position, which only affects
                        // the small end bonus inside _spirotest. Probe mode adds points but writes
                        // no score rows or highlights.
                        _spirotest(ba, row, col, next, _score, true);
                        main._bigarray[row][col][0] = 0;
                        if (_bazoom > longestPath) {
                            longestPath = _bazoom;
                        }
                        if (firstOpen == -1) {
                            firstOpen = side;
                        } else {
                            secondOpen = side;
                        }
                    }
                }
            }
            // When the two gaps are two sides apart, ownSide is two past the second gap; otherwise
            // it is two past the first, mod 6. Gaps at 1 and 3 give 5; gaps at 0 and 4 give 2; no
            // gap gives 2.
            if (secondOpen - firstOpen == 2) {
                secondOpen += 2;
                ownSide = secondOpen % 6;
            } else {
                firstOpen = Math.max(firstOpen, 0) + 2;
                ownSide = firstOpen % 6;
            }
            // A spot for the top discard (_choice 0) gets 21 points before any group bonus.
            if (_choice == 0) {
                _score += 21;
            }
            Common.LogImpl("38585311", "+21 @ Grab Discard Now", 0);
            Common.LogImpl("38585312", "Score = " + BA.NumberToString(_score), 0);
            // Joker adjustments. The labelled block lets the early exits skip the penalty, and the
            // tests read _bazoom as left by the most recent probe walk.
            jokerChecks:
            {
                // For a joker, when _pilgjokers is above 0 and not both _herzjokers is 2 and
                // _bazoom is above 4, a score under 60 becomes -1. When _bazoom is 1, a score of
                // exactly 40, or either hand minus one card being smaller than _herzjokers, leaves
                // the score as it is. Bonuses added later still build on the -1.
                if (_k > 52) {
                    if (_pilgjokers > 0 && (_herzjokers != 2 || _bazoom <= 4)) {
                        if (_bazoom == 1) {
                            if (_score == 40) {
                                break jokerChecks;
                            }
                            if (main._comphand.getSize() - 1 < _herzjokers) {
                                break jokerChecks;
                            }
                            if (main._livehand.getSize() - 1 < _herzjokers) {
                                break jokerChecks;
                            }
                        }
                        if (_score < 60) {
                            _score = -1;
                            Common.LogImpl("38585324", "HARD = -1 @ Backside SpiroTest", 0);
                            Common.LogImpl("38585325", "Score = " + BA.NumberToString(_score), 0);
                        }
                    }
                } else if (_herzjokers == 1 && _pilgjokers == 2 && _score < 60) {
                    if (_bazoom > 4) {
                        _score = -10;
                    }
                    Common.LogImpl("38585331", "-10 @ Bazoom > 4 ?", 0);
                    Common.LogImpl("38585332", "Score = " + BA.NumberToString(_score), 0);
                }
            }
        } else {
            // With one matched side, ownSide is 0.
            ownSide = 0;
        }
        // Fewer than two run sides: score the same-rank groups. Two lone same-rank sides (sum 0)
        // form a new three-card set for +5, and a sum of 2, one side in a pair and one lone, gives
        // +10.
        if (suitSides < 2) {
            if (oakSides == 2) {
                if (oakRankSum == 0) {
                    _score += 5;
                    Common.LogImpl("38585344", "+5 @ OakMatch = 2", 0);
                    Common.LogImpl("38585345", "Score = " + BA.NumberToString(_score), 0);
                } else if (oakRankSum == 2) {
                    _score += 10;
                    Common.LogImpl("38585348", "+10 @ OakMatch = 2", 0);
                    Common.LogImpl("38585349", "Score = " + BA.NumberToString(_score), 0);
                } else if (oakRankSum == 4) {
                    _score += 5;
                } else if (oakRankSum == 6) {
                    _score += 10;
                }
            } else if (oakSides == 3) {
                if (oakRankSum == 0) {
                    _score += 10;
                } else if (oakRankSum == 4) {
                    _score += 10;
                } else if (oakRankSum == 9) {
                    _score += 10;
                }
            }
            // The order around the clearing matters. With exactly one same-rank side, _scorecheck
            // runs before that side is cleared and so calls _oakcheck on it. With 0, 2 or 3 such
            // sides, they are cleared first and _scorecheck sees only run sides, since their group
            // was already scored above.
            if (oakSides == 1) {
                _scorecheck(ba, row, col);
            }
            for (int side = 0; side <= 5; side++) {
                if (_matchcase[side][0] == 1) {
                    _matchcase[side][0] = 0;
                }
            }
            if (oakSides != 1) {
                _scorecheck(ba, row, col);
            }
        } else if (suitSides == 2) {
            if (suitRankSum == 0) {
                _score += 10;
            } else if (newSuit == 1) {
                if (suitRankSum == 2) {
                    _score += 10;
                    Common.LogImpl("38585379", "+10 @ Set Splice", 0);
                    Common.LogImpl("38585380", "Score = " + BA.NumberToString(_score), 0);
                } else if (suitRankSum == 3 || suitRankSum == 4) {
                    _score += 20;
                    Common.LogImpl("38585387", "+20 @ Run Splice", 0);
                    Common.LogImpl("38585388", "Score = " + BA.NumberToString(_score), 0);
                } else if (suitRankSum == 11) {
                    _score += 60;
                    Common.LogImpl("38585383", "+60 @ Full Run Splice", 0);
                    Common.LogImpl("38585384", "Score = " + BA.NumberToString(_score), 0);
                } else {
                    _score += 10;
                    Common.LogImpl("38585391", "+10 @ Add On Splice", 0);
                    Common.LogImpl("38585392", "Score = " + BA.NumberToString(_score), 0);
                }
            } else if (newSuit == 0) {
                _score += 20;
                Common.LogImpl("38585397", "+20 @ Run Splice", 0);
                Common.LogImpl("38585398", "Score = " + BA.NumberToString(_score), 0);
                if (suitRankSum == 12) {
                    _score += 40;
                }
                Common.LogImpl("38585400", "+40 @ Full Run Splice", 0);
                Common.LogImpl("38585401", "Score = " + BA.NumberToString(_score), 0);
                if (suitRankSum == 24) {
                    _score += 80;
                }
            }
            // Run sides are cleared so that _scorecheck then scores only the same-rank sides.
            for (int side = 0; side <= 5; side++) {
                if (_matchcase[side][0] == 2) {
                    _matchcase[side][0] = 0;
                }
            }
            _scorecheck(ba, row, col);
        }
        // Only the discard-pile candidate at _skill above 1 is passed to _checkunder.
        if (_choice == 0 && _skill > 1) {
            mostCurrent._cv._checkunder(ba);
        }
        Common.LogImpl("38585415", "@ OwnCheck Call - - K = " + BA.NumberToString(_k), 0);
        // _owncheck runs only for exactly two matched sides. Three sides with _pilgjokers 0 at
        // _skill 3 mark the cell owned outright.
        if (_numsides == 2) {
            mostCurrent._cv._owncheck(ba, row, col, oakSides, suitSides, ownSide);
        }
        if (_numsides == 3 && _pilgjokers == 0 && _skill == 3) {
            _owned = 1;
        }
        return "";
    }

    /**
     * Commits placing card on (row, col) when it touches matched sides. It repeats _bigcheck's
     * tally and runs real _spirotest walks that record Hexagon or Loop rows and highlights. It
     * then creates or merges same-rank groups and runs through _oakupdate and _suitupdate, records
     * score types with _scoretable and loads highlights. Finally _scoretest applies the
     * single-side updates. _matchcase must hold this cell's sides from _placetest, and _score
     * restarts at 0.
     */
    public static String _bigchoose(BA ba, int row, int col, int card) throws Exception {
        _score = 0;
        // This resets _scoretypecount to 0, so each _scoretable call below writes from the first
        // row; _assignflashpairs indexes by that count.
        _clearscoretable(ba);
        int jokerSides = 0;
        int secondRun = 0;
        int oakPtr = 0;
        int hasNewSuit = 0;
        int oakSides = 0;
        int suitSides = 0;
        int oakRankSum = 0;
        int suitRankSum = 0;
        int firstRun = 0;
        // oakPtr ends as the last non-zero same-rank pointer seen. firstRun takes the first
        // non-zero run pointer, and secondRun the pointer of any other run side, including a lone
        // side with pointer 0.
        for (int side = 0; side <= 5; side++) {
            int[] sideCase = _matchcase[side];
            int type = sideCase[0];
            if (type == 1) {
                oakSides++;
                int ptr = sideCase[1];
                oakRankSum += _oak[ptr];
                if (ptr != 0) {
                    oakPtr = ptr;
                }
            } else if (type == 2) {
                suitSides++;
                int ptr = sideCase[1];
                int suitRank = _suit[ptr][0];
                // Both ends of one run count it once.
                if (ptr != firstRun) {
                    suitRankSum += suitRank;
                }
                if (suitRank == 0) {
                    hasNewSuit = 1;
                }
                if (ptr != 0 && firstRun == 0) {
                    firstRun = ptr;
                } else {
                    secondRun = ptr;
                }
            } else if (type == 3) {
                jokerSides++;
            }
        }
        // Each gap after a matched side, wrapping from side 5 to side 0, starts a walk that may
        // score an enclosed area. Here the walk writes score rows and highlights.
        if (oakSides + suitSides + jokerSides > 1) {
            for (int side = 0; side <= 4; side++) {
                if (_matchcase[side][0] != 0 && _matchcase[side + 1][0] == 0) {
                    _spirotest(ba, row, col, side + 1, card, false);
                }
            }
            if (_matchcase[5][0] != 0 && _matchcase[0][0] == 0) {
                _spirotest(ba, row, col, 0, card, false);
            }
        }
        if (suitSides < 2) {
            if (oakSides == 2) {
                if (oakRankSum == 0) {
                    // Take the first free group pointer. If all 26 are in use, oakPtr keeps its
                    // value from the tally.
                    for (int ptr = 1; ptr <= 26; ptr++) {
                        if (_oak[ptr] == 0) {
                            oakPtr = ptr;
                            break;
                        }
                    }
                    // Two lone same-rank neighbours plus the card make a three-card group: rank 3,
                    // +5, and a '3 of a Kind' row.
                    _oakupdate(ba, row, col, 3, oakPtr);
                    _score += 5;
                    _scoretable(ba, 0);
                } else if (oakRankSum == 2) {
                    // A sum of 2 means one side is in a pair and the other is lone, so the pair's
                    // pointer grows to rank 4 for +10.
                    _oakupdate(ba, row, col, 4, oakPtr);
                    _score += 10;
                    _scoretable(ba, 2);
                }
                // Highlights are loaded for oakPtr in layer 1 even when no group changed, as with
                // sums 4 or 6.
                _loadflashpairs(ba, 1, oakPtr, 0);
            } else if (oakSides == 3) {
                if (oakRankSum == 0) {
                    for (int ptr = 1; ptr <= 26; ptr++) {
                        if (_oak[ptr] == 0) {
                            oakPtr = ptr;
                            break;
                        }
                    }
                    // Three lone same-rank neighbours plus the card make four: rank 4, +10.
                    _oakupdate(ba, row, col, 4, oakPtr);
                    _score += 10;
                    _scoretable(ba, 2);
                }
                _loadflashpairs(ba, 1, oakPtr, 0);
            }
            // Same ordering as in _bigcheck. A single same-rank side is handed to _oakup by
            // _scoretest before it is cleared; otherwise the sides were merged above and are
            // cleared first.
            if (oakSides == 1) {
                _scoretest(ba, row, col);
            }
            for (int side = 0; side <= 5; side++) {
                if (_matchcase[side][0] == 1) {
                    _matchcase[side][0] = 0;
                }
            }
            if (oakSides != 1) {
                _scoretest(ba, row, col);
            }
        } else if (suitSides == 2) {
            if (suitRankSum == 0) {
                // Two lone same-suit neighbours: take the first free run pointer for the new run.
                for (int ptr = 1; ptr <= 26; ptr++) {
                    if (_suit[ptr][0] == 0) {
                        firstRun = ptr;
                        break;
                    }
                }
                // The two neighbours and the card become a three-card run, recorded as '3 Card
                // Set' and 'Splice'.
                _suitupdate(ba, row, col, 3, firstRun);
                _score += 10;
                _scoretable(ba, 1);
                _scoretable(ba, 7);
            } else if (hasNewSuit == 1) {
                // One lone side joins an existing run, so the new length is the old one plus the
                // lone card and the placed card, suitRankSum + 2. A run of 3 becomes 5 for +20; a
                // run of 11 becomes 13, a full run, for +55.
                _suitupdate(ba, row, col, suitRankSum + 2, firstRun);
                if (suitRankSum == 1) {
                    _score += 20;
                    _scoretable(ba, 3);
                    _scoretable(ba, 7);
                } else if (suitRankSum == 2) {
                    _score += 10;
                    _scoretable(ba, 1);
                    _scoretable(ba, 7);
                } else if (suitRankSum == 3 || suitRankSum == 4) {
                    _score += 20;
                    _scoretable(ba, 3);
                    _scoretable(ba, 7);
                } else if (suitRankSum == 11) {
                    _score += 55;
                    _scoretable(ba, 8);
                    _scoretable(ba, 7);
                } else {
                    _score += 10;
                    _scoretable(ba, 4);
                    _scoretable(ba, 7);
                }
            } else if (hasNewSuit == 0) {
                // both neighbouring runs exist: merge the second into the first
                int[] merged = _suit[firstRun];
                int penalty;
                // Splicing two runs where either is longer than 4 and the result stays under 13
                // costs 10 and records type 1 instead of 3. Runs of 5 and 4 give sum 9: -10, then
                // +20, for a run of 10.
                if ((merged[0] > 4 || _suit[secondRun][0] > 4) && suitRankSum < 12) {
                    _score -= 10;
                    penalty = 2;
                } else {
                    penalty = 0;
                }
                // The merged length counts both runs and the placed card. Its suit comes from
                // card, so card 17 gives floor(16 / 13) + 1 = 2.
                merged[0] = suitRankSum + 1;
                double cardIndex = card - 1;
                merged[1] = (int) (Common.Floor(cardIndex / 13.0) + 1.0);
                int[] absorbed = _suit[secondRun];
                // Freeing secondRun's entry is skipped when both sides belong to the same run;
                // otherwise the kept run would be erased.
                if (secondRun != firstRun) {
                    absorbed[0] = 0;
                    absorbed[1] = 0;
                }
                main._bigarray[row][col][2] = firstRun;
                // Relabels every cell of the absorbed run within the occupied area
                // (main._bigi_min..main._bigi_max and main._bigj_min..main._bigj_max) widened by
                // two cells, so layer 2 stays in step with _suit.
                int rowMax = main._bigi_max + 2;
                for (int r = main._bigi_min - 2; r <= rowMax; r++) {
                    int colMax = main._bigj_max + 2;
                    for (int c = main._bigj_min - 2; c <= colMax; c++) {
                        if (main._bigarray[r][c][2] == secondRun) {
                            main._bigarray[r][c][2] = firstRun;
                        }
                    }
                }
                // A combined 12 plus the card gives a 13-card full run: +55, with 'Full Run' and
                // 'Splice' rows.
                if (suitRankSum == 12) {
                    _score += 55;
                    _scoretable(ba, 8);
                    _scoretable(ba, 7);
                } else {
                    _score += 20;
                    _scoretable(ba, 3 - penalty);
                    _scoretable(ba, 7);
                }
            }
            // With a card, highlighting needs _scoretypecount of at least 2, which the paired
            // _scoretable calls in every branch above provide.
            _loadflashpairs(ba, 2, firstRun, card);
            for (int side = 0; side <= 5; side++) {
                if (_matchcase[side][0] == 2) {
                    _matchcase[side][0] = 0;
                }
            }
            _scoretest(ba, row, col);
        }
        return "";
    }

    /**
     * Draws a random card from main._deck into list. An empty deck is refilled by _sneakback from
     * every discard but the top one, but only when there are at least two discards and both hands
     * hold 9 or more cards, or when _sneaktotheend is set; otherwise nothing is drawn. A drawn
     * joker counts for the side whose turn it is, unless _discarddeal is set.
     */
    public static String _carddraw(BA ba, List list) throws Exception {
        if (main._deck.getSize() == 0) {
            if (main._discards.getSize() < 2) {
                return "";
            }
            if ((main._comphand.getSize() < 9 || main._livehand.getSize() < 9) && !_sneaktotheend) {
                return "";
            }
            _sneakback(ba);
        }
        // Common.Rnd excludes its upper bound, so pick is always a valid index.
        int pick = Common.Rnd(0, main._deck.getSize());
        int card = (int) BA.ObjectToNumber(main._deck.Get(pick));
        main._deck.RemoveAt(pick);
        list.Add(Integer.valueOf(card));
        if (card > 52 && !_discarddeal) {
            if (!main._herzturn) {
                _pilgjokers++;
            } else {
                _herzjokers++;
            }
        }
        return "";
    }

    /**
     * Sets _rub to 1 when (row, col) lies on a blocked column: on even rows where (col - offset)
     * mod 3 is 2, and on odd rows where it is 0; otherwise _rub is 0. With offset 0, row 2 col 5
     * and row 3 col 6 are both blocked. Java's remainder is negative when col - offset is
     * negative, so such cells are never blocked.
     */
    public static String _check4three(BA ba, int row, int col, int offset) throws Exception {
        _rub = 0;
        if (row % 2 == 0 && (col - offset) % 3 == 2) {
            _rub++;
        }
        if (row % 2 == 1 && (col - offset) % 3 == 0) {
            _rub++;
        }
        return "";
    }

    /**
     * Clears only layer 3, the path marks that _spirotest writes, over the full 57 by 57 grid.
     */
    public static String _clearbig3(BA ba) throws Exception {
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                main._bigarray[r][c][3] = 0;
            }
        }
        return "";
    }

    /**
     * Empties all four layers of every cell.
     */
    public static String _clearbigarray(BA ba) throws Exception {
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                for (int layer = 0; layer <= 3; layer++) {
                    main._bigarray[r][c][layer] = 0;
                }
            }
        }
        return "";
    }

    /**
     * Resets the board, the per-card entries of main._ijk, the side matches, all group and run
     * tables, the current cell and card, the joker counts, all five card lists and the
     * discard-selected flag.
     */
    public static String _clearcolls(BA ba) throws Exception {
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                for (int layer = 0; layer <= 3; layer++) {
                    main._bigarray[r][c][layer] = 0;
                }
            }
        }
        for (int card = 0; card <= 54; card++) {
            for (int a = 0; a <= 2; a++) {
                for (int b = 0; b <= 2; b++) {
                    main._ijk[card][a][b] = 0;
                }
            }
        }
        for (int side = 0; side <= 5; side++) {
            for (int field = 0; field <= 1; field++) {
                _matchcase[side][field] = 0;
            }
        }
        for (int ptr = 0; ptr <= 26; ptr++) {
            _oak[ptr] = 0;
            _suit[ptr][0] = 0;
            _suit[ptr][1] = 0;
        }
        _i = 0;
        _j = 0;
        _k = 0;
        _pilgjokers = 0;
        _herzjokers = 0;
        main._deck.Clear();
        main._livehand.Clear();
        main._comphand.Clear();
        main._discards.Clear();
        main._playlist.Clear();
        main._discardselected = false;
        return "";
    }

    /**
     * Zeroes every candidate list and every _compvals mark. A list ends at the first entry with
     * row and column 0, so stale entries would otherwise be read as moves.
     */
    public static String _clearcompcheck(BA ba) throws Exception {
        for (int slot = 0; slot <= 13; slot++) {
            for (int m = 0; m <= 300; m++) {
                for (int field = 0; field <= 5; field++) {
                    _compcheck[slot][m][field] = 0;
                }
            }
        }
        for (int slot = 0; slot <= 11; slot++) {
            _compvals[slot] = 0;
        }
        return "";
    }

    /**
     * Clears only field [0][1] of each card's main._ijk entry and leaves the rest.
     */
    public static String _clearijk(BA ba) throws Exception {
        for (int card = 0; card <= 54; card++) {
            main._ijk[card][0][1] = 0;
        }
        return "";
    }

    /**
     * Removes the first element equal to _k. Elements go through BA.ObjectToNumber, so numbers
     * kept as text also match, and the break is needed because removal shifts the later indices.
     */
    public static String _cleark(BA ba, List list) throws Exception {
        if (list.getSize() == 0) {
            return "";
        }
        int last = list.getSize() - 1;
        for (int n = 0; n <= last; n++) {
            if ((int) BA.ObjectToNumber(list.Get(n)) == _k) {
                list.RemoveAt(n);
                break;
            }
        }
        return "";
    }

    /**
     * Empties the current side's eight score rows and restarts _scoretypecount at 0.
     */
    public static String _clearscoretable(BA ba) throws Exception {
        _scoretypecount = 0;
        for (int n = 0; n <= 7; n++) {
            if (main._herzturn) {
                _scoretypeherz[n][0] = "";
                _scoretypeherz[n][1] = "";
                _scoretypeherz[n][2] = "";
            } else {
                _scoretypepilg[n][0] = "";
                _scoretypepilg[n][1] = "";
                _scoretypepilg[n][2] = "";
            }
        }
        return "";
    }

    /**
     * Collects candidate moves for _k into _compcheck[_choice], starting again at entry 0. Every
     * occupied cell that _testcase matches with _k goes to _test4match, which records each usable
     * empty neighbour. With an empty play list nothing is recorded, and the slot stays as cleared.
     */
    public static String _compturn(BA ba) throws Exception {
        int[] pointer = new int[1];
        if (main._playlist.getSize() == 0) {
            return "";
        }
        _matchcount = 0;
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                if (main._bigarray[r][c][0] != 0) {
                    _testcase(ba, r, c, _k, pointer);
                    if (_matchtype != 0) {
                        _test4match(ba, r, c);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Copies the board layers, main._ijk and the group tables into the undo copies when _restore
     * is false, or back from them when it is true. _saveundo and _undo set the flag before
     * calling.
     */
    public static String _copyarrays(BA ba) throws Exception {
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                for (int layer = 0; layer <= 3; layer++) {
                    if (!_restore) {
                        main._xba[r][c][layer] = main._bigarray[r][c][layer];
                    } else {
                        main._bigarray[r][c][layer] = main._xba[r][c][layer];
                    }
                }
            }
        }
        for (int card = 0; card <= 54; card++) {
            for (int a = 0; a <= 2; a++) {
                for (int b = 0; b <= 2; b++) {
                    if (!_restore) {
                        main._xijk[card][a][b] = main._ijk[card][a][b];
                    } else {
                        main._ijk[card][a][b] = main._xijk[card][a][b];
                    }
                }
            }
        }
        for (int ptr = 0; ptr <= 26; ptr++) {
            if (!_restore) {
                _xoak[ptr] = _oak[ptr];
                _xsuit[ptr][0] = _suit[ptr][0];
                _xsuit[ptr][1] = _suit[ptr][1];
            } else {
                _oak[ptr] = _xoak[ptr];
                _suit[ptr][0] = _xsuit[ptr][0];
                _suit[ptr][1] = _xsuit[ptr][1];
            }
        }
        return "";
    }

    /**
     * Empties target and then adds source's elements in their order.
     */
    public static String _copycoll(BA ba, List source, List target) throws Exception {
        target.Clear();
        int last = source.getSize() - 1;
        for (int n = 0; n <= last; n++) {
            target.Add(source.Get(n));
        }
        return "";
    }

    /**
     * Counts non-joker cards of card's rank (card % 13): _kcount in main._comphand and _xcount in
     * main._livehand. _xcount gets one more for a same-rank top discard when the discard itself is
     * being evaluated (_choice 0) and there is more than one discard. If either hand is empty,
     * both counts stay 0.
     */
    public static String _count_k(BA ba, int card) throws Exception {
        Common.LogImpl("38978435", " ", 0);
        Common.LogImpl("38978436", "@ Count_K", 0);
        Common.LogImpl("38978437", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38978438", " ", 0);
        _kcount = 0;
        _xcount = 0;
        if (main._comphand.getSize() != 0 && main._livehand.getSize() != 0) {
            int lastComp = main._comphand.getSize() - 1;
            for (int n = 0; n <= lastComp; n++) {
                // The below-53 test keeps jokers out; joker 53 has remainder 1 and would otherwise
                // count as an ace.
                if (BA.ObjectToNumber(main._comphand.Get(n)) < 53.0d && BA.ObjectToNumber(main._comphand.Get(n)) % 13.0d == ((double) (card % 13))) {
                    _kcount++;
                }
            }
            int lastLive = main._livehand.getSize() - 1;
            for (int n = 0; n <= lastLive; n++) {
                if (BA.ObjectToNumber(main._livehand.Get(n)) < 53.0d && BA.ObjectToNumber(main._livehand.Get(n)) % 13.0d == ((double) (card % 13))) {
                    _xcount++;
                }
            }
            if (_choice == 0 && main._discards.getSize() > 1 && BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == ((double) (card % 13))) {
                _xcount++;
            }
        }
        return "";
    }

    /**
     * _k goes onto the discards before its copy in list is removed. A joker leaves the count of
     * the side whose turn it is.
     */
    public static String _dumpdiscard(BA ba, List list) throws Exception {
        main._discards.Add(Integer.valueOf(_k));
        _cleark(ba, list);
        if (_k > 52) {
            if (main._herzturn) {
                _herzjokers--;
            } else {
                _pilgjokers--;
            }
        }
        return "";
    }

    /**
     * Appends each comma-terminated field of str to list as a String, and stops when no character
     * follows the last comma read. '3,17,' adds "3" and "17"; a section with no fields adds
     * nothing.
     */
    public static String _filllists(BA ba, String str, List list) throws Exception {
        int[] position = {-1};
        while (position[0] + 1 < str.length()) {
            list.Add(_pullbits(ba, str, position));
        }
        return "";
    }

    /**
     * Sets the first-run settings used when no saved hand exists: no jokers, skill 1, sort mode 3
     * for both hands, a wait time, the grid shown, two player names and fixed colour values.
     */
    public static String _generatedefaults(BA ba) throws Exception {
        _jokers = 0;
        _skill = 1;
        main._livesort = 3;
        main._compsort = 3;
        main._waittime = 500;
        main._showgrid = true;
        main._player1 = "New Player";
        main._player2 = "Herzog";
        main._f_clr = -5643271;
        main._h_clr = -7867140;
        main._p_clr = -7867140;
        main._d_clr = -2949147;
        main._z_clr = -14511364;
        main._lfld_clr = -4986628;
        main._btn_clr = -14353276;
        return "";
    }

    /**
     * Rebuilds the whole game from a string written by _savehand. The string is first cut into ten
     * '#'-terminated sections in the order they were written, and each section is then read field
     * by field with _pullbits from position -1. Settings must be read in exactly the written
     * order, including the eleven _futureval fields, or every later field shifts.
     */
    public static String _getbigvals(BA ba, String str) throws Exception {
        int[] position = new int[1];
        _clearbigarray(ba);
        main._deck.Clear();
        main._playlist.Clear();
        main._discards.Clear();
        main._comphand.Clear();
        main._livehand.Clear();
        position[0] = -1;
        String boardSection = _pullstrings(ba, str, position);
        String ijkSection = _pullstrings(ba, str, position);
        String oakSection = _pullstrings(ba, str, position);
        String suitSection = _pullstrings(ba, str, position);
        String deckSection = _pullstrings(ba, str, position);
        String playSection = _pullstrings(ba, str, position);
        String discardSection = _pullstrings(ba, str, position);
        String compSection = _pullstrings(ba, str, position);
        String liveSection = _pullstrings(ba, str, position);
        String settingsSection = _pullstrings(ba, str, position);
        position[0] = -1;
        // Board entries come five fields at a time: row, column, then layers 0, 1 and 2. Only
        // occupied cells were saved, and layer 3 stays cleared.
        while (position[0] + 1 < boardSection.length()) {
            int r = (int) Double.parseDouble(_pullbits(ba, boardSection, position));
            int c = (int) Double.parseDouble(_pullbits(ba, boardSection, position));
            main._bigarray[r][c][0] = (int) Double.parseDouble(_pullbits(ba, boardSection, position));
            main._bigarray[r][c][1] = (int) Double.parseDouble(_pullbits(ba, boardSection, position));
            main._bigarray[r][c][2] = (int) Double.parseDouble(_pullbits(ba, boardSection, position));
        }
        position[0] = -1;
        // Reads exactly 55 x 3 x 3 = 495 fields, which must all be present.
        for (int card = 0; card <= 54; card++) {
            for (int a = 0; a <= 2; a++) {
                for (int b = 0; b <= 2; b++) {
                    main._ijk[card][a][b] = (int) Double.parseDouble(_pullbits(ba, ijkSection, position));
                }
            }
        }
        position[0] = -1;
        // 27 group ranks follow, then 27 pairs of run length and suit.
        for (int ptr = 0; ptr <= 26; ptr++) {
            _oak[ptr] = (int) Double.parseDouble(_pullbits(ba, oakSection, position));
        }
        position[0] = -1;
        for (int ptr = 0; ptr <= 26; ptr++) {
            _suit[ptr][0] = (int) Double.parseDouble(_pullbits(ba, suitSection, position));
            _suit[ptr][1] = (int) Double.parseDouble(_pullbits(ba, suitSection, position));
        }
        // The list sections fill the five card lists with cards held as text.
        _filllists(ba, deckSection, main._deck);
        _filllists(ba, playSection, main._playlist);
        _filllists(ba, discardSection, main._discards);
        _filllists(ba, compSection, main._comphand);
        _filllists(ba, liveSection, main._livehand);
        position[0] = -1;
        // Numbers are parsed as double and truncated, so both '12' and '12.0' read as 12.
        main._livescore = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _livetotal = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._bestscore1 = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._compscore = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _comptotal = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._bestscore2 = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._prev_x = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._prev_y = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _v_offset = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _herzjokers = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _pilgjokers = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        // Booleans are converted with BA.ObjectToBoolean from the text that BA.ObjectToString
        // wrote.
        main._passplay = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._ppshow = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._liveshow = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._handname = _pullbits(ba, settingsSection, position);
        main._herzturn = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._playertwo = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._player1 = _pullbits(ba, settingsSection, position);
        main._player2 = _pullbits(ba, settingsSection, position);
        _jokers = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _skill = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._livesort = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._waittime = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        _scorelists = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._compshow = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._showgrid = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._compsort = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._f_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._p_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._h_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._d_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._z_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._lfld_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._btn_clr = (int) Double.parseDouble(_pullbits(ba, settingsSection, position));
        main._gameover = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        main._futureval = BA.ObjectToBoolean(_pullbits(ba, settingsSection, position));
        return "";
    }

    /**
     * Reads 35 comma-terminated integers into stats, which must hold at least 35 entries. The '#'
     * that _saveplayerstats writes after them is never reached.
     */
    public static String _getplayerstats(BA ba, int[] stats, String str) throws Exception {
        int[] position = new int[1];
        position[0] = -1;
        for (int n = 0; n <= 34; n++) {
            stats[n] = (int) Double.parseDouble(_pullbits(ba, str, position));
        }
        return "";
    }

    /**
     * Chooses the hand card to discard and leaves its 1-based slot in _hint_dump and its value in
     * _k. A card's cost is the size of its lowest and highest candidate scores in _compcheck, plus
     * the number of other same-rank cards and same-suit rank neighbours in list, plus 3 when
     * _compvals marks the slot. The lowest cost wins, with ties drawn at random. _compcheck and
     * _compvals must hold this turn's results, and list may hold at most 10 cards, matching
     * cardStats rows 1..10.
     */
    public static String _healthierdump(BA ba, List list) throws Exception {
        int[][] cardStats = new int[11][];
        for (int n = 0; n < 11; n++) {
            cardStats[n] = new int[5];
        }
        int[][] suitRuns = new int[4][];
        for (int n = 0; n < 4; n++) {
            suitRuns[n] = new int[2];
        }
        List candidates = new List();
        List fullRunSuits = new List();
        candidates.Initialize();
        fullRunSuits.Initialize();
        // For each suit 0..3, count the runs of that suit on the field and keep the length of the
        // last one found.
        for (int ptr = 0; ptr <= 26; ptr++) {
            for (int s = 0; s <= 3; s++) {
                if (_suit[ptr][1] == s + 1) {
                    suitRuns[s][0]++;
                    suitRuns[s][1] = _suit[ptr][0];
                }
            }
        }
        // A suit with a single run longer than 8 is listed, and its cards get cost -101 below, the
        // lowest possible.
        for (int s = 0; s <= 3; s++) {
            if (suitRuns[s][0] == 1 && suitRuns[s][1] > 8) {
                fullRunSuits.Add(Integer.valueOf(s));
                Common.LogImpl("38847393", "Full Run Possibility on the Field", 0);
            }
        }
        int size = list.getSize();
        // Starts above every total, jokers' 101 included, so a hand of jokers still has a lowest.
        int lowest = Integer.MAX_VALUE;
        for (int slot = 1; slot <= size; slot++) {
            cardStats[slot][4] = (int) BA.ObjectToNumber(list.Get(slot - 1));
            int minScore = 0;
            int maxScore = 0;
            // minScore and maxScore both start at 0, so a card whose candidates are all positive
            // keeps a minimum of 0.
            for (int m = 0; m <= 300; m++) {
                int[] entry = _compcheck[slot][m];
                if (entry[0] == 0 && entry[1] == 0) {
                    break;
                }
                if (entry[2] < minScore) {
                    minScore = entry[2];
                }
                if (entry[2] > maxScore) {
                    maxScore = entry[2];
                }
            }
            cardStats[slot][0] = minScore;
            cardStats[slot][1] = maxScore;
            int card = (int) BA.ObjectToNumber(list.Get(slot - 1));
            // sameRank starts at -1 because the scan also meets the card itself.
            int sameRank = -1;
            int last = list.getSize() - 1;
            int neighbours = 0;
            for (int m = 0; m <= last; m++) {
                int other = (int) BA.ObjectToNumber(list.Get(m));
                int rank = card % 13;
                if (other % 13 == rank) {
                    sameRank++;
                }
                // Rank neighbours wrap within a suit. An ace (rank 1) is next to card + 1 and to
                // its king at card + 12, and a king (rank 0) is next to card - 1 and to its ace at
                // card - 12. Card 14 counts 15 and 26; card 26 counts 25 and 14.
                if (rank == 1) {
                    if (other == card + 1 || other == card + 12) {
                        neighbours++;
                    }
                } else if (rank == 0) {
                    if (other == card - 1 || other == card - 12) {
                        neighbours++;
                    }
                } else if (other == card - 1 || other == card + 1) {
                    neighbours++;
                }
            }
            cardStats[slot][2] = sameRank + neighbours;
            // Example: candidate scores from -5 to 20, one other card of the rank and one
            // neighbour give 5 + 20 + 2 = 27, or 30 when _compvals marks the slot.
            cardStats[slot][3] = Common.Abs(cardStats[slot][0]) + Common.Abs(cardStats[slot][1]) + cardStats[slot][2];
            if (_compvals[slot] < 0) {
                cardStats[slot][3] += 3;
            }
            // Jokers cost 101, so one is picked only when no card costs less.
            if (card > 52) {
                cardStats[slot][3] = 101;
            }
            int lastSuit = fullRunSuits.getSize() - 1;
            for (_i = 0; _i <= lastSuit; _i++) {
                if ((card - 1) / 13 == BA.ObjectToNumber(fullRunSuits.Get(_i))) {
                    cardStats[slot][3] = -101;
                }
            }
            if (cardStats[slot][3] < lowest) {
                lowest = cardStats[slot][3];
            }
        }
        int handSize = list.getSize();
        for (int slot = 1; slot <= handSize; slot++) {
            if (lowest == cardStats[slot][3]) {
                candidates.Add(Integer.valueOf(slot));
            }
        }
        // Several slots can share the lowest cost, and one is drawn at random.
        _hint_dump = (int) BA.ObjectToNumber(candidates.Get(Common.Rnd(0, candidates.getSize())));
        Common.LogImpl("38847445", "Hint_Dump = " + BA.NumberToString(_hint_dump), 0);
        _k = (int) BA.ObjectToNumber(list.Get(_hint_dump - 1));
        Common.LogImpl("38847447", "K = " + BA.NumberToString(_k), 0);
        _aryedoompin = true;
        return "";
    }

    /**
     * Plays the computer's turn. On an empty play list it places a random non-joker from
     * main._comphand one row past main._herzfirst_x and draws. Otherwise it evaluates the top
     * discard as slot 0 and each hand card as slots 1..n through _compturn, picks with _selectcell
     * and may pick again without the discard. It then either discards through _healthierdump and
     * _dumpdiscard, or has main place the card through Place_Card and draws a replacement only
     * when a hand card was played.
     */
    public static String _herzogsturn(BA ba) throws Exception {
        int savedSkill;
        // Per-turn state is reset first, because the evaluation methods add to _score and append
        // to _compcheck.
        _predump = 0;
        _choice = 0;
        _nopile = false;
        _goround = 0;
        main._discardselected = false;
        _herzdump = false;
        _bruteforcesolution = false;
        _matchcount = 0;
        _score = 0;
        _clearijk(ba);
        // A hand above 10 cards only raises a message box, and the turn goes on.
        if (main._comphand.getSize() > 10) {
            Common.MsgboxAsync(BA.ObjectToCharSequence("CompHand Size"), BA.ObjectToCharSequence("Herzog has " + BA.NumberToString(main._comphand.getSize()) + " cards!"), ba.processBA == null ? ba : ba.processBA);
        }
        // First card of the game: draw random slots until a non-joker comes up. _choice is the
        // 1-based slot that Place_Card uses.
        if (main._playlist.getSize() == 0) {
            _i = main._herzfirst_x + 1;
            _j = main._herzfirst_y;
            _k = 53;
            int pick = 0;
            while (_k > 52) {
                pick = Common.Rnd(0, main._comphand.getSize());
                _k = (int) BA.ObjectToNumber(main._comphand.Get(pick));
            }
            _choice = pick + 1;
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, main.getObject(), "Place_Card");
            _carddraw(ba, main._comphand);
            return "";
        }
        // Candidate lists must be empty before _compturn appends to them.
        _clearcompcheck(ba);
        if (_skill > 1) {
            // Near the end of a hand the depth is lowered while evaluating. It applies when
            // main._comphand has 1 card (2 when _herzjokers exceeds _pilgjokers) or main._livehand
            // has 1. _skill becomes 1 or 2 and is restored below.
            if (main._comphand.getSize() == (_herzjokers > _pilgjokers ? 2 : 1) || main._livehand.getSize() == 1) {
                savedSkill = _skill;
                _skill = main._comphand.getSize() == 1 ? 1 : 2;
            } else {
                savedSkill = 0;
            }
        } else {
            savedSkill = 0;
        }
        // Slot 0 is the top discard. With no discards, _nopile is set and slot 0 stays empty.
        if (main._discards.getSize() != 0) {
            _k = (int) BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1));
            _compturn(ba);
        } else {
            _nopile = true;
        }
        int size = main._comphand.getSize();
        // The shared _choice is the loop variable because _test4match files each candidate under
        // _compcheck[_choice].
        for (_choice = 1; _choice <= size; _choice++) {
            _k = (int) BA.ObjectToNumber(main._comphand.Get(_choice - 1));
            _compturn(ba);
            // Jokers get the -30 mark after their evaluation.
            if (_k > 52) {
                _compvals[_choice] = -30;
            }
        }
        _selectcell(ba, main._comphand.getSize());
        // When the discard was chosen, three rules in order decide whether to choose again from
        // slot 1. Re-pick if the hand has fewer than 10 cards and the score is below 20. Keep the
        // discard if the hand has fewer than 10, is smaller than main._livehand minus one and
        // scored above 3. Always re-pick with one card left and _comptotal above _livetotal. Eight
        // cards against twelve with score 10 keeps the discard.
        if (_choice == 0) {
            if (main._comphand.getSize() < 10 && _score < 20) {
                _goround = 1;
            }
            if (main._comphand.getSize() < 10 && main._comphand.getSize() < main._livehand.getSize() - 1 && _score > 3) {
                _goround = 0;
            }
            if (main._comphand.getSize() == 1 && _comptotal > _livetotal) {
                _goround = 1;
            }
            if (_goround == 1) {
                main._discardselected = false;
                _selectcell(ba, main._comphand.getSize());
            }
        }
        // Restores the depth that was lowered for the end of the hand.
        if (savedSkill > 0) {
            _skill = savedSkill;
        }
        // Hand size before any discard, kept in _predump.
        _predump = main._comphand.getSize();
        // No playable move: discard the cheapest card, have main show it, and end the hand when
        // main._comphand is then empty.
        if (_choice == -1) {
            _healthierdump(ba, main._comphand);
            _herzchoice = _k;
            _dumpdiscard(ba, main._comphand);
            _herzdump = true;
            main._prev_x = -1;
            main._prev_y = -1;
            Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, main.getObject(), "Herz_Discard");
            Common.LogImpl("38192102", "#### Comp Discard = ##########  " + main._deckup[_k].replace(".png", "") + "  ##########", 0);
            if (main._comphand.getSize() == 0) {
                Common.CallSubNew(ba.processBA != null ? ba.processBA : ba, main.getObject(), "HandOver");
            }
            return "";
        }
        // Taking the discard is signalled to Place_Card through main._discardselected, which is
        // cleared again after the call.
        if (_choice == 0) {
            main._discardselected = true;
        }
        Common.CallSubNew(ba.processBA == null ? ba : ba.processBA, main.getObject(), "Place_Card");
        if (_choice > 0) {
            _carddraw(ba, main._comphand);
        }
        main._discardselected = false;
        // The placed cell is kept in _herz_i and _herz_j.
        _herz_i = _i;
        _herz_j = _j;
        return "";
    }

    /**
     * Runs the same selection for main._livehand by swapping the two hands and the joker counts at
     * _skill 3, then restores them. The results are _hint_i, _hint_j, _hint_dump and the logged
     * hint. An exception between the swap and the restore would leave the hands exchanged.
     */
    public static String _hints(BA ba) throws Exception {
        List liveCopy = new List();
        List compCopy = new List();
        _aryedoompin = false;
        _choice = 0;
        _goround = 0;
        liveCopy.Initialize();
        compCopy.Initialize();
        // evaluate the player's hand as if it were the computer's
        _copycoll(ba, main._livehand, liveCopy);
        _copycoll(ba, main._comphand, compCopy);
        _copycoll(ba, compCopy, main._livehand);
        _copycoll(ba, liveCopy, main._comphand);
        // Joker counts are swapped along with the hands, so the joker rules treat the player as
        // the computer side.
        int savedHerzJokers = _herzjokers;
        int savedPilgJokers = _pilgjokers;
        _herzjokers = savedPilgJokers;
        _pilgjokers = savedHerzJokers;
        // Hints always search at full depth, and the previous depth is restored at the end.
        int savedSkill = _skill;
        _skill = 3;
        _hint_i = 0;
        _hint_j = 0;
        _hint_dump = 0;
        Common.LogImpl("38323102", "@ Hints", 0);
        _hinter = true;
        _clearcompcheck(ba);
        int endSkill;
        // _skill is 3 here, so this always enters; the end-of-hand test is either hand at 1 card.
        if (_skill > 1) {
            if (main._comphand.getSize() == 1 || main._livehand.getSize() == 1) {
                endSkill = _skill;
                _skill = main._comphand.getSize() == 1 ? 1 : 2;
            } else {
                endSkill = 0;
            }
        } else {
            endSkill = 0;
        }
        // As in _herzogsturn, slot 0 is the top discard and each hand card follows.
        if (main._discards.getSize() != 0) {
            _k = (int) BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1));
            _compturn(ba);
        } else {
            _nopile = true;
        }
        int size = main._comphand.getSize();
        for (_choice = 1; _choice <= size; _choice++) {
            _k = (int) BA.ObjectToNumber(main._comphand.Get(_choice - 1));
            _compturn(ba);
            if (_k > 52) {
                _compvals[_choice] = -30;
            }
        }
        _selectcell(ba, main._comphand.getSize());
        if (_choice == 0) {
            if (main._comphand.getSize() < 10 && _score < 20) {
                _goround = 1;
            }
            if (main._comphand.getSize() < 10 && main._comphand.getSize() < main._livehand.getSize() - 1 && _score > 3) {
                _goround = 0;
            }
            // Totals are not swapped with the hands, so this test is mirrored: the player's
            // _livetotal above _comptotal triggers the re-pick.
            if (main._comphand.getSize() == 1 && _livetotal > _comptotal) {
                _goround = 1;
            }
            if (_goround == 1) {
                main._discardselected = false;
                _selectcell(ba, main._comphand.getSize());
            }
        }
        if (endSkill > 0) {
            _skill = endSkill;
        }
        _predump = main._comphand.getSize();
        Common.LogImpl("38323151", "Choice = " + BA.NumberToString(_choice), 0);
        // With no playable move, _healthierdump sets _k and _hint_dump to the card to discard, but
        // nothing is discarded.
        if (_choice == -1) {
            _healthierdump(ba, main._comphand);
        }
        _hint_i = _i;
        _hint_j = _j;
        Common.LogImpl("38323158", " ", 0);
        Common.LogImpl("38323159", "I = " + BA.NumberToString(_hint_i), 0);
        Common.LogImpl("38323160", "J = " + BA.NumberToString(_hint_j), 0);
        String hint;
        // Hint text is the name of the chosen hand card, the top discard's name when the discard
        // was chosen, or 'Discard' plus the name of the card to discard. The '.png' suffix is
        // stripped from the names in main._deckup.
        if (_choice > 0) {
            hint = main._deckup[_k].replace(".png", "");
        } else if (_choice == 0) {
            hint = main._deckup[(int) BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))].replace(".png", "");
        } else {
            hint = "Discard " + main._deckup[_k].replace(".png", "");
        }
        Common.LogImpl("38323172", "#### Hint = ##########  " + hint + "  ##########", 0);
        Common.LogImpl("38323173", " ", 0);
        // Hands, joker counts and depth go back to their saved values, which undoes the swap.
        _copycoll(ba, compCopy, main._comphand);
        _copycoll(ba, liveCopy, main._livehand);
        _herzjokers = savedHerzJokers;
        _pilgjokers = savedPilgJokers;
        _skill = savedSkill;
        _hinter = false;
        return "";
    }

    /**
     * Final filter for a joker move. _score is kept above 29; from 20 to 29 it is kept at _skill 1
     * or when either hand's size minus one is below _herzjokers. Everything else becomes -2.
     * Scores 38..43 with _herzjokers 1, _pilgjokers 2 and three sides become -2 before those
     * rules.
     */
    public static String _jokercheck(BA ba) throws Exception {
        Common.LogImpl("39043970", " ", 0);
        Common.LogImpl("39043971", "@ JokerCheck", 0);
        Common.LogImpl("39043972", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("39043973", " ", 0);
        int score = _score;
        if (score > 37 && score < 44 && _herzjokers == 1 && _pilgjokers == 2 && _numsides == 3) {
            _score = -2;
            return "";
        }
        if (score > 29) {
            return "";
        }
        if (score > 19 && _skill == 1) {
            return "";
        }
        if (score > 19) {
            if (main._comphand.getSize() - 1 < _herzjokers) {
                return "";
            }
            if (main._livehand.getSize() - 1 < _herzjokers) {
                return "";
            }
        }
        _score = -2;
        return "";
    }

    /**
     * Collects every cell whose given layer (1 for same-rank groups, 2 for runs) equals pointer,
     * within the occupied area widened by two cells, and passes them with card to
     * _assignflashpairs.
     */
    public static String _loadflashpairs(BA ba, int layer, int pointer, int card) throws Exception {
        List list = new List();
        list.Initialize();
        int rowMax = main._bigi_max + 2;
        for (int r = main._bigi_min - 2; r <= rowMax; r++) {
            int colMax = main._bigj_max + 2;
            for (int c = main._bigj_min - 2; c <= colMax; c++) {
                if (main._bigarray[r][c][layer] == pointer) {
                    list.Add(mostCurrent._dr2._createijpair(ba, r, c));
                }
            }
        }
        _assignflashpairs(ba, list, card);
        return "";
    }

    /**
     * Writes into cellOut the neighbour of (row, col) in direction dir on a grid where the
     * diagonal neighbours shift with the row's parity. Directions 0 and 3 stay on the row at
     * columns -1 and +1, 1 and 2 go to row + 1, and 4 and 5 go to row - 1. From row 4 col 7, dir 1
     * gives (5, 6) and dir 2 gives (5, 7); from row 5 col 7 they give (6, 7) and (6, 8).
     * Directions d and (d + 3) mod 6 are opposite, and any other dir leaves cellOut unchanged.
     */
    public static String _newij(BA ba, int dir, int row, int col, int[] cellOut) throws Exception {
        if (dir == 0) {
            cellOut[0] = row;
            cellOut[1] = col - 1;
        } else if (dir == 1) {
            cellOut[0] = row + 1;
            cellOut[1] = (col + (row % 2)) - 1;
        } else if (dir == 2) {
            cellOut[0] = row + 1;
            cellOut[1] = col + (row % 2);
        } else if (dir == 3) {
            cellOut[0] = row;
            cellOut[1] = col + 1;
        } else if (dir == 4) {
            cellOut[0] = row - 1;
            cellOut[1] = col + (row % 2);
        } else if (dir == 5) {
            cellOut[0] = row - 1;
            cellOut[1] = (col + (row % 2)) - 1;
        }
        return "";
    }

    /**
     * Scores placing _k beside the same-rank cell (row, col) without changing any group. It uses
     * _kplayed and, at _skill above 1, _kcount and _xcount. It returns after the first rule that
     * applies.
     */
    public static String _oakcheck(BA ba, int row, int col, int placedRow, int placedCol) throws Exception {
        Common.LogImpl("38716298", " ", 0);
        Common.LogImpl("38716299", "@ OakCheck", 0);
        Common.LogImpl("38716300", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38716301", " ", 0);
        // _q is the neighbour's same-rank pointer. _oak[_q] is 0 when the neighbour has no group,
        // 2 for a pair and 3 for three of a kind.
        _q = main._bigarray[row][col][1];
        _playcount(ba, _k);
        // At _skill 1 the hand counts are not refreshed, but every branch that reads them returns
        // first at that skill.
        if (_skill > 1) {
            _count_k(ba, _k);
        }
        noOakYet:
        {
            // Lone neighbour, so the card would make a pair. _kcount counts that rank in the
            // computer's hand, _kplayed on the field and in buried discards, and _xcount in the
            // player's hand.
            if (_oak[_q] == 0) {
                int suitRank = _suit[main._bigarray[row][col][2]][0];
                if (_skill == 3 && suitRank == 4) {
                    mostCurrent._cv._kappa4run(ba, row, col, placedRow, placedCol, _k);
                }
                // At _skill 1 a lone same-rank neighbour adds nothing.
                if (_skill == 1) {
                    return "";
                }
                int kCount = _kcount;
                if (kCount == 3) {
                    _score += 9;
                    Common.LogImpl("38716317", "+9 @ Rank = 0 and 3OAK in CompHand", 0);
                    Common.LogImpl("38716318", "Score = " + BA.NumberToString(_score), 0);
                    return "";
                }
                int kPlayed = _kplayed;
                if (kPlayed == 3) {
                    return "";
                }
                // Two of the rank already played: with one more in hand, the top discard decides,
                // giving +4 if it is _k itself and -5 if it is another card of the rank.
                if (kPlayed == 2) {
                    if (kCount == 2) {
                        _score += 4;
                        Common.LogImpl("38716327", "+4 @ 2OAK Played and 2OAK in CompHand", 0);
                        Common.LogImpl("38716328", "Score = " + BA.NumberToString(_score), 0);
                        return "";
                    }
                    if (kCount == 1 && main._discards.getSize() > 0) {
                        if (_k == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                            _score += 4;
                            Common.LogImpl("38716334", "+4 @ 2OAK Played, 1OAK in CompHand and K is Discard", 0);
                            Common.LogImpl("38716335", "Score = " + BA.NumberToString(_score), 0);
                            return "";
                        }
                        if (BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == _k % 13) {
                            _score -= 5;
                            Common.LogImpl("38716339", "-5 @ 2OAK Played, 1OAK in CompHand and KMod 13 is Discard", 0);
                            Common.LogImpl("38716340", "Score = " + BA.NumberToString(_score), 0);
                            if (_compvals[_choice] > -5) {
                                _compvals[_choice] = -5;
                            }
                            return "";
                        }
                    }
                    // Breaking out of noOakYet skips to the later checks, none of which applies
                    // while _oak[_q] is 0, so only the closing log lines follow.
                    if (_xcount <= 0 && main._comphand.getSize() >= 6) {
                        break noOakYet;
                    }
                    _score -= 5;
                    Common.LogImpl("38716348", "-5 @ 2OAK Played, 1OAK in LiveHand", 0);
                    Common.LogImpl("38716349", "Score = " + BA.NumberToString(_score), 0);
                    if (_compvals[_choice] > -5) {
                        _compvals[_choice] = -5;
                    }
                    return "";
                }
                if (kCount == 2) {
                    if (main._discards.getSize() > 0) {
                        if (_k == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                            _score += 9;
                            Common.LogImpl("38716357", "+9 @ 1OAK Played, 2OAK in CompHand, K is Discard", 0);
                            Common.LogImpl("38716358", "Score = " + BA.NumberToString(_score), 0);
                            return "";
                        }
                        if (BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == _k % 13) {
                            _score -= 5;
                            Common.LogImpl("38716362", "-5 @ 1OAK Played, 2OAK in CompHand and KMod 13 is Discard", 0);
                            Common.LogImpl("38716363", "Score = " + BA.NumberToString(_score), 0);
                            if (_compvals[_choice] > -5) {
                                _compvals[_choice] = -5;
                            }
                            return "";
                        }
                    }
                    // With at least four cards in the computer's hand and three in the player's,
                    // the pair is neutral, or +3 at _skill 3.
                    if (main._comphand.getSize() >= 4 && main._livehand.getSize() >= 3) {
                        if (_skill == 3) {
                            _score += 3;
                        }
                        Common.LogImpl("38716376", "+3 @ 1OAK Played, 2OAK in CompHand [Skull = 3]", 0);
                        Common.LogImpl("38716377", "Score = " + BA.NumberToString(_score), 0);
                        break noOakYet;
                    }
                    _score -= 5;
                    Common.LogImpl("38716370", "-5 @ CompHand < 4 , LiveHand < 3", 0);
                    Common.LogImpl("38716371", "Score = " + BA.NumberToString(_score), 0);
                    if (_compvals[_choice] > -5) {
                        _compvals[_choice] = -5;
                    }
                    return "";
                }
                if (kCount == 1) {
                    if (main._discards.getSize() > 0) {
                        if (_k == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                            if (main._comphand.getSize() >= 6 && _xcount <= 0) {
                                _score += 3;
                                Common.LogImpl("38716389", "+3 @ 1OAK Played, 1OAK in CompHand", 0);
                                Common.LogImpl("38716390", "Score = " + BA.NumberToString(_score), 0);
                            } else {
                                _score -= 5;
                                Common.LogImpl("38716384", "-5 @ 1OAK Played, 1OAK in CompHand, Discard is K and 1OAK in LiveHand [or]", 0);
                                Common.LogImpl("38716385", "Score = " + BA.NumberToString(_score), 0);
                                if (_compvals[_choice] > -5) {
                                    _compvals[_choice] = -5;
                                }
                            }
                            return "";
                        }
                        if (BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == _k % 13) {
                            _score -= 5;
                            Common.LogImpl("38716395", "-5 @ 1OAK Played, 1OAK in CompHand and KMod 13 is Discard", 0);
                            Common.LogImpl("38716396", "Score = " + BA.NumberToString(_score), 0);
                            return "";
                        }
                    }
                    // With no card of the rank in the player's hand, the pair leaves the score
                    // unchanged.
                    if (_xcount > 0) {
                        _score -= 5;
                        Common.LogImpl("38716402", "-5 @ 1OAK Played, 1OAK in CompHand and Oak(s) in LiveHand", 0);
                        Common.LogImpl("38716403", "Score = " + BA.NumberToString(_score), 0);
                        if (_compvals[_choice] > -5) {
                            _compvals[_choice] = -5;
                        }
                        return "";
                    }
                } else {
                    // No card of the rank in the computer's hand: the pair is neutral only when
                    // the player holds none and the computer keeps at least six cards.
                    if (_xcount <= 0 && main._comphand.getSize() >= 6) {
                        break noOakYet;
                    }
                    _score -= 5;
                    Common.LogImpl("38716409", "-5 @ OAK(s) in LiveHand", 0);
                    Common.LogImpl("38716410", "Score = " + BA.NumberToString(_score), 0);
                    if (_compvals[_choice] > -5) {
                        _compvals[_choice] = -5;
                    }
                }
            }
        }
        // Neighbour in a pair, so the card would make three of a kind.
        threeOak:
        {
            if (_oak[_q] == 2) {
                if (_skill == 1) {
                    _score += 5;
                    Common.LogImpl("38716419", "+5 @ 3OAK [Skill = 1]", 0);
                    Common.LogImpl("38716420", "Score = " + BA.NumberToString(_score), 0);
                    return "";
                }
                if (_kplayed == 3) {
                    _score += 4;
                    Common.LogImpl("38716426", "+4 @ 3OAK, 3OAK played", 0);
                    Common.LogImpl("38716427", "Score = " + BA.NumberToString(_score), 0);
                    return "";
                }
                int kCount = _kcount;
                if (kCount == 2) {
                    _score += 10;
                    Common.LogImpl("38716433", "+10 @ 3OAK, 2OAK in COmpHand", 0);
                    Common.LogImpl("38716434", "Score = " + BA.NumberToString(_score), 0);
                    return "";
                }
                if (kCount == 1 && main._discards.getSize() > 0) {
                    if (_k == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                        _score += 15;
                        Common.LogImpl("38716440", "+15 @ 3OAK, 1OAK in CompHand, K is Discard", 0);
                        Common.LogImpl("38716441", "Score = " + BA.NumberToString(_score), 0);
                        return "";
                    }
                    if (BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == _k % 13) {
                        _score -= 5;
                        Common.LogImpl("38716445", "-5 @ 3OAK, 1OAK in CompHand, K Mod 13 is Discard", 0);
                        Common.LogImpl("38716446", "Score = " + BA.NumberToString(_score), 0);
                        if (_compvals[_choice] > -5) {
                            _compvals[_choice] = -5;
                        }
                        return "";
                    }
                }
                // With no card of the rank in the player's hand and at least six in the
                // computer's, the set is worth +4. For a spot taken from the top discard with more
                // than one discard, a same-rank top discard gives -5 instead, and a single discard
                // changes nothing.
                if (_xcount <= 0 && main._comphand.getSize() >= 6) {
                    if (_choice == 0) {
                        if (main._discards.getSize() > 1) {
                            if (BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == _k % 13) {
                                _score -= 5;
                                Common.LogImpl("38716462", "-5 @ 1OAK in CompHand, K Mod 13 is Discard [??]", 0);
                                Common.LogImpl("38716463", "Score = " + BA.NumberToString(_score), 0);
                                if (_compvals[_choice] > -5) {
                                    _compvals[_choice] = -5;
                                }
                            } else {
                                _score += 4;
                                Common.LogImpl("38716467", "+4 @ 3OAK, No OAK in CompHand or LiveHand, K is Discard [??]", 0);
                                Common.LogImpl("38716468", "Score = " + BA.NumberToString(_score), 0);
                            }
                        }
                        break threeOak;
                    }
                    _score += 4;
                    Common.LogImpl("38716473", "+4 @ 3OAK, No OAK in CompHand or LiveHand", 0);
                    Common.LogImpl("38716474", "Score = " + BA.NumberToString(_score), 0);
                    break threeOak;
                }
                _score -= 5;
                Common.LogImpl("38716454", "-5 @ 3OAK, OAK(s) in LiveHand", 0);
                Common.LogImpl("38716455", "Score = " + BA.NumberToString(_score), 0);
                if (_compvals[_choice] > -5) {
                    _compvals[_choice] = -5;
                }
                return "";
            }
        }
        // Neighbour in a three-card group: completing four of a kind adds 10.
        if (_oak[_q] == 3) {
            _score += 10;
        }
        Common.LogImpl("38716479", "+10 @ 4OAK", 0);
        Common.LogImpl("38716480", "Score = " + BA.NumberToString(_score), 0);
        return "";
    }

    /**
     * Commits one same-rank neighbour at (row, col) for the card placed at (placedRow, placedCol).
     * If either cell already has a pointer, _oak at the neighbour's pointer grows by one, scoring
     * +5 as '3 of a Kind' at 3 and +10 as '4 of a Kind' at 4. Otherwise the first free pointer
     * becomes a new pair of rank 2. The placed cell then takes the neighbour's pointer, and groups
     * of three or more are highlighted.
     */
    public static String _oakup(BA ba, int row, int col, int placedRow, int placedCol) throws Exception {
        _q = 0;
        _q = main._bigarray[row][col][1];
        Common.LogImpl("37667725", "Oak Pointer = " + BA.NumberToString(_q), 0);
        if (_q != 0 || main._bigarray[placedRow][placedCol][1] != 0) {
            _oak[_q]++;
            if (_oak[_q] == 3) {
                _score += 5;
                _scoretable(ba, 0);
            }
            if (_oak[_q] == 4) {
                _score += 10;
                _scoretable(ba, 2);
            }
        } else {
            for (int ptr = 1; ptr <= 26; ptr++) {
                if (_oak[ptr] == 0) {
                    main._bigarray[row][col][1] = ptr;
                    _q = ptr;
                    _oak[ptr] = 2;
                    break;
                }
            }
        }
        Common.LogImpl("37667748", "Oak Pointer = " + BA.NumberToString(_q), 0);
        Common.LogImpl("37667749", "Oak Rank = " + BA.NumberToString(_oak[_q]), 0);
        Common.LogImpl("37667750", " ", 0);
        main._bigarray[placedRow][placedCol][1] = main._bigarray[row][col][1];
        if (_oak[_q] > 2) {
            _loadflashpairs(ba, 1, _q, 0);
        }
        return "";
    }

    /**
     * Sets the placed cell's layer-1 pointer and the group's rank. Each same-rank side whose
     * pointer was 0 gets the same pointer, so lone neighbours join the group, while sides that
     * already had one keep it.
     */
    public static String _oakupdate(BA ba, int row, int col, int rank, int pointer) throws Exception {
        main._bigarray[row][col][1] = pointer;
        _oak[pointer] = rank;
        if (_matchcase[0][0] == 1 && _matchcase[0][1] == 0) {
            main._bigarray[row][col - 1][1] = pointer;
        }
        if (_matchcase[1][0] == 1 && _matchcase[1][1] == 0) {
            main._bigarray[row + 1][(row % 2) + col - 1][1] = pointer;
        }
        if (_matchcase[2][0] == 1 && _matchcase[2][1] == 0) {
            main._bigarray[row + 1][(row % 2) + col][1] = pointer;
        }
        if (_matchcase[3][0] == 1 && _matchcase[3][1] == 0) {
            main._bigarray[row][col + 1][1] = pointer;
        }
        if (_matchcase[4][0] == 1 && _matchcase[4][1] == 0) {
            main._bigarray[row - 1][(row % 2) + col][1] = pointer;
        }
        if (_matchcase[5][0] == 1 && _matchcase[5][1] == 0) {
            main._bigarray[row - 1][col + (row % 2) - 1][1] = pointer;
        }
        return "";
    }

    /**
     * Rebuilds list in place: a cell that occurs four or more times is dropped, and one copy of
     * every other cell is kept in first-seen order. A cell listed twice stays once; one listed
     * four times disappears.
     */
    public static String _paintlistcull(BA ba, List list) throws Exception {
        List kept = new List();
        kept.Initialize();
        int last = list.getSize() - 1;
        for (int n = 0; n <= last; n++) {
            dr2._ijpair pair = (dr2._ijpair) list.Get(n);
            int pairRow = pair.IVal;
            int pairCol = pair.JVal;
            int lastInList = list.getSize() - 1;
            int occurrences = 0;
            for (int m = 0; m <= lastInList; m++) {
                dr2._ijpair other = (dr2._ijpair) list.Get(m);
                if (pairRow == other.IVal && pairCol == other.JVal) {
                    occurrences++;
                }
            }
            if (occurrences < 4) {
                int lastKept = kept.getSize() - 1;
                boolean alreadyKept = false;
                for (int m = 0; m <= lastKept; m++) {
                    dr2._ijpair other = (dr2._ijpair) kept.Get(m);
                    if (pairRow == other.IVal && pairCol == other.JVal) {
                        alreadyKept = true;
                    }
                }
                if (!alreadyKept) {
                    kept.Add(pair);
                }
            }
        }
        list.Clear();
        int lastKept = kept.getSize() - 1;
        for (int n = 0; n <= lastKept; n++) {
            list.Add(kept.Get(n));
        }
        return "";
    }

    /**
     * Scores a run neighbour that no length rule covers. If the relevant discard is a same-suit
     * rank neighbour of _k, counting the ace–king wrap, the spot costs 5 and _compvals is marked;
     * otherwise it gains 5. When the top discard itself is being evaluated (_choice 0), the card
     * beneath it is compared if there is one.
     */
    public static String _piletest(BA ba) throws Exception {
        Common.LogImpl("39437187", " ", 0);
        Common.LogImpl("39437188", "@ PileTest", 0);
        Common.LogImpl("39437189", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("39437190", " ", 0);
        if (main._discards.getSize() > 0) {
            double topValue;
            if (_choice == 0) {
                if (main._discards.getSize() > 1) {
                    topValue = BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 2));
                } else {
                    topValue = BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1));
                }
            } else {
                topValue = BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1));
            }
            int discard = (int) topValue;
            double discardIndex = discard - 1;
            double kIndex = _k - 1;
            // Same suit means equal floor((card - 1) / 13). A king _k 26 against discard 25 or 14
            // gives differences 1 or 12; an ace _k 14 against 15 or 26 likewise.
            if (Common.Floor(discardIndex / 13.0) == Common.Floor(kIndex / 13.0)) {
                if (_k % 13 == 0) {
                    if (_k - discard == 1 || _k - discard == 12) {
                        _score -= 5;
                        Common.LogImpl("39437208", "+5 @ SuitCheck/PileTest - Discard will extend run off K", 0);
                        Common.LogImpl("39437209", "Score = " + BA.NumberToString(_score), 0);
                        if (_compvals[_choice] > -5) {
                            _compvals[_choice] = -5;
                        }
                        return "";
                    }
                } else if (_k % 13 == 1) {
                    if (discard - _k == 1 || discard - _k == 12) {
                        _score -= 5;
                        Common.LogImpl("39437216", "+5 @ SuitCheck/PileTest - Discard will extend run off K", 0);
                        Common.LogImpl("39437217", "Score = " + BA.NumberToString(_score), 0);
                        if (_compvals[_choice] > -5) {
                            _compvals[_choice] = -5;
                        }
                        return "";
                    }
                } else if (_k - discard == 1 || discard - _k == 1) {
                    _score -= 5;
                    Common.LogImpl("39437224", "+5 @ SuitCheck/PileTest - Discard will extend run off K", 0);
                    Common.LogImpl("39437225", "Score = " + BA.NumberToString(_score), 0);
                    if (_compvals[_choice] > -5) {
                        _compvals[_choice] = -5;
                    }
                    return "";
                }
            }
        }
        _score += 5;
        Common.LogImpl("39437235", "+5 @ SuitCheck/PileTest - Add On", 0);
        Common.LogImpl("39437236", "Score = " + BA.NumberToString(_score), 0);
        return "";
    }

    /**
     * Checks whether card may go on the empty cell (row, col) and records each side in _matchcase.
     * _match ends as the sum of the side types, so it is above 0 when any side matches. _rub ends
     * above 0 when a side conflicts or the column is blocked by _check4three, and an occupied cell
     * returns with _match 0.
     */
    public static String _placetest(BA ba, int row, int col, int card) throws Exception {
        int[] pointer = new int[1];
        _match = 0;
        _rub = 0;
        _bigzip = 0;
        for (int side = 0; side <= 5; side++) {
            _matchcase[side][0] = 0;
            _matchcase[side][1] = 0;
        }
        if (main._bigarray[row][col][0] != 0) {
            return "";
        }
        // The blocked-column rule applies only after more than one card has been played.
        if (main._playlist.getSize() > 1) {
            _check4three(ba, row, col, _v_offset);
            if (_rub > 0) {
                return "";
            }
        }
        // Sides are tested in _newij direction order 0..5, and each _testcase call overwrites
        // pointer and _matchtype.
        _testcase(ba, row, col - 1, card, pointer);
        _matchcase[0][0] = _matchtype;
        _matchcase[0][1] = pointer[0];
        _testcase(ba, row + 1, (col + (row % 2)) - 1, card, pointer);
        _matchcase[1][0] = _matchtype;
        _matchcase[1][1] = pointer[0];
        _testcase(ba, row + 1, col + (row % 2), card, pointer);
        _matchcase[2][0] = _matchtype;
        _matchcase[2][1] = pointer[0];
        _testcase(ba, row, col + 1, card, pointer);
        _matchcase[3][0] = _matchtype;
        _matchcase[3][1] = pointer[0];
        _testcase(ba, row - 1, col + (row % 2), card, pointer);
        _matchcase[4][0] = _matchtype;
        _matchcase[4][1] = pointer[0];
        _testcase(ba, row - 1, (col + (row % 2)) - 1, card, pointer);
        _matchcase[5][0] = _matchtype;
        _matchcase[5][1] = pointer[0];
        // Example: one same-rank side (1) and one joker side (3) give _match 4.
        for (int side = 0; side <= 5; side++) {
            _match += _matchcase[side][0];
        }
        return "";
    }

    /**
     * Counts non-joker cards of card's rank in main._playlist. Once both hands are under 9 cards,
     * it also counts every discard except the top one.
     */
    public static String _playcount(BA ba, int card) throws Exception {
        Common.LogImpl("38912899", " ", 0);
        Common.LogImpl("38912900", "@ PlayCount", 0);
        Common.LogImpl("38912901", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38912902", " ", 0);
        _kplayed = 0;
        int lastPlayed = main._playlist.getSize() - 1;
        for (int n = 0; n <= lastPlayed; n++) {
            if (BA.ObjectToNumber(main._playlist.Get(n)) % 13.0d == ((double) (card % 13)) && BA.ObjectToNumber(main._playlist.Get(n)) < 53.0d) {
                _kplayed++;
            }
        }
        if (main._comphand.getSize() < 9 && main._livehand.getSize() < 9) {
            int lastBuried = main._discards.getSize() - 2;
            for (int n = 0; n <= lastBuried; n++) {
                if (BA.ObjectToNumber(main._discards.Get(n)) % 13.0d == ((double) (card % 13)) && BA.ObjectToNumber(main._discards.Get(n)) < 53.0d) {
                    _kplayed++;
                }
            }
        }
        return "";
    }

    /**
     * Allocates every table at a fixed size that bounds the other methods: 14 candidate slots of
     * 301 entries, 12 _compvals, 8 score rows and highlight lists per side, and 27 group and run
     * entries, so pointers run 1..26 and 0 means none.
     */
    public static String _process_globals() throws Exception {
        _matchcase = new int[6][];
        for (int n = 0; n < 6; n++) {
            _matchcase[n] = new int[2];
        }
        _compcheck = new int[14][][];
        for (int n = 0; n < 14; n++) {
            _compcheck[n] = new int[301][];
            for (int m = 0; m < 301; m++) {
                _compcheck[n][m] = new int[6];
            }
        }
        _compvals = new int[12];
        _scoretypeherz = new String[8][];
        for (int n = 0; n < 8; n++) {
            _scoretypeherz[n] = new String[3];
            Arrays.fill(_scoretypeherz[n], "");
        }
        _scoretypepilg = new String[8][];
        for (int n = 0; n < 8; n++) {
            _scoretypepilg[n] = new String[3];
            Arrays.fill(_scoretypepilg[n], "");
        }
        _herzfinal = new List[8];
        int length = _herzfinal.length;
        for (int n = 0; n < length; n++) {
            _herzfinal[n] = new List();
        }
        _pilgfinal = new List[8];
        int length2 = _pilgfinal.length;
        for (int n = 0; n < length2; n++) {
            _pilgfinal[n] = new List();
        }
        _scoretypecount = 0;
        _match = 0;
        _matchtype = 0;
        _off_k = 0;
        _k_suit = 0;
        _jokers = 0;
        _herzjokers = 0;
        _pilgjokers = 0;
        _rub = 0;
        _bigzip = 0;
        _v_offset = 0;
        _oak = new int[27];
        _suit = new int[27][];
        for (int n = 0; n < 27; n++) {
            _suit[n] = new int[2];
        }
        _xoak = new int[27];
        _xsuit = new int[27][];
        for (int n = 0; n < 27; n++) {
            _xsuit[n] = new int[2];
        }
        _score = 0;
        _skill = 0;
        _goround = 0;
        _bazoom = 0;
        _predump = 0;
        _matchcount = 0;
        _i = 0;
        _j = 0;
        _k = 0;
        _hint_i = 0;
        _hint_j = 0;
        _hint_dump = 0;
        _q = 0;
        _choice = 0;
        _herzchoice = 0;
        _herz_i = 0;
        _herz_j = 0;
        _comptotal = 0;
        _livetotal = 0;
        _owned = 0;
        _numsides = 0;
        _xcount = 0;
        _kcount = 0;
        _kplayed = 0;
        _xdk = new List();
        _xlh = new List();
        _xch = new List();
        _xds = new List();
        _xpl = new List();
        _xls = 0;
        _xlt = 0;
        _xcs = 0;
        _xct = 0;
        _xzi = 0;
        _xzj = 0;
        _xvo = 0;
        _xdc = 0;
        _xhj = 0;
        _xpj = 0;
        _xbs1 = 0;
        _xbs2 = 0;
        _xhzt = false;
        _hinter = false;
        _aryedoompin = false;
        _scorelists = true;
        _bruteforcesolution = false;
        _fromjoker = false;
        _restore = false;
        _nopile = false;
        _herzdump = false;
        _discarddeal = false;
        _undoorway = false;
        _sneaktotheend = false;
        return "";
    }

    /**
     * Returns the text from position[0] + 1 up to the next comma and moves position[0] to that
     * comma. Start at -1 to read the first field, and each field must be followed by a comma.
     */
    public static String _pullbits(BA ba, String str, int[] position) throws Exception {
        int start = position[0];
        int end = str.indexOf(",", start + 1);
        String field = str.substring(start + 1, end);
        position[0] = end;
        return field;
    }

    /**
     * Same as _pullbits with '#' as the separator; it cuts the saved text into sections.
     */
    public static String _pullstrings(BA ba, String str, int[] position) throws Exception {
        int start = position[0];
        int end = str.indexOf("#", start + 1);
        String field = str.substring(start + 1, end);
        position[0] = end;
        return field;
    }

    /**
     * Turns the game into one string and returns it. Unless uzi._mysave is set, it also writes the
     * string to SavedHand.txt in internal storage. Sections end in '#' and fields in ',', in the
     * order _getbigvals reads them.
     */
    public static String _savehand(BA ba) throws Exception {
        StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
        stringBuilderWrapper.Initialize();
        for (int r = 0; r <= 56; r++) {
            for (int c = 0; c <= 56; c++) {
                // Empty cells are skipped, and layer 3 is never saved.
                if (main._bigarray[r][c][0] != 0) {
                    stringBuilderWrapper.Append(BA.NumberToString(r)).Append(",");
                    stringBuilderWrapper.Append(BA.NumberToString(c)).Append(",");
                    stringBuilderWrapper.Append(BA.NumberToString(main._bigarray[r][c][0])).Append(",");
                    stringBuilderWrapper.Append(BA.NumberToString(main._bigarray[r][c][1])).Append(",");
                    stringBuilderWrapper.Append(BA.NumberToString(main._bigarray[r][c][2])).Append(",");
                }
            }
        }
        // '#' closes the board section even when no cell is occupied.
        stringBuilderWrapper.Append("#");
        for (int card = 0; card <= 54; card++) {
            for (int a = 0; a <= 2; a++) {
                for (int b = 0; b <= 2; b++) {
                    stringBuilderWrapper.Append(BA.NumberToString(main._ijk[card][a][b])).Append(",");
                }
            }
        }
        stringBuilderWrapper.Append("#");
        for (int ptr = 0; ptr <= 26; ptr++) {
            stringBuilderWrapper.Append(BA.NumberToString(_oak[ptr])).Append(",");
        }
        stringBuilderWrapper.Append("#");
        for (int ptr = 0; ptr <= 26; ptr++) {
            stringBuilderWrapper.Append(BA.NumberToString(_suit[ptr][0])).Append(",");
            stringBuilderWrapper.Append(BA.NumberToString(_suit[ptr][1])).Append(",");
        }
        stringBuilderWrapper.Append("#");
        // Each list becomes its own '#'-terminated section through _writecolls.
        stringBuilderWrapper.Append(_writecolls(ba, main._deck));
        stringBuilderWrapper.Append(_writecolls(ba, main._playlist));
        stringBuilderWrapper.Append(_writecolls(ba, main._discards));
        stringBuilderWrapper.Append(_writecolls(ba, main._comphand));
        stringBuilderWrapper.Append(_writecolls(ba, main._livehand));
        stringBuilderWrapper.Append(BA.NumberToString(main._livescore)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_livetotal)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._bestscore1)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._compscore)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_comptotal)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._bestscore2)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._prev_x)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._prev_y)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_v_offset)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_herzjokers)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_pilgjokers)).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._passplay))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._ppshow))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._liveshow))).Append(",");
        // Names are written as they are, so they must not contain ',' or '#', the characters the
        // reader splits on.
        stringBuilderWrapper.Append(main._handname).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._herzturn))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._playertwo))).Append(",");
        stringBuilderWrapper.Append(main._player1).Append(",");
        stringBuilderWrapper.Append(main._player2).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_jokers)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(_skill)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._livesort)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._waittime)).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(_scorelists))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._compshow))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._showgrid))).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._compsort)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._f_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._p_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._h_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._d_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._z_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._lfld_clr)).Append(",");
        stringBuilderWrapper.Append(BA.NumberToString(main._btn_clr)).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._gameover))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append(BA.ObjectToString(Boolean.valueOf(main._futureval))).Append(",");
        stringBuilderWrapper.Append("#");
        String savedHand = BA.ObjectToString(stringBuilderWrapper);
        if (!uzi._mysave) {
            // Opening the output without append and closing it creates or empties the file before
            // the write.
            File.OpenOutput(File.getDirInternal(), "SavedHand.txt", false).Close();
            File.WriteString(File.getDirInternal(), "SavedHand.txt", savedHand);
        }
        return savedHand;
    }

    /**
     * Writes 35 stats, or 35 zeros when reset is set, as comma-terminated fields followed by '#',
     * the format _getplayerstats reads.
     */
    public static String _saveplayerstats(BA ba, int[] stats, boolean reset) throws Exception {
        StringBuilderWrapper stringBuilderWrapper = new StringBuilderWrapper();
        stringBuilderWrapper.Initialize();
        for (int n = 0; n <= 34; n++) {
            if (reset) {
                stringBuilderWrapper.Append(BA.NumberToString(0)).Append(",");
            } else {
                stringBuilderWrapper.Append(BA.NumberToString(stats[n])).Append(",");
            }
        }
        stringBuilderWrapper.Append("#");
        return BA.ObjectToString(stringBuilderWrapper);
    }

    /**
     * Snapshots the lists, board, group tables, scores and turn into the _x* fields and also
     * writes the saved hand. _restore false makes _copyarrays copy into the backups.
     */
    public static String _saveundo(BA ba) throws Exception {
        _restore = false;
        _copycoll(ba, main._deck, _xdk);
        _copycoll(ba, main._playlist, _xpl);
        _copycoll(ba, main._discards, _xds);
        _copycoll(ba, main._comphand, _xch);
        _copycoll(ba, main._livehand, _xlh);
        _copyarrays(ba);
        _xls = main._livescore;
        _xlt = _livetotal;
        _xcs = main._compscore;
        _xct = _comptotal;
        _xzi = main._prev_x;
        _xzj = main._prev_y;
        _xvo = _v_offset;
        _xhj = _herzjokers;
        _xpj = _pilgjokers;
        _xbs1 = main._bestscore1;
        _xbs2 = main._bestscore2;
        _xhzt = main._herzturn;
        _savehand(ba);
        return "";
    }

    /**
     * Per-side evaluation: each same-rank side goes to _oakcheck and each run side to _suitcheck,
     * with the neighbour's coordinates from the _newij formulas and the placed cell. A side has
     * one type, so it triggers at most one method.
     */
    public static String _scorecheck(BA ba, int row, int col) throws Exception {
        Common.LogImpl("38650756", " ", 0);
        Common.LogImpl("38650757", "@ ScoreCheck", 0);
        Common.LogImpl("38650758", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38650759", " ", 0);
        if (_matchcase[0][0] == 1) {
            _oakcheck(ba, row, col - 1, row, col);
        }
        if (_matchcase[0][0] == 2) {
            _suitcheck(ba, row, col - 1, row, col);
        }
        if (_matchcase[1][0] == 1) {
            _oakcheck(ba, row + 1, (col + (row % 2)) - 1, row, col);
        }
        if (_matchcase[1][0] == 2) {
            _suitcheck(ba, row + 1, (col + (row % 2)) - 1, row, col);
        }
        if (_matchcase[2][0] == 1) {
            _oakcheck(ba, row + 1, col + (row % 2), row, col);
        }
        if (_matchcase[2][0] == 2) {
            _suitcheck(ba, row + 1, col + (row % 2), row, col);
        }
        if (_matchcase[3][0] == 1) {
            _oakcheck(ba, row, col + 1, row, col);
        }
        if (_matchcase[3][0] == 2) {
            _suitcheck(ba, row, col + 1, row, col);
        }
        if (_matchcase[4][0] == 1) {
            _oakcheck(ba, row - 1, col + (row % 2), row, col);
        }
        if (_matchcase[4][0] == 2) {
            _suitcheck(ba, row - 1, col + (row % 2), row, col);
        }
        if (_matchcase[5][0] == 1) {
            _oakcheck(ba, row - 1, ((row % 2) + col) - 1, row, col);
        }
        if (_matchcase[5][0] == 2) {
            _suitcheck(ba, row - 1, ((row % 2) + col) - 1, row, col);
        }
        return "";
    }

    /**
     * Records scoreType in the next row of the current side's table and advances _scoretypecount.
     * Types 2 and 10 keep the default '10' points, and unknown types record empty text but still
     * use a row. At most eight rows fit between clears.
     */
    public static String _scoretable(BA ba, int scoreType) throws Exception {
        Common.LogImpl("37340035", "HerzTurn = " + BA.ObjectToString(Boolean.valueOf(main._herzturn)), 0);
        Common.LogImpl("37340036", "SkorType = " + BA.NumberToString(scoreType), 0);
        String points = "10";
        String typeName;
        switch (scoreType) {
            case 0:
                typeName = "3 of a Kind";
                points = "5";
                break;
            case 1:
                typeName = "3 Card Set";
                points = "5";
                break;
            case 2:
                typeName = "4 of a Kind";
                break;
            case 3:
                typeName = "5 Card Run";
                points = "15";
                break;
            case 4:
                typeName = "Add On";
                points = "5";
                break;
            case 5:
                typeName = "Hexagon";
                points = "20";
                break;
            case 6:
                typeName = "Loop";
                points = "40";
                break;
            case 7:
                typeName = "Splice";
                points = "5";
                break;
            case 8:
                typeName = "Full Run";
                points = "50";
                break;
            case 9:
                typeName = "Full Loop";
                points = "100";
                break;
            case 10:
                typeName = "Empty Hand";
                break;
            default:
                points = "";
                typeName = "";
                break;
        }
        Common.LogImpl("37340074", "Score Type = " + typeName, 0);
        Common.LogImpl("37340075", "ScoreTypeCount = " + BA.NumberToString(_scoretypecount), 0);
        Common.LogImpl("37340076", " ", 0);
        if (main._herzturn) {
            _scoretypeherz[_scoretypecount][0] = typeName;
            _scoretypeherz[_scoretypecount][1] = points;
        } else {
            _scoretypepilg[_scoretypecount][0] = typeName;
            _scoretypepilg[_scoretypecount][1] = points;
        }
        _scoretypecount++;
        return "";
    }

    /**
     * Commit counterpart of _scorecheck: each same-rank side goes to _oakup and each run side to
     * _suitup, which change the group tables, _score and the score rows.
     */
    public static String _scoretest(BA ba, int row, int col) throws Exception {
        if (_matchcase[0][0] == 1) {
            _oakup(ba, row, col - 1, row, col);
        }
        if (_matchcase[0][0] == 2) {
            _suitup(ba, row, col - 1, row, col);
        }
        if (_matchcase[1][0] == 1) {
            _oakup(ba, row + 1, (col + (row % 2)) - 1, row, col);
        }
        if (_matchcase[1][0] == 2) {
            _suitup(ba, row + 1, (col + (row % 2)) - 1, row, col);
        }
        if (_matchcase[2][0] == 1) {
            _oakup(ba, row + 1, col + (row % 2), row, col);
        }
        if (_matchcase[2][0] == 2) {
            _suitup(ba, row + 1, col + (row % 2), row, col);
        }
        if (_matchcase[3][0] == 1) {
            _oakup(ba, row, col + 1, row, col);
        }
        if (_matchcase[3][0] == 2) {
            _suitup(ba, row, col + 1, row, col);
        }
        if (_matchcase[4][0] == 1) {
            _oakup(ba, row - 1, col + (row % 2), row, col);
        }
        if (_matchcase[4][0] == 2) {
            _suitup(ba, row - 1, col + (row % 2), row, col);
        }
        if (_matchcase[5][0] == 1) {
            _oakup(ba, row - 1, ((row % 2) + col) - 1, row, col);
        }
        if (_matchcase[5][0] == 2) {
            _suitup(ba, row - 1, ((row % 2) + col) - 1, row, col);
        }
        return "";
    }

    /**
     * Picks the move from _compcheck slots _goround..handSize. Unowned entries at a cell that any
     * entry marks owned get -33, and then each slot's best unowned and best owned scores are
     * found. The highest unowned score wins if its slot's owned best is lower and it reaches 0
     * when no slot has an owned entry, or 1 otherwise; else the highest owned score wins. Slot and
     * cell ties are drawn at random, and a winning score below 0 sets _choice -1.
     */
    public static String _selectcell(BA ba, int handSize) throws Exception {
        List list = new List();
        // per hand slot: [0] best unowned score, [1] best owned score
        int[][] best = new int[12][];
        for (int n = 0; n < 12; n++) {
            best[n] = new int[2];
        }
        // Up to 20 owned cells can be collected.
        int[][] ownedCells = new int[20][];
        for (int n = 0; n < 20; n++) {
            ownedCells[n] = new int[2];
        }
        list.Initialize();
        Common.LogImpl("38388628", "@ SelectCell", 0);
        for (int n = 0; n <= 11; n++) {
            for (int m = 0; m <= 1; m++) {
                best[n][m] = -44;
            }
        }
        int ownedCount = 0;
        for (int slot = 0; slot <= handSize; slot++) {
            for (int m = 0; m <= 300; m++) {
                int[] entry = _compcheck[slot][m];
                if (entry[0] == 0 && entry[1] == 0) {
                    break;
                }
                // An entry is owned when field [3] is 1.
                if (entry[3] == 1) {
                    ownedCells[ownedCount][0] = entry[0];
                    ownedCells[ownedCount][1] = entry[1];
                    ownedCount++;
                }
            }
        }
        int lastOwned = ownedCount - 1;
        for (int slot = 0; slot <= handSize; slot++) {
            for (int m = 0; m <= 300; m++) {
                int[] entry = _compcheck[slot][m];
                if (entry[0] == 0 && entry[1] == 0) {
                    break;
                }
                for (int o = 0; o <= lastOwned; o++) {
                    int ownedRow = ownedCells[o][0];
                    // A row of 0 ends the scan of owned cells.
                    if (ownedRow == 0) {
                        break;
                    }
                    if (entry[0] == ownedRow && entry[1] == ownedCells[o][1] && entry[3] == 0) {
                        entry[2] = -33;
                    }
                }
            }
        }
        // Slots before _goround are skipped, so a re-pick with _goround 1 ignores the top discard.
        for (int slot = _goround; slot <= handSize; slot++) {
            int bestFree = -44;
            int bestOwned = -44;
            for (int m = 0; m <= 300; m++) {
                int[] entry = _compcheck[slot][m];
                if (entry[0] == 0 && entry[1] == 0) {
                    break;
                }
                if (entry[3] == 0) {
                    if (entry[2] > bestFree) {
                        bestFree = entry[2];
                    }
                    // best[slot] is written only when the slot has an entry of that kind, and
                    // otherwise keeps -44.
                    best[slot][0] = bestFree;
                } else {
                    if (entry[2] > bestOwned) {
                        bestOwned = entry[2];
                    }
                    best[slot][1] = bestOwned;
                }
            }
        }
        int topOwned = -44;
        int topFree = -44;
        for (int slot = _goround; slot <= handSize; slot++) {
            int[] slotBest = best[slot];
            int owned = slotBest[1];
            // A slot whose owned best is above 0 and beats its unowned best drops out of the
            // unowned contest.
            if (owned > 0 && owned > slotBest[0]) {
                slotBest[0] = -44;
            }
            if (slotBest[0] > topFree) {
                topFree = slotBest[0];
            }
            if (owned > topOwned) {
                topOwned = owned;
            }
        }
        int found = 0;
        // Example: unowned bests 12 and 7 with nothing owned make 12 win. If every unowned best is
        // -3 and nothing is owned, the owned pass matches every slot at -44, and since that is
        // below 0, _choice becomes -1.
        if (topFree > (topOwned == -44 ? -1 : 0)) {
            for (int slot = _goround; slot <= handSize; slot++) {
                if (best[slot][0] == topFree && best[slot][1] < topFree) {
                    found++;
                    list.Add(Integer.valueOf(slot));
                    _score = topFree;
                }
            }
        }
        if (list.getSize() == 0) {
            for (int slot = _goround; slot <= handSize; slot++) {
                if (best[slot][1] == topOwned) {
                    found++;
                    list.Add(Integer.valueOf(slot));
                    _score = topOwned;
                }
            }
        }
        // _score holds the winning value, so the cell is drawn from the chosen slot's entries with
        // exactly that score.
        if (found != 0 && _score >= 0) {
            List cells = new List();
            cells.Initialize();
            _choice = (int) BA.ObjectToNumber(list.Get(Common.Rnd(0, list.getSize())));
            for (int m = 0; m <= 300; m++) {
                int[] entry = _compcheck[_choice][m];
                if (entry[0] == 0 && entry[1] == 0) {
                    break;
                }
                if (entry[2] == _score) {
                    cells.Add(Integer.valueOf(m));
                }
            }
            int pick = (int) BA.ObjectToNumber(cells.Get(Common.Rnd(0, cells.getSize())));
            _i = _compcheck[_choice][pick][0];
            _j = _compcheck[_choice][pick][1];
            return "";
        }
        _choice = -1;
        return "";
    }

    /**
     * Moves every discard except the top one to the end of main._deck, oldest first; with 5
     * discards, 4 move. _k is left as the last card moved, or 0 when none moved.
     */
    public static String _sneakback(BA ba) throws Exception {
        _k = 0;
        int last = main._discards.getSize() - 2;
        for (int n = 0; n <= last; n++) {
            _k = (int) BA.ObjectToNumber(main._discards.Get(0));
            main._deck.Add(Integer.valueOf(_k));
            main._discards.RemoveAt(0);
        }
        return "";
    }

    /**
     * Sorts list in place. A selection pass first builds an ascending copy, removing the smallest
     * remaining card each time. Mode 3 then rebuilds list as jokers, then ranks 1 to 12 in
     * ascending value, then kings (rank 0); any other mode keeps plain ascending order. In mode 3,
     * [13, 2, 54, 15] becomes [54, 2, 15, 13].
     */
    public static String _sorthand(BA ba, List list, int sortMode) throws Exception {
        List sorted = new List();
        sorted.Initialize();
        if (list.getSize() == 0) {
            return "";
        }
        while (list.getSize() > 1) {
            // The scan covers every index, so the start value only seeds the comparison.
            int lowest = (int) BA.ObjectToNumber(list.Get(1));
            int lowestIndex = 1;
            int last = list.getSize() - 1;
            for (int n = 0; n <= last; n++) {
                if (BA.ObjectToNumber(list.Get(n)) < lowest) {
                    lowestIndex = n;
                    lowest = (int) BA.ObjectToNumber(list.Get(n));
                }
            }
            sorted.Add(Integer.valueOf(lowest));
            list.RemoveAt(lowestIndex);
        }
        sorted.Add(list.Get(0));
        list.RemoveAt(0);
        if (sortMode == 3) {
            // jokers first, then by rank, kings last
            int lastSorted = sorted.getSize() - 1;
            for (int n = 0; n <= lastSorted; n++) {
                if (BA.ObjectToNumber(sorted.Get(n)) > 52.0d) {
                    list.Add(sorted.Get(n));
                }
            }
            for (int rank = 1; rank <= 12; rank++) {
                int last = sorted.getSize() - 1;
                for (int n = 0; n <= last; n++) {
                    if (BA.ObjectToNumber(sorted.Get(n)) < 53.0d && BA.ObjectToNumber(sorted.Get(n)) % 13.0d == ((double) rank)) {
                        list.Add(sorted.Get(n));
                    }
                }
            }
            int last = sorted.getSize() - 1;
            for (int n = 0; n <= last; n++) {
                if (BA.ObjectToNumber(sorted.Get(n)) % 13.0d == 0.0d) {
                    list.Add(sorted.Get(n));
                }
            }
        } else {
            int last = sorted.getSize() - 1;
            for (int n = 0; n <= last; n++) {
                list.Add(sorted.Get(n));
            }
        }
        return "";
    }

    /**
     * Walks the empty area entered from (row, col) in direction dir to test whether it is closed.
     * Each step is numbered in layer 3 and in path; its six neighbours are scanned starting from
     * the cell it came from, occupied ones are gathered for highlighting, and the walk moves to
     * the first free unvisited one. Dead ends backtrack to the newest step with open neighbours. A
     * one-cell hole adds 20 (Hexagon) and a fully explored closed area adds 40 (Loop), while step
     * 100 or six steps in open space end without score.
     */
    public static String _spirotest(BA ba, int row, int col, int dir, int card, boolean probeOnly) throws Exception {
        List list = new List();
        int[] cellOut = new int[2];
        int[][] turn = new int[6][];
        for (int n = 0; n < 6; n++) {
            turn[n] = new int[6];
        }
        int[][] path = new int[181][];
        for (int n = 0; n < 181; n++) {
            path[n] = new int[5];
        }
        // _bazoom is the current step and the index into path. Each path row holds row, column,
        // direction, open-neighbour count and step number.
        _bazoom = 1;
        Common.LogImpl("37929875", " ", 0);
        Common.LogImpl("37929876", "@ SpiroTest", 0);
        Common.LogImpl("37929877", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("37929878", " ", 0);
        // Path rows are cleared, and _clearbig3 wipes layer 3 so marks from an earlier walk cannot
        // block this one.
        for (int n = 0; n <= 180; n++) {
            for (int m = 0; m <= 4; m++) {
                path[n][m] = 0;
            }
        }
        list.Initialize();
        _clearbig3(ba);
        // turn[a][b] is direction a rotated by b steps
        for (int a = 0; a <= 5; a++) {
            for (int b = 0; b <= 5; b++) {
                int rotated = a + b;
                if (rotated > 5) {
                    rotated -= 6;
                }
                turn[a][b] = rotated;
            }
        }
        int curRow = row;
        int curCol = col;
        int isolatedSteps = 0;
        // walk the empty cells around the start, marking the path in layer 3 and backtracking at dead ends
        while (true) {
            _newij(ba, dir, curRow, curCol, cellOut);
            curRow = cellOut[0];
            curCol = cellOut[1];
            // The end checks come after the move but before the new cell is marked.
            if (isolatedSteps == 6) {
                return "";
            }
            // Step 100 ends the walk without score.
            if (_bazoom == 100) {
                Common.LogImpl("37929925", "Bazoom = " + BA.NumberToString(_bazoom), 0);
                return "";
            }
            main._bigarray[curRow][curCol][3] = _bazoom;
            int[] step = path[_bazoom];
            step[0] = curRow;
            step[1] = curCol;
            step[2] = dir;
            step[4] = _bazoom;
            // turn[3][dir] = (dir + 3) mod 6 points back to the previous cell, so the scan starts
            // there and goes round.
            int startDir = turn[3][dir];
            int openCount = 0;
            int emptyCount = 0;
            for (int n = 0; n <= 5; n++) {
                _newij(ba, turn[startDir][n], curRow, curCol, cellOut);
                int nRow = cellOut[0];
                int nCol = cellOut[1];
                if (main._bigarray[nRow][nCol][0] > 0) {
                    list.Add(mostCurrent._dr2._createijpair(ba, cellOut[0], cellOut[1]));
                }
                // A neighbour visited earlier loses one open neighbour, since this cell is now
                // taken.
                if (main._bigarray[nRow][nCol][3] != 0) {
                    path[main._bigarray[nRow][nCol][3]][3] = path[main._bigarray[nRow][nCol][3]][3] - 1;
                }
                if (main._bigarray[nRow][nCol][0] == 0 && main._bigarray[nRow][nCol][3] == 0) {
                    if (openCount == 0) {
                        dir = turn[startDir][n];
                    }
                    openCount++;
                }
                if (main._bigarray[nRow][nCol][0] == 0) {
                    emptyCount++;
                }
                // A step whose six neighbours are all empty counts as open space, and six such
                // steps end the walk.
                if (emptyCount == 6) {
                    isolatedSteps++;
                }
            }
            int back = _bazoom;
            path[back][3] = openCount;
            // Dead end. At step 1 the entry cell itself has no free neighbour, which makes a
            // one-cell hole.
            if (openCount == 0) {
                if (back == 1) {
                    _score += 20;
                    Common.LogImpl("37929974", "+20 @ SpiroTest", 0);
                    Common.LogImpl("37929975", "Score = " + BA.NumberToString(_score), 0);
                    if (!probeOnly) {
                        _scoretable(ba, 5);
                        _assignflashpairs(ba, list, 0);
                    }
                    return "";
                }
                // Backtrack to the newest step that still has open neighbours and turn toward its
                // first free one; the walk then continues from there.
                while (back >= 1) {
                    int[] earlier = path[back];
                    if (earlier[3] <= 0) {
                        back--;
                        continue;
                    }
                    curRow = earlier[0];
                    curCol = earlier[1];
                    dir = earlier[2];
                    for (int n = 0; n <= 5; n++) {
                        _newij(ba, turn[dir][n], curRow, curCol, cellOut);
                        int nRow = cellOut[0];
                        int nCol = cellOut[1];
                        if (main._bigarray[nRow][nCol][0] == 0 && main._bigarray[nRow][nCol][3] == 0) {
                            dir = turn[dir][n];
                            break;
                        }
                    }
                    break;
                }
                // Every step is exhausted, so the walk visited the whole reachable empty area
                // without leaving through any end check.
                if (back == 0) {
                    _score += 40;
                    Common.LogImpl("37930007", "+40 @ SpiroTest", 0);
                    Common.LogImpl("37930008", "Score = " + BA.NumberToString(_score), 0);
                    if (!probeOnly) {
                        _scoretable(ba, 6);
                        _paintlistcull(ba, list);
                        _assignflashpairs(ba, list, 0);
                    }
                    // Extra points when the start cell holds the -1 marker set by _bigcheck: +2 if
                    // the card argument is below 53, or +1 when _herzjokers is above 1 and
                    // _pilgjokers is 0.
                    if (main._bigarray[row][col][0] == -1) {
                        if (card < 53) {
                            _score += 2;
                        } else if (_herzjokers > 1 && _pilgjokers == 0) {
                            _score++;
                        }
                    }
                    return "";
                }
            }
            _bazoom++;
        }
    }

    /**
     * Builds the deck 1..52 + _jokers and deals ten cards to each hand in turn, with _herzturn set
     * so that drawn jokers count for the right side. It then turns one card up as the discard with
     * _discarddeal set, so a joker there counts for nobody, leaves _herzturn false and saves.
     */
    public static String _startup(BA ba) throws Exception {
        int deckSize = _jokers + 52;
        for (int card = 1; card <= deckSize; card++) {
            main._deck.Add(Integer.valueOf(card));
        }
        for (int n = 0; n <= 9; n++) {
            main._herzturn = false;
            _carddraw(ba, main._livehand);
            main._herzturn = true;
            _carddraw(ba, main._comphand);
        }
        main._herzturn = false;
        _discarddeal = true;
        _carddraw(ba, main._discards);
        _discarddeal = false;
        _savehand(ba);
        return "";
    }

    /**
     * Per-side evaluation of a run neighbour at (row, col), chosen by its run length _suit[_q][0].
     * BA.switchObjectToInt returns the index of the first matching value, so length 0 is case 0, 2
     * case 1, 3 case 2, 4 case 3, 11 case 4 and 12 case 5, while 1 and 5..10 fall into the
     * _piletest group.
     */
    public static String _suitcheck(BA ba, int row, int col, int placedRow, int placedCol) throws Exception {
        int[] cardOut = new int[1];
        Common.LogImpl("38781831", " ", 0);
        Common.LogImpl("38781832", "@ SuitCheck", 0);
        Common.LogImpl("38781833", "Score= " + BA.NumberToString(_score), 0);
        Common.LogImpl("38781834", " ", 0);
        _q = main._bigarray[row][col][2];
        Object suitRank = Integer.valueOf(_suit[_q][0]);
        switch (BA.switchObjectToInt(suitRank, 0, 2, 3, 4, 11, 12, 1, 5, 6, 7, 8, 9, 10, 12)) {
            case 0:
                if (_skill <= 1) {
                    return "";
                }
                mostCurrent._cv._shortest(ba, row, col, _k);
                return "";
            // Length 2, so the card would make a three-card set. A same-rank top discard that is
            // not _k itself also counts for the player; three such cards cost 5, otherwise +5,
            // plus 1 when _k is the top discard.
            case 1:
                if (_skill > 1) {
                    _count_k(ba, _k);
                }
                if (main._discards.getSize() > 0 && ((double) _k) != BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) && BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1)) % 13.0d == ((double) (_k % 13))) {
                    _xcount++;
                }
                if (_xcount == 3) {
                    _score -= 5;
                    Common.LogImpl("38781847", "-5 @ SuitCheck - XCount = 3", 0);
                    Common.LogImpl("38781848", "Score = " + BA.NumberToString(_score), 0);
                    if (_compvals[_choice] > -5) {
                        _compvals[_choice] = -5;
                    }
                    return "";
                }
                _score += 5;
                Common.LogImpl("38781852", "+5 @ SuitCheck - Set good", 0);
                Common.LogImpl("38781853", "Score = " + BA.NumberToString(_score), 0);
                if (main._discards.getSize() > 0) {
                    if (((double) _k) == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                        _score++;
                    }
                    Common.LogImpl("38781856", "+5 @ SuitCheck - Set good, K is Discard", 0);
                    Common.LogImpl("38781857", "Score = " + BA.NumberToString(_score), 0);
                }
                return "";
            case 2:
                if (_skill <= 1) {
                    return "";
                }
                mostCurrent._cv._fourthcardcheck(ba, row, col, placedRow, placedCol, _k, cardOut);
                return "";
            // Length 4, so the card would make a five-card run: +15. Taking it from the top
            // discard adds 1 and clears _owned.
            case 3:
                mostCurrent._cv._ownedrun(ba, row, col, placedRow, placedCol, _k);
                _score += 15;
                Common.LogImpl("38781870", "+15 @ SuitCheck - Run", 0);
                Common.LogImpl("38781871", "Score = " + BA.NumberToString(_score), 0);
                if (main._discards.getSize() > 0 && ((double) _k) == BA.ObjectToNumber(main._discards.Get(main._discards.getSize() - 1))) {
                    _owned = 0;
                    _score++;
                    Common.LogImpl("38781876", "+1 @ SuitCheck - K is Discard [play it]", 0);
                    Common.LogImpl("38781877", "Score = " + BA.NumberToString(_score), 0);
                }
                return "";
            case 4:
                if (_skill > 1) {
                    mostCurrent._cv._check4fullrun(ba, row, col, _k, placedRow, placedCol);
                    return "";
                }
                _score += 5;
                Common.LogImpl("38781885", "+5 @ Add On to 11 card run [Skill = 1]", 0);
                Common.LogImpl("38781886", "Score = " + BA.NumberToString(_score), 0);
                return "";
            // Length 12: the card completes a 13-card full run.
            case 5:
                _score += 50;
                Common.LogImpl("38781890", "+50 @ SuitCheck - Full Run", 0);
                Common.LogImpl("38781891", "Score = " + BA.NumberToString(_score), 0);
                return "";
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                if (_skill > 1) {
                    _piletest(ba);
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Commits one run neighbour at (row, col) for the card at (placedRow, placedCol). With a
     * pointer, the run grows by one and the new length scores: 3 gives +5 '3 Card Set', 5 gives
     * +15 '5 Card Run', 13 gives +50 'Full Run', other lengths above 5 give +5 'Add On', and 4
     * gives nothing. Without a pointer, the first free one starts a two-card run in the
     * neighbour's suit. The placed cell then shares the pointer, and only scoring changes are
     * highlighted.
     */
    public static String _suitup(BA ba, int row, int col, int placedRow, int placedCol) throws Exception {
        boolean scored;
        _q = 0;
        _q = main._bigarray[row][col][2];
        // Suit 1..4 of the neighbour's card, so card 30 gives floor(29 / 13) + 1 = 3.
        int suitOfCard = ((int) Common.Floor((main._bigarray[row][col][0] - 1) / 13.0d)) + 1;
        Common.LogImpl("37733256", "Suit Pointer = " + BA.NumberToString(_q), 0);
        if (_q != 0) {
            int[] suitEntry = _suit[_q];
            int newRank = suitEntry[0] + 1;
            suitEntry[0] = newRank;
            if (newRank == 3) {
                _score += 5;
                _scoretable(ba, 1);
                scored = true;
            } else if (newRank == 5) {
                _score += 15;
                _scoretable(ba, 3);
                scored = true;
            } else if (newRank == 13) {
                _score += 50;
                _scoretable(ba, 8);
                scored = true;
            } else if (newRank <= 5) {
                scored = false;
            } else {
                _score += 5;
                _scoretable(ba, 4);
                scored = true;
            }
        } else {
            for (int ptr = 1; ptr <= 26; ptr++) {
                if (_suit[ptr][0] == 0) {
                    main._bigarray[row][col][2] = ptr;
                    _q = ptr;
                    _suit[ptr][0] = 2;
                    _suit[ptr][1] = suitOfCard;
                    break;
                }
            }
            scored = false;
        }
        Common.LogImpl("37733287", "Suit Pointer = " + BA.NumberToString(_q), 0);
        Common.LogImpl("37733288", "Suit = " + BA.NumberToString(_suit[_q][1]) + "(Clubs=1, Diamonds=2, Spades=3, Hearts=4)", 0);
        Common.LogImpl("37733289", "Suit Rank = " + BA.NumberToString(_suit[_q][0]), 0);
        Common.LogImpl("37733290", " ", 0);
        main._bigarray[placedRow][placedCol][2] = main._bigarray[row][col][2];
        if (scored) {
            _loadflashpairs(ba, 2, _q, 0);
        }
        return "";
    }

    /**
     * Sets the placed cell's run pointer, the run length and its suit from the placed card. Each
     * run side whose pointer was 0 gets the same pointer.
     */
    public static String _suitupdate(BA ba, int row, int col, int rank, int pointer) throws Exception {
        main._bigarray[row][col][2] = pointer;
        _suit[pointer][0] = rank;
        _suit[pointer][1] = ((int) Common.Floor((main._bigarray[row][col][0] - 1) / 13.0d)) + 1;
        if (_matchcase[0][0] == 2 && _matchcase[0][1] == 0) {
            main._bigarray[row][col - 1][2] = pointer;
        }
        if (_matchcase[1][0] == 2 && _matchcase[1][1] == 0) {
            main._bigarray[row + 1][(row % 2) + col - 1][2] = pointer;
        }
        if (_matchcase[2][0] == 2 && _matchcase[2][1] == 0) {
            main._bigarray[row + 1][(row % 2) + col][2] = pointer;
        }
        if (_matchcase[3][0] == 2 && _matchcase[3][1] == 0) {
            main._bigarray[row][col + 1][2] = pointer;
        }
        if (_matchcase[4][0] == 2 && _matchcase[4][1] == 0) {
            main._bigarray[row - 1][(row % 2) + col][2] = pointer;
        }
        if (_matchcase[5][0] == 2 && _matchcase[5][1] == 0) {
            main._bigarray[row - 1][col + (row % 2) - 1][2] = pointer;
        }
        return "";
    }

    /**
     * For a cell (row, col) whose card matches _k, tries each of its six neighbours as a place for
     * _k, in _newij order 0..5. A neighbour qualifies when _placetest finds it empty, with a
     * matching side and no conflict. It is then scored by _bigcheck, adjusted by the _cv rules
     * above _skill 1 and by _jokercheck for jokers, and stored as the next _compcheck[_choice]
     * entry. A target next to several matching cells is stored once per cell.
     */
    public static String _test4match(BA ba, int row, int col) throws Exception {
        _numsides = 0;
        _owned = 0;
        _fromjoker = false;
        Common.LogImpl("38519686", " ", 0);
        Common.LogImpl("38519687", "@ Test4Match", 0);
        Common.LogImpl("38519688", "K = " + BA.NumberToString(_k), 0);
        Common.LogImpl("38519689", " ", 0);
        if (_k == 50) {
            Common.LogImpl("38519692", "Hold On There, Pardner!", 0);
        }
        // A joker in the source cell sets _fromjoker, which is passed to _cv._setup.
        if (main._bigarray[row][col][0] > 52) {
            _fromjoker = true;
        }
        int leftCol = col - 1;
        _placetest(ba, row, leftCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[row][leftCol][0] == 0) {
            _bigcheck(ba, row, leftCol);
            // The _cv rules run only above _skill 1, and _blocktest only at 3, where it receives
            // the side index of the target around (row, col).
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 3, row, leftCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 3, row, leftCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 0, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            // Entry fields are row, column, score, owned flag, back direction (dir + 3) mod 6, and
            // card; the left neighbour, direction 0, stores 3. _matchcount must stay below 301.
            _compcheck[_choice][_matchcount][0] = row;
            _compcheck[_choice][_matchcount][1] = leftCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 3;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        int nextRow = row + 1;
        int shiftedCol = col + (row % 2);
        int shiftedLeftCol = shiftedCol - 1;
        _placetest(ba, nextRow, shiftedLeftCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[nextRow][shiftedLeftCol][0] == 0) {
            _bigcheck(ba, nextRow, shiftedLeftCol);
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 4, nextRow, shiftedLeftCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 4, nextRow, shiftedLeftCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 1, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            _compcheck[_choice][_matchcount][0] = nextRow;
            _compcheck[_choice][_matchcount][1] = shiftedLeftCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 4;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        _placetest(ba, nextRow, shiftedCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[nextRow][shiftedCol][0] == 0) {
            _bigcheck(ba, nextRow, shiftedCol);
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 5, nextRow, shiftedCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 5, nextRow, shiftedCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 2, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            _compcheck[_choice][_matchcount][0] = nextRow;
            _compcheck[_choice][_matchcount][1] = shiftedCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 5;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        int rightCol = col + 1;
        _placetest(ba, row, rightCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[row][rightCol][0] == 0) {
            _bigcheck(ba, row, rightCol);
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 0, row, rightCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 0, row, rightCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 3, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            _compcheck[_choice][_matchcount][0] = row;
            _compcheck[_choice][_matchcount][1] = rightCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 0;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        int prevRow = row - 1;
        _placetest(ba, prevRow, shiftedCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[prevRow][shiftedCol][0] == 0) {
            _bigcheck(ba, prevRow, shiftedCol);
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 1, prevRow, shiftedCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 1, prevRow, shiftedCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 4, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            _compcheck[_choice][_matchcount][0] = prevRow;
            _compcheck[_choice][_matchcount][1] = shiftedCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 1;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        _placetest(ba, prevRow, shiftedLeftCol, _k);
        if (_rub == 0 && _match > 0 && main._bigarray[prevRow][shiftedLeftCol][0] == 0) {
            _bigcheck(ba, prevRow, shiftedLeftCol);
            if (_skill > 1) {
                mostCurrent._cv._setup(ba, 2, prevRow, shiftedLeftCol, _k, _fromjoker);
                mostCurrent._cv._thirdup(ba, 2, prevRow, shiftedLeftCol, _k);
                if (_skill == 3) {
                    mostCurrent._cv._blocktest(ba, 5, row, col, _k);
                }
            }
            if (_k > 52) {
                _jokercheck(ba);
            }
            _compcheck[_choice][_matchcount][0] = prevRow;
            _compcheck[_choice][_matchcount][1] = shiftedLeftCol;
            _compcheck[_choice][_matchcount][2] = _score;
            _compcheck[_choice][_matchcount][3] = _owned;
            _compcheck[_choice][_matchcount][4] = 2;
            _compcheck[_choice][_matchcount][5] = _k;
            _matchcount++;
        }
        return "";
    }

    /**
     * Classifies the neighbour at (row, col) for card. An empty cell gives type 0, and a joker on
     * either side gives type 3. Same rank gives type 1 with the cell's group pointer and _k_suit
     * set to the cell's suit 0..3. Same suit one rank apart, ace–king included, gives type 2 with
     * the cell's run pointer and _off_k set. Anything else increments _rub and stays type 0.
     */
    public static String _testcase(BA ba, int row, int col, int card, int[] pointer) throws Exception {
        _matchtype = 0;
        pointer[0] = 0;
        if (main._bigarray[row][col][0] == 0) {
            return "";
        }
        if (card > 52 || main._bigarray[row][col][0] > 52) {
            _matchtype = 3;
            return "";
        } else if (card % 13 == main._bigarray[row][col][0] % 13) {
            _k_suit = (int) (Common.Floor(main._bigarray[row][col][0] - 1) / 13.0);
            _matchtype = 1;
            pointer[0] = main._bigarray[row][col][1];
            return "";
        } else {
            double cardIndex = card - 1;
            double cellIndex = main._bigarray[row][col][0] - 1;
            if (Common.Floor(cardIndex / 13.0d) != Common.Floor(cellIndex / 13.0d)) {
                _rub++;
                return "";
            }
            Object cardValue = Integer.valueOf(card);
            // Index 0 means card = cell + 1, 1 means cell - 1, 2 means cell + 12 (a king against
            // an ace), 3 means cell - 12, and no match gives -1. Cell 5 with card 6 or 4 gives
            // _off_k 5, cell 1 with card 13 gives 1, and cell 13 with card 1 gives 13.
            int neighbourCase = BA.switchObjectToInt(cardValue, Integer.valueOf(main._bigarray[row][col][0] + 1), Integer.valueOf(main._bigarray[row][col][0] - 1), Integer.valueOf(main._bigarray[row][col][0] + 12), Integer.valueOf(main._bigarray[row][col][0] - 12));
            if (neighbourCase == 0) {
                _matchtype = 2;
                pointer[0] = main._bigarray[row][col][2];
                _off_k = main._bigarray[row][col][0] % 13;
            } else if (neighbourCase == 1) {
                _matchtype = 2;
                pointer[0] = main._bigarray[row][col][2];
                _off_k = main._bigarray[row][col][0] % 13;
                if (_off_k == 0) {
                    _off_k = 13;
                }
            } else if (neighbourCase == 2) {
                _matchtype = 2;
                pointer[0] = main._bigarray[row][col][2];
                _off_k = 1;
            } else if (neighbourCase != 3) {
                _rub++;
            } else {
                _matchtype = 2;
                pointer[0] = main._bigarray[row][col][2];
                _off_k = 13;
            }
            return "";
        }
    }

    /**
     * Restores everything _saveundo stored, with _restore true so _copyarrays copies back, then
     * calls main's Resume.
     */
    public static String _undo(BA ba) throws Exception {
        _restore = true;
        _copycoll(ba, _xdk, main._deck);
        _copycoll(ba, _xpl, main._playlist);
        _copycoll(ba, _xds, main._discards);
        _copycoll(ba, _xch, main._comphand);
        _copycoll(ba, _xlh, main._livehand);
        _copyarrays(ba);
        main._livescore = _xls;
        _livetotal = _xlt;
        main._compscore = _xcs;
        _comptotal = _xct;
        main._prev_x = _xzi;
        main._prev_y = _xzj;
        _v_offset = _xvo;
        _herzjokers = _xhj;
        _pilgjokers = _xpj;
        main._bestscore1 = _xbs1;
        main._bestscore2 = _xbs2;
        main._herzturn = _xhzt;
        // _undoorway is set around the Resume call and cleared after it returns.
        _undoorway = true;
        Common.CallSubNew(ba.processBA != null ? ba.processBA : ba, main.getObject(), "Resume");
        _undoorway = false;
        return "";
    }

    /**
     * Loads a saved game. If SavedHand.txt exists, its text replaces savedHand unless
     * main._ui_return is 2, in which case the passed string is parsed. Without the file, the
     * defaults are set.
     */
    public static String _unpackhand(BA ba, String savedHand) throws Exception {
        if (File.Exists(File.getDirInternal(), "SavedHand.txt")) {
            if (main._ui_return != 2) {
                File.OpenInput(File.getDirInternal(), "SavedHand.txt").Close();
                savedHand = File.ReadString(File.getDirInternal(), "SavedHand.txt");
            }
            _getbigvals(ba, savedHand);
        } else {
            _generatedefaults(ba);
        }
        return "";
    }

    /**
     * Sets _v_offset, the column shift that _check4three uses, from two cells. On one row it
     * depends on the row's parity and the sum a + b of the columns mod 3; across rows it depends
     * on a * b + a + b, whose six possible values 0, 1, 2, 3, 5 and 8 are all mapped. Columns 4
     * and 3 on even row 2 give 1 and offset 0; columns 5 and 8 on different rows give 8 and offset
     * 1. Same-row sums 0 and 4 leave _v_offset unchanged.
     */
    public static String _vertoffset(BA ba, int row1, int col1, int row2, int col2) throws Exception {
        int mod1 = col1 % 3;
        int mod2 = col2 % 3;
        int modSum = mod1 + mod2;
        if (row1 == row2) {
            if (row1 % 2 == 0) {
                if (modSum == 1) {
                    _v_offset = 0;
                }
                if (modSum == 2) {
                    _v_offset = -1;
                }
                if (modSum == 3) {
                    _v_offset = 1;
                }
            } else {
                if (modSum == 1) {
                    _v_offset = -1;
                }
                if (modSum == 2) {
                    _v_offset = 1;
                }
                if (modSum == 3) {
                    _v_offset = 0;
                }
            }
        } else {
            int combined = (mod1 * mod2) + modSum;
            if (combined == 0) {
                _v_offset = -1;
            }
            if (combined == 1) {
                _v_offset = 1;
            }
            if (combined == 2) {
                _v_offset = 0;
            }
            if (combined == 3) {
                _v_offset = 0;
            }
            if (combined == 5) {
                _v_offset = -1;
            }
            if (combined == 8) {
                _v_offset = 1;
            }
        }
        Common.LogImpl("37012379", "V_Offset = " + BA.NumberToString(_v_offset), 0);
        return "";
    }

    /**
     * Joins the elements as text, each followed by ',', and ends with '#'; an empty list gives
     * only '#'.
     */
    public static String _writecolls(BA ba, List list) throws Exception {
        int last = list.getSize() - 1;
        String str = "";
        for (int n = 0; n <= last; n++) {
            str = str + BA.ObjectToString(list.Get(n)) + ",";
        }
        return str + "#";
    }

    /**
     * No per-instance globals are declared here.
     */
    public static String _globals(BA ba) throws Exception {
        return "";
    }
}
