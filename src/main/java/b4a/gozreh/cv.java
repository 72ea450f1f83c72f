/*
 * Scores a candidate card placement for the computer player on a hexagonal board of cards, raising
 * or lowering _crunch._score and capping _crunch._compvals at the current _choice. Cards are
 * numbered 1 to 52, with suit floor((card - 1) / 13) and value card % 13, where 0 marks a suit's
 * thirteenth card; numbers above 52 are jokers, and a board cell in _bigarray holds 0 when it is
 * empty. Geometry helpers turn a cell (i, j) into rings of neighbour coordinates whose column
 * shift depends on i % 2. Location helpers report whether a card is played, buried in the
 * discards, in the computer's hand, in the live hand or still in the deck, and the scoring
 * routines combine the two. Most results come back through one-element arrays, and the static
 * _playpot and _knot are shared by the search routines, so callers clear _playpot and set and
 * reset _knot around each search.
 */
package b4a.gozreh;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class cv {

	/**
	 * The one instance through which every routine that touches game state reads the other
	 * modules, mainly _main for the board and card lists and _crunch for the score.
	 */
	private static cv mostCurrent = new cv();

	public Common __c = null;
	public dateutils _dateutils = null;
	/**
	 * _main supplies the board _bigarray, the cell table _ijk, its bounds _bigi_min to _bigj_max,
	 * and the card lists _playlist, _comphand, _livehand, _discards and _deck.
	 */
	public main _main = null;
	public dr2 _dr2 = null;
	public starter _starter = null;
	/**
	 * _crunch holds the running _score, the per-choice cap array _compvals indexed by _choice, the
	 * joker counts _herzjokers and _pilgjokers, _skill, and helpers such as _count_k and
	 * _spirotest that are called from here.
	 */
	public crunch _crunch = null;
	public uzi _uzi = null;
	public toot _toot = null;
	public colors _colors = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * A code module has no instance to hand out, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// _sx becomes 1 if the card is played or lies under the top discard, 2 if it is in the computer's hand
	public static String _accountfor(BA ba, int _k, int[] _sx) throws Exception {
		// Like most routines here it first logs its name and the current score; the log calls have
		// no effect on any result.
		Common.LogImpl("310813443", " ", 0);
		Common.LogImpl("310813444", "@ AccountFor", 0);
		Common.LogImpl("310813445", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("310813446", " ", 0);
		int _j = 0;

		// Played cards are checked first and end the search, so a card that is both played and in
		// the computer's hand reports 1. When the card is found nowhere, _sx keeps its incoming
		// value, so callers pass a fresh zeroed array.
		for (_j = 0; _j <= mostCurrent._main._playlist.getSize() - 1; _j++) {
			if (_k == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_j))) {
				_sx[0] = 1;
				return "";
			}
		}
		// Buried discards, meaning every discard but the top one (hence size - 2), count as gone
		// only while both hands hold fewer than 10 cards; with a fuller hand they are not checked
		// at all.
		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_j = 0; _j <= mostCurrent._main._discards.getSize() - 2; _j++) {
				if (_k == BA.ObjectToNumber(mostCurrent._main._discards.Get(_j))) {
					_sx[0] = 1;
					return "";
				}
			}
		}
		// The computer's hand is checked last and gives 2; the live hand and the deck are never
		// looked at here.
		for (_j = 0; _j <= mostCurrent._main._comphand.getSize() - 1; _j++) {
			if (_k == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_j))) {
				_sx[0] = 2;
				return "";
			}
		}
		return "";
	}

	// sets _bingo when the card is in the live hand or on top of the discards
	public static String _bigcheat(BA ba, int _k, boolean[] _bingo) throws Exception {
		Common.LogImpl("311468803", " ", 0);
		Common.LogImpl("311468804", "@ BigCheat", 0);
		Common.LogImpl("311468805", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311468806", " ", 0);
		int _j = 0;

		// The loop does not stop at a hit, and _bingo is only ever set true, never cleared, so the
		// caller must pass it in false.
		for (_j = 0; _j <= mostCurrent._main._livehand.getSize() - 1; _j++) {
			if (_k == BA.ObjectToNumber(mostCurrent._main._livehand.Get(_j))) {
				_bingo[0] = true;
			}
		}
		// The size check keeps Get(size - 1) from reading index -1 on an empty discard pile.
		if (mostCurrent._main._discards.getSize() > 0) {
			if (_k == BA.ObjectToNumber(mostCurrent._main._discards.Get((int) (mostCurrent._main._discards.getSize() - 1)))) {
				_bingo[0] = true;
			}
		}
		return "";
	}

	/**
	 * Rates the two chains of cells beyond (_ii, _jj) in the direction group chosen by _k1 against
	 * the card already at (_ii, _jj), and adds 23 when either chain yields a search rating of 3,
	 * meaning both completing cards are down. It returns without scoring when _nthcard is above
	 * 52, when both cards of a chain are jokers, or when a search reports -1. _k1 must lie in 0 to
	 * 5 so that the group index stays within _out3.
	 */
	public static String _blocktest(BA ba, int _k1, int _ii, int _jj, int _nthcard) throws Exception {
		int[][] _out3 = null;
		_out3 = new int[(int) (12)][];
		{
			int d0 = _out3.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_out3[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _p = null;
		int[] _q = null;
		boolean[] _v = null;
		boolean[] _w = null;
		boolean[] _x = null;
		int[] _y = null;
		int[] _z = null;
		int[] _ans = null;
		_p = new int[2];
		_q = new int[2];
		_v = new boolean[1];
		_w = new boolean[1];
		_x = new boolean[1];
		_y = new int[1];
		_z = new int[1];
		_ans = new int[1];
		Common.LogImpl("312189715", " ", 0);
		Common.LogImpl("312189716", "@ BlockTest", 0);
		Common.LogImpl("312189717", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312189718", " ", 0);
		int _k2 = 0;
		int _l = 0;
		int _n = 0;
		int _a = 0;
		int _b = 0;
		int _aa = 0;

		// With _nthcard above 52 nothing is rated and _knot is left as it was.
		if (_nthcard > 52) {
			return "";
		}

		// _k2 is the card the chain cards are compared with; _k1 only selects the geometry.
		_k2 = mostCurrent._main._bigarray[_ii][_jj][0];
		// _knot makes _search and _twogood reject any pair that needs this card. It is cleared on
		// the two-joker and -1 exits and at the end.
		_knot = _nthcard;

		_fillout3(ba, _ii, _jj, _k1, _out3);

		// Coordinates past the top or left edge come back negative from _fillout3 and are replaced
		// by 55, so the board reads below never use a negative index.
		for (_n = 0; _n <= 11; _n++) {
			if (_out3[_n][0] < 0) {
				_out3[_n][0] = 55;
			}
			if (_out3[_n][1] < 0) {
				_out3[_n][1] = 55;
			}
		}

		// _l = floor(_k1 / 2) picks one of three four-cell groups of _out3; for example _k1 3
		// gives _l 1 and uses entries 4 to 7. Entries 4l and 4l + 1 form the first chain, read
		// into _p[0] and _q[0], and entries 4l + 2 and 4l + 3 the second.
		_l = (int) (Common.Floor(_k1 / (double) 2));
		_p[0] = mostCurrent._main._bigarray[_out3[_l * 4][0]][_out3[_l * 4][1]][0];
		_q[0] = mostCurrent._main._bigarray[_out3[_l * 4 + 1][0]][_out3[_l * 4 + 1][1]][0];
		_p[1] = mostCurrent._main._bigarray[_out3[_l * 4 + 2][0]][_out3[_l * 4 + 2][1]][0];
		_q[1] = mostCurrent._main._bigarray[_out3[_l * 4 + 3][0]][_out3[_l * 4 + 3][1]][0];

		_aa = 0;

		// _ans is not cleared between the two passes. _find2 and the routines that _sift3rd
		// dispatches to reset it on entry, but a pass that calls none of them leaves the previous
		// pass's value, so a 3 from the first chain is counted again.
		for (_n = 0; _n <= 1; _n++) {
			_v[0] = false;
			_w[0] = false;
			_a = _p[_n];
			_b = _q[_n];
			if (_a != 0) {
				_qualify(ba, _k2, _a, _v);
			}
			if (_b != 0) {
				_qualify(ba, _k2, _b, _w);
			}
			// Both chain cards fit the centre card: two jokers end the test, two real cards must
			// first form a good pair so that _find2 can rate its completing cards, and one joker
			// leaves the real card to _sift3rd.
			if (_v[0]) {
				if (_w[0]) {
					if (_a > 52 && _b > 52) {
						_knot = 0;
						return "";
					} else if (_a < 53 && _b < 53) {
						_twogood(ba, _a, _b, _x, _y, _z);
						if (_x[0]) {
							_find2(ba, _k2, _y[0], _z[0], _ans);
						}
					} else if (_a < 53) {
						_sift3rd(ba, _k2, _a, _ans);
					} else {
						_sift3rd(ba, _k2, _b, _ans);
					}

				} else {
					// Only one chain card fits: it is rated alone, and only when the other cell is
					// empty and the fitting card is not a joker.
					if (_b == 0) {
						if (_a < 53) {
							_sift3rd(ba, _k2, _a, _ans);
						}
					}
				}
			} else {
				if (_w[0]) {
					if (_a == 0) {
						if (_b < 53) {
							_sift3rd(ba, _k2, _b, _ans);
						}
					}
				}
			}
			// -1 comes from _search when a pair needs the reserved _knot card while a card of it
			// sits in the live hand, and it ends the whole test without scoring.
			if (_ans[0] == -1) {
				_knot = 0;
				Common.LogImpl("312189765", "Qual = " + BA.NumberToString(_ans[0]), 0);
				return "";
			} else if (_ans[0] == 3) {
				_aa = 3;
			}

			Common.LogImpl("312189769", "TrueQual = " + BA.NumberToString(_aa), 0);
		}

		// Only a rating of 3 from either chain earns the bonus; ratings 1 and 2 are ignored here.
		if (_aa == 3) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 23);
			Common.LogImpl("312189774", "+23 @ BlockTest", 0);
			Common.LogImpl("312189775", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
		}

		// _knot must return to 0 on every exit taken after it was set, otherwise later _search and
		// _twogood calls would keep refusing this card.
		_knot = 0;

		return "";
	}

	/**
	 * Counts cards of _card's suit, first among played cards and then in the computer's hand, and
	 * changes the score by how near the suit is to being complete. Twelve played cards give +5.
	 * Two in the computer's hand, or one when _card is the top discard, hand the decision to
	 * _fourthcardcheck. None in the hand gives -50, and one otherwise caps _compvals at -40 and
	 * sets the score to -10.
	 */
	public static String _check4fullrun(BA ba, int _i, int _j, int _card, int _m, int _n) throws Exception {
		int[] _a = null;
		_a = new int[1];
		Common.LogImpl("310485766", " ", 0);
		Common.LogImpl("310485767", "@ Check4FullRun", 0);
		Common.LogImpl("310485768", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("310485769", " ", 0);
		int _suitcount = 0;
		int _l = 0;

		_a[0] = -1;

		_suitcount = 0;
		// The return inside the loop fires as soon as the running count reaches 12, so entries
		// after that point are never counted.
		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			// Suit test: two cards share a suit when floor((card - 1) / 13) is equal; for example
			// 13 and 14 give 0 and 1, so 13 belongs with 1 to 12.
			if (Common.Floor((BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l)) - 1) / (double) 13)
					== Common.Floor((((double) (_card - 1)) / (double) 13))) {
				_suitcount++;
			}
			if (_suitcount == 12) {
				mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 5);
				Common.LogImpl("310485777", "+5 @ SuitCheck/Check4FullRun - Add On Only", 0);
				Common.LogImpl("310485778", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				return "";
			}
		}

		// The count restarts, so after this loop it covers only the computer's hand, where it can
		// end as 0 or 1 because reaching 2 returns inside the loop.
		_suitcount = 0;
		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (Common.Floor((BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l)) - 1) / (double) 13)
					== Common.Floor((((double) (_card - 1)) / (double) 13))) {
				_suitcount++;
			}
			if (_suitcount == 2) {
				// _a starts at -1, which makes _fourthcardcheck report openness alone: it stays -1
				// when no side is open and becomes 1 or 2 for one or both sides. A -1 earns +5;
				// otherwise the score gains 50 plus that value, so 51 or 52.
				_fourthcardcheck(ba, _i, _j, _m, _n, _card, _a);
				if (_a[0] == -1) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 5);
					Common.LogImpl("310485791", "+5 @ SuitCheck/Check4FullRun - Back Side Closed, Add On Only", 0);
					Common.LogImpl("310485792", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				} else {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + _a[0] + 50);
					Common.LogImpl("310485795", "+50 @ SuitCheck/Check4FullRun - Play 12th Card!", 0);
					Common.LogImpl("310485796", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				}
				return "";
			}
		}

		if (_suitcount == 0) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 50);
			Common.LogImpl("310485804", "-50 @ SuitCheck/Check4FullRun - K is the Discard & card 13 at large", 0);
			Common.LogImpl("310485805", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
		} else if (_suitcount == 1) {
			if (mostCurrent._main._discards.getSize() == 0) {
				if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -40) {
					mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -40;
				}
				// The score is overwritten with -10 rather than lowered by 10, so anything added
				// before this call is dropped.
				mostCurrent._crunch._score = -10;
				Common.LogImpl("310485813", "-10 @ SuitCheck/Check4FullRun - 13th card at large", 0);
				Common.LogImpl("310485814", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			} else if (_card == BA.ObjectToNumber(mostCurrent._main._discards
					.Get((int) (mostCurrent._main._discards.getSize() - 1)))) {
				_fourthcardcheck(ba, _i, _j, _m, _n, _card, _a);
				if (_a[0] == -1) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 5);
					Common.LogImpl("310485820", "+5 @ SuitCheck/Check4FullRun - Back Side Closed, Add On Only", 0);
					Common.LogImpl("310485821", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				} else {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + _a[0] + 50);
					Common.LogImpl("310485824",
							"+50 @ SuitCheck/Check4FullRun - K is Discard, 13th card in CompHand", 0);
					Common.LogImpl("310485825", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				}
			} else {
				if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -40) {
					mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -40;
				}
				mostCurrent._crunch._score = -10;
				Common.LogImpl("310485831",
						"-10 @ SuitCheck/Check4FullRun - 12th card in CompHand, card 13 at large", 0);
				Common.LogImpl("310485832", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			}
		}

		return "";
	}

	/**
	 * Copies the card at (_ii, _jj) into _iffy when both coordinates lie in 1 to 55; otherwise
	 * _iffy keeps its incoming value, which is 0 for a fresh array, so an off-board cell reads as
	 * empty.
	 */
	public static String _checkinnersouters(BA ba, int _ii, int _jj, int[] _iffy) throws Exception {
		Common.LogImpl("311141122", " ", 0);
		Common.LogImpl("311141123", "@ CheckOuters", 0);
		Common.LogImpl("311141124", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311141125", " ", 0);
		if (_jj < 1 || _jj > 55 || _ii < 1 || _ii > 55) {
			return "";
		}

		_iffy[0] = mostCurrent._main._bigarray[_ii][_jj][0];

		return "";
	}

	/**
	 * _rank holds card % 13 of the card under the top discard. The penalty of 10 applies once when
	 * a board card has that value and its _oak entry, indexed by the cell's [1] value, is 3.
	 */
	public static String _checkunder(BA ba) throws Exception {
		Common.LogImpl("311272197", " ", 0);
		Common.LogImpl("311272198", "@ CheckUnder", 0);
		Common.LogImpl("311272199", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311272200", " ", 0);
		int _rank = 0;
		int _l = 0;
		int _n = 0;

		// At least two discards are needed, because the card under the top one is read at index
		// size - 2.
		if (mostCurrent._main._discards.getSize() > 1) {
			_rank = (int) (BA.ObjectToNumber(mostCurrent._main._discards
					.Get((int) (mostCurrent._main._discards.getSize() - 2)))
					% (double) 13);
			// The scan covers the occupied bounding box from _bigi_min to _bigi_max and from
			// _bigj_min to _bigj_max, widened by two cells on every side.
			for (_l = mostCurrent._main._bigi_min - 2; _l <= mostCurrent._main._bigi_max + 2; _l++) {
				for (_n = mostCurrent._main._bigj_min - 2; _n <= mostCurrent._main._bigj_max + 2; _n++) {
					// An empty cell holds 0, and 0 % 13 is 0, so when _rank is 0 an empty cell
					// passes the value test and only its _oak entry decides.
					if (mostCurrent._main._bigarray[_l][_n][0] % 13 == _rank && mostCurrent._crunch._oak[mostCurrent._main._bigarray[_l][_n][1]] == 3) {
						mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 10);
						Common.LogImpl("311272209", "-10 @ CheckUnder - playing discard will uncover 4th OAK", 0);
						Common.LogImpl("311272210", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
						return "";
					}
				}
			}
		}

		return "";
	}

	// the six cells around (i, j)
	public static String _fillinners(BA ba, int _i, int _j, int[][] _p) throws Exception {
		// Order: 0 is left (j - 1), 1 and 2 are in row i + 1, 3 is right (j + 1), and 4 and 5 are
		// in row i - 1, so direction n + 3 (mod 6) is the opposite of n. For example (4, 7) gives
		// (4,6), (5,6), (5,7), (4,8), (3,7), (3,6), while the odd row (5, 7) gives (5,6), (6,7),
		// (6,8), (5,8), (4,8), (4,7).
		_p[(int) (0)][0] = (int) (_i);
		_p[(int) (0)][1] = (int) (_j - 1);
		_p[(int) (1)][0] = (int) (_i + 1);
		_p[(int) (1)][1] = (int) (_j + _i % 2 - 1);
		_p[(int) (2)][0] = (int) (_i + 1);
		_p[(int) (2)][1] = (int) (_j + _i % 2);
		_p[(int) (3)][0] = (int) (_i);
		_p[(int) (3)][1] = (int) (_j + 1);
		_p[(int) (4)][0] = (int) (_i - 1);
		_p[(int) (4)][1] = (int) (_j + _i % 2);
		_p[(int) (5)][0] = (int) (_i - 1);
		_p[(int) (5)][1] = (int) (_j + _i % 2 - 1);
		return "";
	}

	/**
	 * Fills the six in-between cells two steps out, which are the odd entries of _fillouters: odd
	 * _k4 lists entries 1, 3, 5, 7, 9, 11 and even _k4 lists 11, 1, 3, 5, 7, 9, so odd entry n
	 * equals even entry n + 1 (mod 6). Callers read them in pairs, 2g and 2g + 1, for the
	 * neighbour g.
	 */
	public static String _fillout2(BA ba, int _i, int _j, int _k4, int[][] _o2) throws Exception {
		if (_k4 % 2 == 0) {
			_o2[(int) (0)][0] = (int) (_i - 1);
			_o2[(int) (0)][1] = (int) (_j + _i % 2 - 2);
			_o2[(int) (1)][0] = (int) (_i + 1);
			_o2[(int) (1)][1] = (int) (_j + _i % 2 - 2);
			_o2[(int) (2)][0] = (int) (_i + 2);
			_o2[(int) (2)][1] = (int) (_j);
			_o2[(int) (3)][0] = (int) (_i + 1);
			_o2[(int) (3)][1] = (int) (_j + _i % 2 + 1);
			_o2[(int) (4)][0] = (int) (_i - 1);
			_o2[(int) (4)][1] = (int) (_j + _i % 2 + 1);
			_o2[(int) (5)][0] = (int) (_i - 2);
			_o2[(int) (5)][1] = (int) (_j);
		} else {
			_o2[(int) (0)][0] = (int) (_i + 1);
			_o2[(int) (0)][1] = (int) (_j + _i % 2 - 2);
			_o2[(int) (1)][0] = (int) (_i + 2);
			_o2[(int) (1)][1] = (int) (_j);
			_o2[(int) (2)][0] = (int) (_i + 1);
			_o2[(int) (2)][1] = (int) (_j + _i % 2 + 1);
			_o2[(int) (3)][0] = (int) (_i - 1);
			_o2[(int) (3)][1] = (int) (_j + _i % 2 + 1);
			_o2[(int) (4)][0] = (int) (_i - 2);
			_o2[(int) (4)][1] = (int) (_j);
			_o2[(int) (5)][0] = (int) (_i - 1);
			_o2[(int) (5)][1] = (int) (_j + _i % 2 - 2);
		}
		return "";
	}

	/**
	 * Fills twelve cells further out in three groups of four, one group per direction pair, with
	 * the order again set by the parity of _k4. Consecutive groups share an end cell: entry 3
	 * equals entry 4, 7 equals 8, and 11 equals 0.
	 */
	public static String _fillout3(BA ba, int _i, int _j, int _k4, int[][] _o3) throws Exception {
		if (_k4 % 2 == 0) {
			_o3[(int) (0)][0] = (int) (_i - 2);
			_o3[(int) (0)][1] = (int) (_j - 1);
			_o3[(int) (1)][0] = (int) (_i - 1);
			_o3[(int) (1)][1] = (int) (_j + _i % 2 - 3);
			_o3[(int) (2)][0] = (int) (_i + 1);
			_o3[(int) (2)][1] = (int) (_j + _i % 2 - 3);
			_o3[(int) (3)][0] = (int) (_i + 2);
			_o3[(int) (3)][1] = (int) (_j - 1);
			_o3[(int) (4)][0] = (int) (_i + 2);
			_o3[(int) (4)][1] = (int) (_j - 1);
			_o3[(int) (5)][0] = (int) (_i + 3);
			_o3[(int) (5)][1] = (int) (_j + _i % 2);
			_o3[(int) (6)][0] = (int) (_i + 2);
			_o3[(int) (6)][1] = (int) (_j + 2);
			_o3[(int) (7)][0] = (int) (_i);
			_o3[(int) (7)][1] = (int) (_j + 2);
			_o3[(int) (8)][0] = (int) (_i);
			_o3[(int) (8)][1] = (int) (_j + 2);
			_o3[(int) (9)][0] = (int) (_i - 2);
			_o3[(int) (9)][1] = (int) (_j + 2);
			_o3[(int) (10)][0] = (int) (_i - 3);
			_o3[(int) (10)][1] = (int) (_j + _i % 2);
			_o3[(int) (11)][0] = (int) (_i - 2);
			_o3[(int) (11)][1] = (int) (_j - 1);
		} else {
			_o3[(int) (0)][0] = (int) (_i);
			_o3[(int) (0)][1] = (int) (_j - 2);
			_o3[(int) (1)][0] = (int) (_i + 2);
			_o3[(int) (1)][1] = (int) (_j - 2);
			_o3[(int) (2)][0] = (int) (_i + 3);
			_o3[(int) (2)][1] = (int) (_j + _i % 2 - 1);
			_o3[(int) (3)][0] = (int) (_i + 2);
			_o3[(int) (3)][1] = (int) (_j + 1);
			_o3[(int) (4)][0] = (int) (_i + 2);
			_o3[(int) (4)][1] = (int) (_j + 1);
			_o3[(int) (5)][0] = (int) (_i + 1);
			_o3[(int) (5)][1] = (int) (_j + _i % 2 + 2);
			_o3[(int) (6)][0] = (int) (_i - 1);
			_o3[(int) (6)][1] = (int) (_j + _i % 2 + 2);
			_o3[(int) (7)][0] = (int) (_i - 2);
			_o3[(int) (7)][1] = (int) (_j + 1);
			_o3[(int) (8)][0] = (int) (_i - 2);
			_o3[(int) (8)][1] = (int) (_j + 1);
			_o3[(int) (9)][0] = (int) (_i - 3);
			_o3[(int) (9)][1] = (int) (_j + _i % 2 - 1);
			_o3[(int) (10)][0] = (int) (_i - 2);
			_o3[(int) (10)][1] = (int) (_j - 2);
			_o3[(int) (11)][0] = (int) (_i);
			_o3[(int) (11)][1] = (int) (_j - 2);
		}
		return "";
	}

	// the twelve cells of the ring two steps out from (i, j)
	public static String _fillouters(BA ba, int _i, int _j, int[][] _o) throws Exception {
		// Entry 2n lies two steps straight out along direction n of _fillinners, and each odd
		// entry is the cell between its two neighbours in the list; for (4, 7), entry 0 is (4, 5)
		// and entry 3 is (6, 7).
		_o[(int) (0)][0] = (int) (_i);
		_o[(int) (0)][1] = (int) (_j - 2);
		_o[(int) (1)][0] = (int) (_i + 1);
		_o[(int) (1)][1] = (int) (_j + _i % 2 - 2);
		_o[(int) (2)][0] = (int) (_i + 2);
		_o[(int) (2)][1] = (int) (_j - 1);
		_o[(int) (3)][0] = (int) (_i + 2);
		_o[(int) (3)][1] = (int) (_j);
		_o[(int) (4)][0] = (int) (_i + 2);
		_o[(int) (4)][1] = (int) (_j + 1);
		_o[(int) (5)][0] = (int) (_i + 1);
		_o[(int) (5)][1] = (int) (_j + _i % 2 + 1);
		_o[(int) (6)][0] = (int) (_i);
		_o[(int) (6)][1] = (int) (_j + 2);
		_o[(int) (7)][0] = (int) (_i - 1);
		_o[(int) (7)][1] = (int) (_j + _i % 2 + 1);
		_o[(int) (8)][0] = (int) (_i - 2);
		_o[(int) (8)][1] = (int) (_j + 1);
		_o[(int) (9)][0] = (int) (_i - 2);
		_o[(int) (9)][1] = (int) (_j);
		_o[(int) (10)][0] = (int) (_i - 2);
		_o[(int) (10)][1] = (int) (_j - 1);
		_o[(int) (11)][0] = (int) (_i - 1);
		_o[(int) (11)][1] = (int) (_j + _i % 2 - 2);
		return "";
	}

	/**
	 * Rates, through _search, the card pairs that could join _firstcard when the other card is one
	 * value away; _iota is that value step (±1, or ±12 across the wrap) and _kappa, _lambda and
	 * _mu are suit offsets from _findsuits. Each pair adds the step, a suit offset or both to
	 * _firstcard. _fix starts at 0, later ratings overwrite earlier ones, and the first rating of
	 * 3 returns at once.
	 */
	public static String _find1(BA ba, int _firstcard, int _suitcard, int _iota, int _kappa,
			int _lambda, int _mu, int[] _fix) throws Exception {
		Common.LogImpl("313369346", " ", 0);
		Common.LogImpl("313369347", "@ Find1", 0);
		Common.LogImpl("313369348", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("313369349", " ", 0);

		_fix[0] = 0;
		_playpot.Clear();

		_search(ba, _firstcard + _iota + _kappa, _firstcard + _kappa, _fix);
		if (_fix[0] == 3) {
			return "";
		}
		_search(ba, _firstcard + _iota + _lambda, _firstcard + _lambda, _fix);
		if (_fix[0] == 3) {
			return "";
		}
		// Same suit: only one more pair, offset by _mu, is tried. Different suits: four more pairs
		// mix the step with _kappa, _lambda and _mu.
		if (Common.Floor((((double) (_firstcard - 1)) / (double) 13)) == Common.Floor((((double) (_suitcard - 1)) / (double) 13))) {
			_search(ba, _firstcard + _iota + _mu, _firstcard + _mu, _fix);
		} else {
			_search(ba, _firstcard + _iota + _kappa, _firstcard + _iota, _fix);
			if (_fix[0] == 3) {
				return "";
			}
			_search(ba, _firstcard + _iota + _lambda, _firstcard + _iota, _fix);
			if (_fix[0] == 3) {
				return "";
			}
			_search(ba, _firstcard + _kappa, _firstcard + _mu, _fix);
			if (_fix[0] == 3) {
				return "";
			}
			_search(ba, _firstcard + _lambda, _firstcard + _mu, _fix);
		}

		return "";
	}

	/**
	 * Rates, through _search, the pairs that would complete _kappa together with _lambda and then
	 * with _mu: _twogood supplies up to two completing cards _y and _z, and each is searched
	 * together with the partner card. _fix is reset and _playpot cleared on entry, and the first
	 * rating of 3 returns.
	 */
	public static String _find2(BA ba, int _kappa, int _lambda, int _mu, int[] _fix) throws Exception {
		int[] _y = null;
		int[] _z = null;
		boolean[] _a = null;
		_y = new int[1];
		_z = new int[1];
		_a = new boolean[1];
		Common.LogImpl("312976133", " ", 0);
		Common.LogImpl("312976134", "@ Find2", 0);
		Common.LogImpl("312976135", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312976136", " ", 0);
		_fix[0] = 0;
		_playpot.Clear();

		_twogood(ba, _kappa, _lambda, _a, _y, _z);
		// _a is checked before every search, so a pair that _twogood refuses, for example because
		// a completing card equals _knot, is never searched.
		if (_a[0]) {
			_search(ba, _lambda, _y[0], _fix);
		}
		if (_fix[0] == 3) {
			return "";
		}
		if (_z[0] != 0) {
			if (_a[0]) {
				_search(ba, _lambda, _z[0], _fix);
			}
		}
		if (_fix[0] == 3) {
			return "";
		}
		// The second _twogood call overwrites _a, _y and _z, so this half sees only _mu's results;
		// a _mu of 0 skips it.
		if (_mu != 0) {
			_twogood(ba, _kappa, _mu, _a, _y, _z);
			if (_a[0]) {
				_search(ba, _mu, _y[0], _fix);
			}
			if (_fix[0] == 3) {
				return "";
			}
			if (_z[0] != 0) {
				if (_a[0]) {
					_search(ba, _mu, _z[0], _fix);
				}
			}
		}

		return "";
	}

	/**
	 * Works like _find1 with fewer pairs: first _firstcard + _kappa with _firstcard + _lambda,
	 * and, only when _suitcard is in another suit, two more pairs that add the suit offset _mu.
	 */
	public static String _find2or3(BA ba, int _firstcard, int _suitcard, int _kappa, int _lambda,
			int _mu, int[] _fix) throws Exception {
		Common.LogImpl("313434882", " ", 0);
		Common.LogImpl("313434883", "@ Find2or3", 0);
		Common.LogImpl("313434884", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("313434885", " ", 0);

		_fix[0] = 0;
		_playpot.Clear();

		_search(ba, _firstcard + _kappa, _firstcard + _lambda, _fix);
		if (_fix[0] == 3) {
			return "";
		}

		if (Common.Floor((((double) (_firstcard - 1)) / (double) 13)) == Common.Floor((((double) (_suitcard - 1)) / (double) 13))) {
			return "";
		}

		_search(ba, _firstcard + _kappa + _mu, _firstcard + _kappa, _fix);
		if (_fix[0] == 3) {
			return "";
		}
		_search(ba, _firstcard + _kappa + _mu, _firstcard + _mu, _fix);

		return "";
	}

	// the card that lies between two cards of one suit that are two apart
	public static String _findbetween(BA ba, int _kappa, int _lambda, int[] _mu) throws Exception {
		Common.LogImpl("311534338", " ", 0);
		Common.LogImpl("311534339", "@ FindBetween", 0);
		Common.LogImpl("311534340", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311534341", " ", 0);
		// switchObjectToInt returns the position of the first matching option, so case 0 is a gap
		// of 2, case 1 is -2, case 2 is 11 and case 3 is -11. Any other gap leaves _mu unchanged.
		// Across the wrap, 1 and 12 give 13, and 2 and 13 give 1.
		switch (BA.switchObjectToInt(_lambda - _kappa, 2, -2, 11, -11)) {
			case 0 : {
				_mu[0] = (int) (_lambda - 1);
				break;
			}
			case 1 : {
				_mu[0] = (int) (_kappa - 1);
				break;
			}
			case 2 : {
				if (_lambda % 13 == 12) {
					_mu[0] = (int) (_lambda + 1);
				} else {
					_mu[0] = (int) (_lambda - 12);
				}

				break;
			}
			case 3 : {
				if (_lambda % 13 == 2) {
					_mu[0] = (int) (_lambda - 1);
				} else {
					_mu[0] = (int) (_lambda + 12);
				}
				break;
			}
		}
		;
		return "";
	}

	/**
	 * Fills _t with six card numbers around _centercard, which sits at the end of a run next to
	 * _othercard, with special cases near the ends of a suit. In the middle of a suit, entries 3
	 * and 4 are the next two values past _centercard, away from _othercard, and entries 2, 1, 0
	 * and 5 step back beyond _othercard, skipping one value. For example 6 and 7 give 2, 3, 4, 8,
	 * 9, 1, and 8 and 7 give 12, 11, 10, 6, 5, 13.
	 */
	public static String _findbothends(BA ba, int _othercard, int _centercard, int[] _t) throws Exception {
		boolean _condition = false;
		int _gap = 0;

		_condition = false;
		// The value gap is _centercard's value minus _othercard's; 7 after 6 gives 1, 1 after 13
		// gives 1 - 0 = 1, and 13 after 12 gives 0 - 12 = -12, so both accepted gaps mean
		// _centercard is one above.
		_gap = ((int) ((double) _centercard % 13)) - _othercard % 13;
		if (_gap == 1 || _gap == -12) {
			_condition = true;
		}

		if (_condition) {
			// The options run 0, 1, 2 and so on, so case n here means a value of n, and the same
			// holds for the switch in the else branch.
			switch (BA.switchObjectToInt((int) (_centercard % 13), 0, 1, 2, 3, 4)) {
				case 0 : {
					_t[(int) (0)] = (int) (_centercard - 5);
					_t[(int) (1)] = (int) (_centercard - 4);
					_t[(int) (2)] = (int) (_centercard - 3);
					_t[(int) (3)] = (int) (_centercard - 12);
					_t[(int) (4)] = (int) (_centercard - 11);
					_t[(int) (5)] = (int) (_centercard - 6);
					break;
				}
				case 1 :
				case 2 :
				case 3 : {
					_t[(int) (0)] = (int) (_centercard + 8);
					_t[(int) (1)] = (int) (_centercard + 9);
					_t[(int) (2)] = (int) (_centercard + 10);
					_t[(int) (3)] = (int) (_centercard + 1);
					_t[(int) (4)] = (int) (_centercard + 2);
					_t[(int) (5)] = (int) (_centercard + 7);
					break;
				}
				case 4 : {
					_t[(int) (0)] = (int) (_centercard + 8);
					_t[(int) (1)] = (int) (_centercard + 9);
					_t[(int) (2)] = (int) (_centercard - 3);
					_t[(int) (3)] = (int) (_centercard + 1);
					_t[(int) (4)] = (int) (_centercard + 2);
					_t[(int) (5)] = (int) (_centercard + 7);
					break;
				}
				default : {
					_t[(int) (0)] = (int) (_centercard - 5);
					_t[(int) (1)] = (int) (_centercard - 4);
					_t[(int) (2)] = (int) (_centercard - 3);
					_t[(int) (3)] = (int) (_centercard + 1);
					_t[(int) (4)] = (int) (_centercard + 2);
					_t[(int) (5)] = (int) (_centercard - 6);
					if (((int) ((double) _centercard % 13)) == 5) {
						_t[(int) (0)] = (int) (_centercard + 8);
					}
					if (((int) ((double) _centercard % 13)) == 5) {
						_t[(int) (5)] = (int) (_centercard + 7);
					}
					if (((int) ((double) _centercard % 13)) == 6) {
						_t[(int) (5)] = (int) (_centercard + 7);
					}
					if (((int) ((double) _centercard % 13)) == 12) {
						_t[(int) (4)] = (int) (_centercard - 11);
					}
				}
			}
			;
		} else {
			switch (BA.switchObjectToInt((int) (_centercard % 13), 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)) {
				case 0 : {
					_t[(int) (0)] = (int) (_centercard - 8);
					_t[(int) (1)] = (int) (_centercard - 9);
					_t[(int) (2)] = (int) (_centercard - 10);
					_t[(int) (3)] = (int) (_centercard - 1);
					_t[(int) (4)] = (int) (_centercard - 2);
					_t[(int) (5)] = (int) (_centercard - 7);
					break;
				}
				case 1 : {
					_t[(int) (0)] = (int) (_centercard + 5);
					_t[(int) (1)] = (int) (_centercard + 4);
					_t[(int) (2)] = (int) (_centercard + 3);
					_t[(int) (3)] = (int) (_centercard + 12);
					_t[(int) (4)] = (int) (_centercard + 11);
					_t[(int) (5)] = (int) (_centercard + 6);
					break;
				}
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
				case 8 :
				case 9 : {
					_t[(int) (0)] = (int) (_centercard + 5);
					_t[(int) (1)] = (int) (_centercard + 4);
					_t[(int) (2)] = (int) (_centercard + 3);
					_t[(int) (3)] = (int) (_centercard - 1);
					_t[(int) (4)] = (int) (_centercard - 2);
					_t[(int) (5)] = (int) (_centercard + 6);
					if (((int) ((double) _centercard % 13)) == 2) {
						_t[(int) (0)] = (int) (_centercard + 5);
					}
					if (((int) ((double) _centercard % 13)) == 2) {
						_t[(int) (4)] = (int) (_centercard + 11);
					}
					if (((int) ((double) _centercard % 13)) == 8) {
						_t[(int) (5)] = (int) (_centercard - 7);
					}
					if (((int) ((double) _centercard % 13)) == 9) {
						_t[(int) (0)] = (int) (_centercard - 8);
					}
					if (((int) ((double) _centercard % 13)) == 9) {
						_t[(int) (5)] = (int) (_centercard - 7);
					}
					break;
				}
				case 10 : {
					_t[(int) (0)] = (int) (_centercard - 8);
					_t[(int) (1)] = (int) (_centercard - 9);
					_t[(int) (2)] = (int) (_centercard + 3);
					_t[(int) (3)] = (int) (_centercard - 1);
					_t[(int) (4)] = (int) (_centercard - 2);
					_t[(int) (5)] = (int) (_centercard - 7);
					break;
				}
				default : {
					_t[(int) (0)] = (int) (_centercard - 8);
					_t[(int) (1)] = (int) (_centercard - 9);
					_t[(int) (2)] = (int) (_centercard - 10);
					_t[(int) (3)] = (int) (_centercard - 1);
					_t[(int) (4)] = (int) (_centercard - 2);
					_t[(int) (5)] = (int) (_centercard - 7);
				}
			}
			;
		}

		return "";
	}

	/**
	 * Finds the board cell of a played card: row l of _ijk holds its row, column and card in
	 * [0][0], [1][0] and [2][0], and only the first _playlist.getSize() rows are scanned. When the
	 * card is not found, _ii and _jj keep their values, which are 0 for fresh arrays.
	 */
	public static String _findcard1(BA ba, int[] _ii, int[] _jj, int _card) throws Exception {
		Common.LogImpl("311206661", " ", 0);
		Common.LogImpl("311206662", "@ FindCard1", 0);
		Common.LogImpl("311206663", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311206664", " ", 0);
		int _l = 0;

		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			if (mostCurrent._main._ijk[_l][2][0] == _card) {
				_ii[0] = (int) (mostCurrent._main._ijk[_l][0][0]);
				_jj[0] = (int) (mostCurrent._main._ijk[_l][1][0]);
				return "";
			}
		}

		return "";
	}

	/**
	 * Keeps each of the two cards only if it is in the computer's hand and replaces it with 0
	 * otherwise. The inputs are copied before the arrays are zeroed because the same arrays carry
	 * both input and output.
	 */
	public static String _findincomp(BA ba, int[] _kappa, int[] _lambda) throws Exception {
		int _x = 0;
		int _y = 0;
		int _l = 0;
		Common.LogImpl("312582917", " ", 0);
		Common.LogImpl("312582918", "@ FindinComp", 0);
		Common.LogImpl("312582919", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312582920", " ", 0);
		_x = _kappa[0];
		_y = _lambda[0];

		_kappa[0] = 0;
		_lambda[0] = 0;

		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (_x == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))) {
				_kappa[0] = (int) (_x);
			}
			if (_y == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))) {
				_lambda[0] = (int) (_y);
			}
		}

		return "";
	}

	/**
	 * Rates pairs that could join _firstcard when the other card has the same value: _a and _b are
	 * value steps, and _c, _d and _e are suit offsets from _findsuits. The pairs are the stepped
	 * card in the suit at offset _e with the stepped card in the first card's own suit, once for
	 * each step, and then _firstcard's value in the suits at offsets _c and _d. _fix and _playpot
	 * are reset first, and a rating of 3 returns.
	 */
	public static String _findk(BA ba, int _firstcard, int _a, int _b, int _c, int _d, int _e,
			int[] _fix) throws Exception {
		Common.LogImpl("313303810", " ", 0);
		Common.LogImpl("313303811", "@ FindK", 0);
		Common.LogImpl("313303812", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		int _outer = 0;
		int _ab = 0;
		int _ac = 0;
		int _ad = 0;

		_fix[0] = 0;
		_playpot.Clear();

		_outer = _firstcard + _a + _e;
		_ab = _firstcard + _a;
		_search(ba, _outer, _ab, _fix);
		if (_fix[0] == 3) {
			return "";
		}
		_outer = _firstcard + _b + _e;
		_ac = _firstcard + _b;
		_search(ba, _outer, _ac, _fix);
		if (_fix[0] == 3) {
			return "";
		}
		_outer = _firstcard + _c;
		_ad = _firstcard + _d;
		_search(ba, _outer, _ad, _fix);

		return "";
	}

	// two cards match when they are neighbours in one suit or share a rank
	public static String _findmatch(BA ba, int _firstcard, int _secondcard, boolean[] _x) throws Exception {
		Common.LogImpl("312713987", " ", 0);
		Common.LogImpl("312713988", "@ FindMatch", 0);
		Common.LogImpl("312713989", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312713990", " ", 0);
		int _gap = 0;

		_x[0] = false;

		// 0 is an empty cell, so a missing card never matches.
		if (_firstcard == 0 || _secondcard == 0) {
			return "";
		}

		if (Common.Floor((((double) (_firstcard - 1)) / (double) 13)) == Common.Floor((((double) (_secondcard - 1)) / (double) 13))) {
			_gap = _firstcard - _secondcard;
			// All four listed gaps fall into one case, so within a suit only 1, -1, 12 and -12
			// match; 12 pairs a suit's first and thirteenth cards, such as 1 and 13.
			switch (BA.switchObjectToInt(_gap, 1, -1, 12, -12)) {
				case 0 :
				case 1 :
				case 2 :
				case 3 : {
					_x[0] = true;
					break;
				}
			}
			;
		} else if (_firstcard % 13 == _secondcard % 13) {
			_x[0] = true;
		}

		return "";
	}

	/**
	 * Returns the direction, numbered as in _fillinners, from (_ii, _jj) to the adjacent cell (_k,
	 * _p). In the same row any column other than _jj + 1 gives 0, the left neighbour. A row other
	 * than _ii or _ii + 1 is taken to be _ii - 1, giving 5 or 4.
	 */
	public static int _findmovefrom(BA ba, int _ii, int _jj, int _k, int _p) throws Exception {
		int _x = 0;
		if (_k == _ii) {
			if (_p == _jj + 1) {
				_x = 3;
			}
		} else if (_k == _ii + 1) {
			if (_p == _jj + _ii % 2 - 1) {
				_x = 1;
			} else {
				_x = 2;
			}
		} else if (_p == _jj + _ii % 2 - 1) {
			_x = 5;
		} else {
			_x = 4;
		}
		return _x;
	}

	/**
	 * Tries up to four pairings in order, _iota against _card1 and then _card2, then _kappa the
	 * same way, and runs _searchthird only for pairs that _findmatch links. It stops once _mu is
	 * 2, meaning the card is still unseen. A pairing that does not link leaves _mu as it was, so a
	 * 1 from an earlier pairing survives, and a _card1 or _card2 of 0 from _findincomp never
	 * links.
	 */
	public static String _findneedle(BA ba, int _card1, int _card2, int _iota, int _kappa,
			int[] _mu) throws Exception {
		boolean[] _w = null;
		_w = new boolean[1];
		Common.LogImpl("312648451", " ", 0);
		Common.LogImpl("312648452", "@ FindNeedle", 0);
		Common.LogImpl("312648453", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312648454", " ", 0);
		_findmatch(ba, _card1, _iota, _w);
		if (_w[0]) {
			_searchthird(ba, _iota, _mu);
		}
		if (_mu[0] == 2) {
			return "";
		}

		_findmatch(ba, _card2, _iota, _w);
		if (_w[0]) {
			_searchthird(ba, _iota, _mu);
		}
		if (_mu[0] == 2) {
			return "";
		}

		_findmatch(ba, _card1, _kappa, _w);
		if (_w[0]) {
			_searchthird(ba, _kappa, _mu);
		}
		if (_mu[0] == 2) {
			return "";
		}

		_findmatch(ba, _card2, _kappa, _w);
		if (_w[0]) {
			_searchthird(ba, _kappa, _mu);
		}
		return "";
	}

	/**
	 * Steps one cell from (_ii, _jj) in direction _ini, using the six directions of _fillinners;
	 * an _ini outside 0 to 5 leaves both outputs unchanged.
	 */
	public static String _findnewij(BA ba, int _ii, int _jj, int _ini, int[] _outii, int[] _outjj) throws Exception {
		switch (BA.switchObjectToInt(_ini, 0, 1, 2, 3, 4, 5)) {
			case 0 : {
				_outii[0] = _ii;
				_outjj[0] = _jj - 1;
				break;
			}
			case 1 : {
				_outii[0] = _ii + 1;
				_outjj[0] = _jj + _ii % 2 - 1;
				break;
			}
			case 2 : {
				_outii[0] = _ii + 1;
				_outjj[0] = _jj + _ii % 2;
				break;
			}
			case 3 : {
				_outii[0] = _ii;
				_outjj[0] = _jj + 1;
				break;
			}
			case 4 : {
				_outii[0] = _ii - 1;
				_outjj[0] = _jj + _ii % 2;
				break;
			}
			case 5 : {
				_outii[0] = _ii - 1;
				_outjj[0] = _jj + _ii % 2 - 1;
				break;
			}
		}
		;
		return "";
	}

	// true when all four cards of this rank are seen
	public static boolean _findoaks(BA ba, int _card) throws Exception {
		boolean _condition = false;
		int _count = 0;
		int _l = 0;

		_condition = true;
		_count = 0;
		// Four sources add to one count: played cards, the computer's hand, the top discard, and
		// the buried discards while both hands hold fewer than 10. Values compare by card % 13
		// alone.
		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			if (((double) (_card % 13)) == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l)) % 13) {
				_count++;
			}
		}

		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (((double) (_card % 13)) == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l)) % 13) {
				_count++;
			}
		}

		if (mostCurrent._main._discards.getSize() > 0) {
			if (((double) (_card % 13)) == BA.ObjectToNumber(mostCurrent._main._discards.Get(mostCurrent._main._discards
					.getSize() - 1)) % 13) {
				_count++;
			}
		}

		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_l = 0; _l <= mostCurrent._main._discards.getSize() - 2; _l++) {
				if (((double) (_card % 13)) == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l)) % 13) {
					_count++;
				}
			}
		}

		// The test is for exactly 4, so a count pushed past 4 by another card with the same
		// remainder, such as a joker, also gives false.
		if (_count != 4) {
			_condition = false;
		}

		return _condition;
	}

	/**
	 * Returns the card one step further past _k, in the direction from _nextcard to _k, wrapping
	 * within the suit when _k is its first or thirteenth card. For example 5 after 4 gives 6, 1
	 * after 2 gives 13, 13 after 12 gives 1, and 13 after 1 gives 12.
	 */
	public static int _findone(BA ba, int _k, int _nextcard) throws Exception {
		int _ab = 0;
		int _x = 0;
		_ab = _k - _nextcard;
		_x = (int) (_k % 13);
		if (_x == 0 && _ab == 12) {
			return (int) (_k - 1);
		} else if (_x == 1 && _ab == -1) {
			return (int) (_k + 12);
		} else if (_x == 0 && _ab == 1) {
			return (int) (_k - 12);
		} else if (_x == 1 && _ab == -12) {
			return (int) (_k + 1);
		} else {
			return (int) (_k + _ab);
		}
	}

	// finds the neighbour of (i, j) holding a card of the same suit; -1 when there is more than one
	public static String _findstart(BA ba, int _i, int _j, int _cardnum, int[] _start, int[] _oriented) throws Exception {
		int _suit = 0;
		int _l = 0;
		int _n = 0;
		int _a = 0;
		int _b = 0;
		int _c = 0;
		int _d = 0;
		int _e = 0;

		Common.LogImpl("311010057", " ", 0);
		Common.LogImpl("311010058", "@ FindStart", 0);
		Common.LogImpl("311010059", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311010060", " ", 0);
		// The six neighbours are tested one after another, and a later hit overwrites _start and
		// _oriented. With exactly one hit they hold that neighbour's direction, numbered as in
		// _fillinners, and its card; with none, both keep their incoming values.
		_suit = (int) (Common.Floor((((double) (_cardnum - 1)) / (double) 13)));
		_l = 0;

		_a = mostCurrent._main._bigarray[_i + 1][_j + _i % 2][0];
		if (_a != 0) {
			if (_suit == Common.Floor((((double) (_a - 1)) / (double) 13))) {
				_start[0] = 2;
				_oriented[0] = _a;
				_l++;
			}
		}

		_n = mostCurrent._main._bigarray[_i][_j + 1][0];
		if (_n != 0) {
			if (_suit == Common.Floor((((double) (_n - 1)) / (double) 13))) {
				_start[0] = 3;
				_l++;
				_oriented[0] = _n;
			}
		}

		_b = mostCurrent._main._bigarray[_i - 1][_j + _i % 2][0];
		if (_b != 0) {
			if (_suit == Common.Floor((((double) (_b - 1)) / (double) 13))) {
				_start[0] = 4;
				_l++;
				_oriented[0] = _b;
			}
		}

		_c = mostCurrent._main._bigarray[_i - 1][_j + _i % 2 - 1][0];
		if (_c != 0) {
			if (_suit == Common.Floor((((double) (_c - 1)) / (double) 13))) {
				_start[0] = 5;
				_l++;
				_oriented[0] = _c;
			}
		}

		_e = mostCurrent._main._bigarray[_i][_j - 1][0];
		if (_e != 0) {
			if (_suit == Common.Floor((((double) (_e - 1)) / (double) 13))) {
				_start[0] = 0;
				_l++;
				_oriented[0] = _e;
			}
		}

		_d = mostCurrent._main._bigarray[_i + 1][_j + _i % 2 - 1][0];
		if (_d != 0) {
			if (_suit == Common.Floor((((double) (_d - 1)) / (double) 13))) {
				_start[0] = 1;
				_l++;
				_oriented[0] = _d;
			}
		}

		if (_l > 1) {
			_start[0] = -1;
		}

		return "";
	}

	// offsets (in card numbers) from the first card's suit to the other suits
	public static String _findsuits(BA ba, int _firstcard, int _secondcard, int[] _a, int[] _b,
			int[] _c) throws Exception {
		Common.LogImpl("313107209", " ", 0);
		Common.LogImpl("313107210", "@ FindSuits", 0);
		Common.LogImpl("313107211", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("313107212", " ", 0);
		int _firstsuit = 0;
		int _secondsuit = 0;
		int _othersuit1 = 0;
		int _othersuit2 = 0;

		_a[0] = 0;
		_b[0] = 0;
		_c[0] = 0;

		// Suits here run 1 to 4. When both cards share a suit, _secondsuit is replaced so that the
		// three offsets name the three other suits; otherwise _othersuit1 and _othersuit2 become
		// the two suits neither card uses. For example cards 5 (suit 1) and 31 (suit 3) leave
		// suits 2 and 4, so _a is 13, _b is 39 and _c is 26.
		_othersuit1 = 1;
		_firstsuit = (int) (Common.Floor(_firstcard - 1) / (double) 13 + 1);
		_secondsuit = (int) (Common.Floor((_secondcard - 1)) / (double) 13 + 1);
		_othersuit2 = 4;
		if (_firstsuit == _secondsuit) {
			switch (_firstsuit) {
				case 1 : {
					_othersuit1 = (int) (2);
					_secondsuit = (int) (4);
					_othersuit2 = (int) (3);
					break;
				}
				case 2 : {
					_secondsuit = (int) (4);
					_othersuit2 = (int) (3);
					break;
				}
				case 3 : {
					_secondsuit = (int) (4);
					_othersuit2 = (int) (2);
					break;
				}
				case 4 : {
					_secondsuit = (int) (3);
					_othersuit2 = (int) (2);
					break;
				}
				// A suit outside 1 to 4, as for a card above 52, sets both other suits to 0, which
				// makes _a and _b negative.
				default : {
					_othersuit1 = 0;
					_othersuit2 = 0;
				}
			}
			;
		} else {
			// Each pair of distinct suits has its own product, 2, 3, 4, 6, 8 or 12, and the pair 3
			// and 4, with product 12, falls through to the default.
			switch (BA.switchObjectToInt(_firstsuit * _secondsuit, 2, 3, 4, 6, 8)) {
				case 0 : {
					_othersuit1 = (int) (3);
					break;
				}
				case 1 : {
					_othersuit1 = (int) (2);
					break;
				}
				case 2 : {
					_othersuit1 = (int) (2);
					_othersuit2 = (int) (3);
					break;
				}
				case 3 : {
					break;
				}
				case 4 : {
					_othersuit2 = (int) (3);
					break;
				}
				default : {
					_othersuit2 = (int) (2);
				}
			}
			;
		}

		_a[0] = (int) ((_othersuit1 - _firstsuit) * 13);
		_b[0] = (int) ((_othersuit2 - _firstsuit) * 13);
		_c[0] = (int) ((_secondsuit - _firstsuit) * 13);

		return "";
	}

	/**
	 * Judges how open the run ending at _card, at (_ii, _jj) beside the card at (_a, _b), is and
	 * where the cards that would extend it are. With _ans -1 on entry it only reports openness
	 * back through _ans. With _ans 0 it also scores: -15 with a cap when the next card past _card
	 * is unseen and a side is open, and otherwise ±15 from where the cards lie and whether the
	 * run's far end is open. _skill 3 is required for every bonus.
	 */
	public static String _fourthcardcheck(BA ba, int _a, int _b, int _ii, int _jj, int _card, int[] _ans) throws Exception {
		int[] _fours = null;
		_fours = new int[6];
		int[] _found1 = null;
		_found1 = new int[1];
		int[] _found3 = null;
		_found3 = new int[1];
		int[] _start2 = null;
		_start2 = new int[1];
		int[] _start = null;
		_start = new int[1];
		int[] _oriented = null;
		_oriented = new int[1];
		int[] _cardii = null;
		_cardii = new int[1];
		int[] _cardjj = null;
		_cardjj = new int[1];
		boolean[] _open2 = null;
		_open2 = new boolean[1];
		boolean[] _open = null;
		_open = new boolean[1];
		boolean[] _bothopen = null;
		_bothopen = new boolean[1];
		Common.LogImpl("310747923", " ", 0);
		Common.LogImpl("310747924", "@ FourthCardCheck", 0);
		Common.LogImpl("310747925", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("310747926", " ", 0);
		int _iota = 0;
		int _kappa = 0;
		int _lambda = 0;
		int _mu = 0;
		int _nu = 0;
		int _xi = 0;

		_iota = mostCurrent._main._bigarray[_a][_b][0];

		// The ends are taken around _card with _iota as the other card, so in the middle of a suit
		// _xi and _kappa are the next two values past _card and _nu, _mu and _lambda step back
		// beyond _iota; for _iota 6 and _card 7 that gives _xi 8, _kappa 9, _nu 4, _mu 3 and
		// _lambda 2.
		_findbothends(ba, _iota, _card, _fours);

		_lambda = _fours[0];
		_mu = _fours[1];
		_nu = _fours[2];
		_xi = _fours[3];
		_kappa = _fours[4];

		// _found3 is filled only on the scoring path; with _ans -1 it stays 0 and is never read.
		if (_ans[0] == 0) {
			_accountfor(ba, _xi, _found3);
		}

		_findstart(ba, _ii, _jj, _card, _start, _oriented);
		// _kappa goes in as the exact card and _xi as the value allowed in the outer cells (see
		// _testcardopen).
		_testcardopen(ba, _ii, _jj, _start[0], _kappa, _xi, _open, _bothopen);

		if (_ans[0] == -1) {
			if (_open[0]) {
				_ans[0] = 1;
			}
			if (_bothopen[0]) {
				_ans[0] = 2;
			}

			return "";
		}

		// A run with no open side counts as if _xi were already gone, so the unseen-card penalty
		// below cannot fire.
		if (_open[0] == false) {
			_found3[0] = 1;
		}

		// _found3 0 means _xi is neither played, buried nor in the computer's hand.
		if (_found3[0] == 0) {
			if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -15) {
				mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -15;
			}
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 15);
			Common.LogImpl("310747958", "-15 @ FourthcardCheck - Card5 at large", 0);
			Common.LogImpl("310747959", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			return "";
		}

		_accountfor(ba, _mu, _found1);
		// Both extending cards are gone, so there is nothing to gain or lose.
		if (_found1[0] == 1 && _found3[0] == 1) {
			return "";
		}
		if (_found1[0] > 0 && _found3[0] == 2) {
			if (mostCurrent._crunch._skill == 3) {
				mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 15);
				Common.LogImpl("310747975",
						"+15 @ FourthcardCheck - Card0 accounted for, Card5 in CompHand", 0);
				Common.LogImpl("310747976", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);

				if (_bothopen[0]) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 1);
				}
			}
			return "";
		}

		// The far end is examined from the board cell of the played card _nu, with _lambda and _mu
		// as the cards that would extend it there; when _nu is not played, _cardii and _cardjj
		// stay 0.
		_findcard1(ba, _cardii, _cardjj, _nu);
		_findstart(ba, _cardii[0], _cardjj[0], _nu, _start2, _oriented);
		_testcardopen(ba, _cardii[0], _cardjj[0], _start2[0], _lambda, _mu, _open2, _bothopen);

		if (_open2[0]) {
			// By here the pairs (1, 1) and (1 or 2, 2) have returned, so the sum is 1 or 2 exactly
			// when _mu is unseen, and 3 only when _mu is in the computer's hand and _xi is gone.
			if (_found1[0] + _found3[0] < 3) {
				if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -15) {
					mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -15;
				}
				mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 15);
				Common.LogImpl("310747993", "-15 @ FourthcardCheck - ??", 0);
				Common.LogImpl("310747994", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			} else {
				// The +15 needs _skill 3, but the two log lines run at any skill.
				if (mostCurrent._crunch._skill == 3) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 15);
				}
				Common.LogImpl("310747998", "+15 @ FourthcardCheck - ??", 0);
				Common.LogImpl("310747999", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			}
		} else {
			// A sum of 2 here can only be _mu unseen with _xi in the computer's hand.
			if (_found1[0] + _found3[0] == 2) {
				if (mostCurrent._crunch._skill == 3) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 15);
					Common.LogImpl("310748004", "+15 @ FourthcardCheck - ??", 0);
					Common.LogImpl("310748005", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				}
			}
		}

		return "";
	}

	/**
	 * Adds 16 when _blockgood ends up true for the run through the card at (_a, _b), as seen from
	 * (_c, _d), and the run's far end gives no open continuation. _blockgood is true when the side
	 * cell is already filled, or when a far card cannot pair with the centre card or with the
	 * other far card. It is also true when one pair is tested and both of its completing cards are
	 * accounted for, or when three pairs are tested and no completing card is listed three times.
	 */
	public static String _kappa4run(BA ba, int _a, int _b, int _c, int _d, int _e) throws Exception {
		int[] _cardii = null;
		_cardii = new int[1];
		int[] _cardjj = null;
		_cardjj = new int[1];
		int[] _start = null;
		_start = new int[1];
		int[] _oriented = null;
		_oriented = new int[1];
		int[] _centercard = null;
		_centercard = new int[1];
		int[] _ends = null;
		_ends = new int[6];
		int[] _need1 = null;
		_need1 = new int[1];
		int[] _need2 = null;
		_need2 = new int[1];
		int[] _need3 = null;
		_need3 = new int[1];
		int[] _need4 = null;
		_need4 = new int[1];
		int[] _need5 = null;
		_need5 = new int[1];
		int[] _need6 = null;
		_need6 = new int[1];
		int[] _oriented2 = null;
		_oriented2 = new int[1];
		int[][] _inners = null;
		_inners = new int[(int) (6)][];
		{
			int d0 = _inners.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_inners[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _outers = null;
		_outers = new int[(int) (6)][];
		{
			int d0 = _outers.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_outers[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _sidecell = null;
		_sidecell = new int[2];
		int[][] _farcells = null;
		_farcells = new int[(int) (2)][];
		{
			int d0 = _farcells.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_farcells[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _farcards = null;
		_farcards = new int[2];
		boolean[] _open = null;
		_open = new boolean[1];
		boolean[] _bothopen = null;
		_bothopen = new boolean[1];
		boolean[] _good1 = null;
		_good1 = new boolean[1];
		boolean[] _good2 = null;
		_good2 = new boolean[1];
		boolean[] _good3 = null;
		_good3 = new boolean[1];
		int _f = 0;
		int _g = 0;
		int _count = 0;
		boolean _blockgood = false;

		_centercard[0] = mostCurrent._main._bigarray[_a][_b][0];
		Common.LogImpl("310616876", "A,B @ " + BA.NumberToString(_a) + ", " + BA.NumberToString(_b), 0);
		Common.LogImpl("310616877", "I,J @ " + BA.NumberToString(_c) + ", " + BA.NumberToString(_d), 0);

		_fillinners(ba, _a, _b, _inners);

		_findstart(ba, _a, _b, _centercard[0], _start, _oriented);
		if (_start[0] == -1) {
			return "";
		}

		_findbothends(ba, _oriented[0], _centercard[0], _ends);

		// Of the neighbours at _start + 2 and _start + 4, the later one that is not (_c, _d) is
		// kept, so _sidecell is the side neighbour other than (_c, _d); for example _start 1 tests
		// directions 3 and 5, and when neither is (_c, _d) direction 5 is used.
		for (_f = 1; _f <= 2; _f++) {
			if (_inners[(_start[0] + _f * 2) % 6][0] != _c || _inners[(_start[0] + _f * 2) % 6][1] != _d) {
				_sidecell[0] = _inners[(_start[0] + _f * 2) % 6][0];
				_sidecell[1] = _inners[(_start[0] + _f * 2) % 6][1];
			}
		}

		if (mostCurrent._main._bigarray[_sidecell[0]][_sidecell[1]][0] != 0) {
			_blockgood = true;
		} else {
			// _start is reused as the direction from (_c, _d) to (_a, _b), and the two _fillout2
			// cells at offsets 1 and 2 from it become the far cells.
			_start[0] = _findmovefrom(ba, _c, _d, _a, _b);
			_fillout2(ba, _a, _b, _start[0], _outers);

			for (_f = 1; _f <= 2; _f++) {
				_farcells[_f - 1][0] = _outers[(_start[0] + _f) % 6][0];
				_farcells[_f - 1][1] = _outers[(_start[0] + _f) % 6][1];
				_farcards[_f - 1] = mostCurrent._main._bigarray[_farcells[_f - 1][0]][_farcells[_f - 1][1]][0];
			}

			// With both far cells empty there is nothing to test, so nothing is scored.
			if (_farcards[0] == 0 && _farcards[1] == 0) {
				return "";
			}

			List _needed = null;
			_needed = new List();
			_needed.Initialize();
			_blockgood = false;
			// A far card that cannot pair with the centre card sets _blockgood; a pair that can
			// adds both of its completing cards to _needed.
			if (_farcards[0] != 0) {
				_twogood(ba, _centercard[0], _farcards[0], _good1, _need1, _need2);
				if (Common.Not(_good1[0])) {
					_blockgood = true;
				} else {
					_needed.Add((Object) (_need1[0]));
					_needed.Add((Object) (_need2[0]));
				}
			}

			if (_farcards[1] != 0) {
				_twogood(ba, _centercard[0], _farcards[1], _good2, _need3, _need4);
				if (Common.Not(_good2[0])) {
					_blockgood = true;
				} else {
					_needed.Add((Object) (_need3[0]));
					_needed.Add((Object) (_need4[0]));
				}
			}

			// The two far cards are paired with each other only when both are present and neither
			// pairing with the centre failed.
			if (Common.Not(_blockgood)) {
				if (_farcards[0] != 0 && _farcards[1] != 0) {
					_twogood(ba, _farcards[0], _farcards[1], _good3, _need5, _need6);
					if (Common.Not(_good3[0])) {
						_blockgood = true;
					} else {
						_needed.Add((Object) (_need5[0]));
						_needed.Add((Object) (_need6[0]));
					}
				}
			}

			if (_blockgood == false) {
				// _needed holds two completing cards per tested pair, so it has 2 or 6 entries
				// here. With one pair, both cards must be accounted for. With three pairs, any
				// card listed three times aborts without a score.
				if (_needed.getSize() < 3) {
					_blockgood = _simplesearch(ba, (int) (BA.ObjectToNumber(_needed.Get((int) (0)))));
					if (_needed.getSize() > 1) {
						if (_blockgood == true && _simplesearch(ba,
								(int) (BA.ObjectToNumber(_needed.Get((int) (1)))))) {
							_blockgood = true;
						} else {
							_blockgood = false;
						}
					}
				} else {
					// Each entry is compared with every entry, itself included, so a count of 3
					// means that card appears three times in _needed.
					for (_f = 0; _f <= _needed.getSize() - 1; _f++) {
						_count = 0;
						for (_g = 0; _g <= _needed.getSize() - 1; _g++) {
							if (_needed.Get((int) (_f)).equals(_needed.Get((int) (_g)))) {
								_count++;
							}
							if (_count == 3) {
								return "";
							}
						}
					}
				}
			}
		}

		// When _ends[1] is unseen, the run's far end is found through the played card _ends[2] and
		// tested with _ends[0] as the exact card and _ends[1] as the value; otherwise _open stays
		// false.
		if (_simplesearch(ba, _ends[1]) == false) {
			_findcard1(ba, _cardii, _cardjj, _ends[2]);
			_findstart(ba, _cardii[0], _cardjj[0], _ends[2], _start, _oriented2);
			_testcardopen(ba, _cardii[0], _cardjj[0], _start[0], _ends[0], _ends[1], _open, _bothopen);
		}

		// && binds tighter than ||, so nothing is scored when _blockgood is false, or when
		// _ends[1] is unseen and the far end is open.
		if (_blockgood == false || _simplesearch(ba, _ends[1]) == false && _open[0]) {
			return "";
		}

		mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 16);
		Common.LogImpl("310616973", "+16 @ Kappa4Run - Block good", 0);
		Common.LogImpl("310616974", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);

		return "";
	}

	/**
	 * Checks the card at (_a, _b) against the card to be played and records in _w what the pair
	 * needs. The values are -1 when a needed card is still at large, 31 when one is in the
	 * computer's hand (only with _skill above 2), and 1 when nothing was checked. _setup calls
	 * this twice per side, sharing _w, _iffy and the lists. _iffy false on entry marks the first
	 * call, which clears _listw and _listx; _iffy true marks the second call, which combines both
	 * results.
	 */
	public static String _outerlimits(BA ba, int _a, int _b, int[] _w, boolean[] _iffy, int _card,
			boolean[] _catch, List _listv, List _listw, List _listx) throws Exception {
		boolean[] _found = null;
		_found = new boolean[1];
		int _f = 0;
		int _g = 0;
		int _h = 0;
		int _m = 0;
		int _n = 0;
		int _busyloop = 0;
		int _formertry = 0;
		int _eta = 0;
		int _count = 0;
		boolean _condition2 = false;
		Common.LogImpl("311730958", " ", 0);
		Common.LogImpl("311730959", "@ OuterLimits", 0);
		Common.LogImpl("311730960", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311730961", " ", 0);
		_formertry = _w[0];

		// A negative coordinate is off the board, so _w, _iffy and the lists are left untouched.
		if (_a < 0) {
			return "";
		}
		if (_b < 0) {
			return "";
		}
		_f = mostCurrent._main._bigarray[_a][_b][0];

		// Two jokers meeting gives -1 at once, and _iffy keeps its value.
		if (_card > 52 && _f > 52) {
			_w[0] = -1;
			return "";
		}

		// An empty cell clears _iffy, so the caller does not mark its slot, and the next call on
		// the same side runs as a first call.
		if (_f == 0) {
			_iffy[0] = false;
			return "";
		}

		// _condition2 records whether this is the second call before _iffy changes; on a second
		// call _w restarts at 0 because the first result is kept in _formertry.
		_condition2 = _iffy[0];
		if (_condition2 == true) {
			_w[0] = 0;
		}

		if (_condition2 == false) {

			_listx.Clear();
			_listw.Clear();
		}

		_n = (int) (_f % 13);
		_m = (int) (_card % 13);

		// Same value, or a joker on either side: _listv gets the other cards of that value,
		// meaning the same value in the suits not already used, and with a joker also the two run
		// neighbours of the real card; _plch2 then checks them all. For example _card 5 beside 18
		// adds 31 and 44. _listv is never cleared here, so entries from an earlier call on the
		// same list are checked again.
		if (_n == _m || _card > 52 || _f > 52) {
			// _base is the card that is not a joker, _other the one it is paired with
			int _base = 0;
			int _other = 0;
			if (_card > 52) {
				_base = _f;
				_other = _card;
			} else {
				_other = _f;
				_base = _card;
			}

			// Value 0 is the thirteenth card, whose four copies are 13, 26, 39 and 52, so the loop
			// starts one suit higher; any other value v gives v, v + 13, v + 26 and v + 39.
			if (_base % 13 == 0) {
				_busyloop = 1;
			} else {
				_busyloop = 0;
			}
			for (_g = 0; _g <= 3; _g++) {
				_eta = (int) (_base % 13 + 13 * (_g + _busyloop));
				switch (BA.switchObjectToInt(_eta, _other, _base)) {
					case 0 :
					case 1 : {
						break;
					}
					default : {
						_listv.Add((Object) (_eta));
						break;
					}
				}
				;
			}

			// Beside a joker the real card's run neighbours are needed; for value 0 they are _base
			// - 1 and _base - 12, for example 12 and 1 for 13, and for value 1 they are _base + 1
			// and _base + 12.
			if (_other > 52) {
				switch (BA.switchObjectToInt((int) (_base % 13), 0, 1)) {
					case 0 : {
						_listv.Add((Object) (_base - 1));
						_base -= 12;
						_listv.Add((Object) (_base));
						break;
					}
					case 1 : {
						_listv.Add((Object) (_base + 1));
						_base += 12;
						_listv.Add((Object) (_base));
						break;
					}
					default : {
						_listv.Add((Object) (_base - 1));
						_base++;
						_listv.Add((Object) (_base));
					}
				}
				;
			}

			_plch2(ba, _w, _found, _listv, _listw, _listx);
		}

		// Same suit and not a joker: a card two steps away leaves a single gap, which _plch
		// checks, and the cases for values 0, 1, 2 and 12 handle the wrap; case 3 is value 12. For
		// example _card 7 with _f 5 checks 6, and _card 13 with _f 2 checks 1.
		if (Common.Floor((((double) (_f - 1)) / (double) 13)) == Common.Floor((((double) (_card - 1)) / (double) 13))) {
			if (_f < 53) {
				switch (BA.switchObjectToInt(_m, 0, 1, 2, 12)) {
					case 0 : {
						if (_f == _card - 2) {
							_plch(ba, _card - 1, _w, _found, _listw, _listx);
						}
						if (_f == _card - 11) {
							_plch(ba, _card - 12, _w, _found, _listw, _listx);
						}
						break;
					}
					case 1 : {
						if (_f == _card + 11) {
							_plch(ba, _card + 12, _w, _found, _listw, _listx);
						}
						if (_f == _card + 2) {
							_plch(ba, _card + 1, _w, _found, _listw, _listx);
						}
						break;
					}
					case 2 : {
						if (_f == _card + 11) {
							_plch(ba, _card - 1, _w, _found, _listw, _listx);
						}
						if (_f == _card + 2) {
							_plch(ba, _card + 1, _w, _found, _listw, _listx);
						}
						break;
					}
					case 3 : {
						if (_f == _card - 2) {
							_plch(ba, _card - 1, _w, _found, _listw, _listx);
						}
						if (_f == _card - 11) {
							_plch(ba, _card + 1, _w, _found, _listw, _listx);
						}
						break;
					}
					default : {
						if (_f == _card - 2) {
							_plch(ba, _card - 1, _w, _found, _listw, _listx);
						}
						if (_f == _card + 2) {
							_plch(ba, _card + 1, _w, _found, _listw, _listx);
						}
					}
				}
				;
			}
		} else {

			// Different suits, both real: the values must be neighbours, and the cards listed are
			// _f's suit at _card's value and _card's suit at _f's value. For example _card 19
			// (value 6) beside _f 5 (value 5) matches case 4 and lists 6 and 18.
			if (_f < 53 && _card < 53) {
				switch (BA.switchObjectToInt((int) (_m), 0, 1, 12, (int) (_n - 1),
						(int) (_n + 1))) {
					case 0 : {
						if (_n == 12) {
							_listv.Add((Object) (_f + 1));
							_listv.Add((Object) (_card - 1));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						} else if (_n == 1) {
							_listv.Add((Object) (_f + 12));
							_listv.Add((Object) (_card - 12));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						}
						break;
					}
					case 1 : {
						if (_n == 0) {
							_listv.Add((Object) (_f - 12));
							_listv.Add((Object) (_card + 12));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						} else if (_n == 2) {
							_listv.Add((Object) (_f - 1));
							_listv.Add((Object) (_card + 1));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						}
						break;
					}
					case 2 : {
						if (_n == 0) {
							_listv.Add((Object) (_f - 1));
							_listv.Add((Object) (_card + 1));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						} else if (_n == 11) {
							_listv.Add((Object) (_f + 1));
							_listv.Add((Object) (_card - 1));
							_plch2(ba, _w, _found, _listv, _listw, _listx);
						}
						break;
					}
					case 3 : {
						_listv.Add((Object) (_f - 1));
						_listv.Add((Object) (_card + 1));
						_plch2(ba, _w, _found, _listv, _listw, _listx);
						break;
					}
					case 4 : {
						_listv.Add((Object) (_f + 1));
						_listv.Add((Object) (_card - 1));
						_plch2(ba, _w, _found, _listv, _listw, _listx);
						break;
					}
				}
				;
			}
		}

		// _found stays false when neither _plch nor _plch2 ran, and also when they found a missing
		// card; in both situations a _w of 0 becomes 1, while -1 and 31 are kept.
		if (_found[0] == false) {
			if (_w[0] == 0) {
				_w[0] = 1;
			}
		}

		// On the second call the two results are added: -2 means both were -1 and 62 means both
		// were 31; any other sum becomes 1.
		if (_condition2 == true) {
			_eta = _w[0] + _formertry;
			switch (BA.switchObjectToInt(_eta, -2, 62)) {
				case 0 : {
					_count = 0;
					for (_g = 0; _g <= _listx.getSize() - 1; _g++) {
						for (_h = 0; _h <= _listx.getSize() - 1; _h++) {
							if (_listx.Get((int) (_g)).equals(_listx.Get((int) (_h)))) {
								_count++;
							}
						}
					}
					// The pairwise count, each entry included against itself, exceeds the list
					// size only when some card is listed twice, that is when both calls miss the
					// same card; _listw is treated the same way for the 50 below.
					if (_count > _listx.getSize()) {
						_w[0] = -1;
					} else {
						_w[0] = 0;
					}
					break;
				}
				case 1 : {
					_count = 0;
					for (_g = 0; _g <= _listw.getSize() - 1; _g++) {
						for (_h = 0; _h <= _listw.getSize() - 1; _h++) {
							if (_listw.Get((int) (_g)).equals(_listw.Get((int) (_h)))) {
								_count++;
							}
						}
					}
					if (_count > _listw.getSize()) {
						_w[0] = 50;
					} else {
						_w[0] = 0;
					}
					break;
				}
				default : {
					_w[0] = 1;
				}
			}
			;
			// Below a score of 50, joker counts override the result. With _pilgjokers the result
			// is -1, and _catch is set when _herzjokers are also held. With only _herzjokers,
			// _skill 3 and a real card, _w is raised to 39.
			if (mostCurrent._crunch._score < 50) {
				if (mostCurrent._crunch._pilgjokers > 0) {
					_w[0] = -1;
					if (mostCurrent._crunch._herzjokers > 0) {
						_catch[0] = true;
					}
				} else {
					if (mostCurrent._crunch._herzjokers > 0) {
						if (mostCurrent._crunch._skill == 3) {
							if (_card < 53) {
								if (_w[0] < 40) {
									_w[0] = 39;
								}
							}
						}
					}
				}
			}
		}

		// Reaching here marks the cell as occupied for the caller and makes the next call on the
		// same side the second call.
		_iffy[0] = true;
		return "";
	}

	/**
	 * Sets _owned to 1 when one of the rules below fires, and apart from _test4block it never
	 * clears it. It does nothing for choice 0, for _skill below 3, or when the computer's hand has
	 * no more cards than _herzjokers.
	 */
	public static String _owncheck(BA ba, int _ii, int _jj, int _firstcount, int _secondcount, int _nthcard) throws Exception {
		boolean[] _condition = null;
		_condition = new boolean[1];
		Common.LogImpl("311337732", " ", 0);
		Common.LogImpl("311337733", "@ OwnCheck", 0);
		Common.LogImpl("311337734", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311337735", " ", 0);
		if (mostCurrent._crunch._choice == 0) {
			return "";
		}
		if (mostCurrent._crunch._skill < 3) {
			return "";
		}
		if (mostCurrent._main._comphand.getSize() < mostCurrent._crunch._herzjokers + 1) {
			return "";
		}
		// _secondcount 2 sets the mark at once. _firstcount 2 asks _crunch to count plays and
		// copies of _k and sets it when _kplayed is 3 or _kcount is 2. A total of 2 split between
		// the two sets it only when _bigcheat finds card _k_suit * 13 + _off_k neither in the live
		// hand nor on top of the discards.
		if (_secondcount == 2) {
			mostCurrent._crunch._owned = 1;
		} else {
			if (_firstcount == 2) {
				mostCurrent._crunch._playcount(ba, mostCurrent._crunch._k);
				mostCurrent._crunch._count_k(ba, mostCurrent._crunch._k);
				if (mostCurrent._crunch._kplayed == 3) {
					mostCurrent._crunch._owned = 1;
				} else {
					if (mostCurrent._crunch._kcount == 2) {
						mostCurrent._crunch._owned = 1;
					}
				}
			} else {
				if ((_secondcount + _firstcount == 2)) {
					_bigcheat(ba,
							(int) (mostCurrent._crunch._k_suit * 13 + mostCurrent._crunch._off_k),
							_condition);
					if (_condition[0] == false) {
						mostCurrent._crunch._owned = 1;
					}
				}
			}
		}

		// A mark set here, or left over from before, is rechecked by _test4block, which can clear
		// it.
		if (mostCurrent._crunch._owned == 1) {
			_test4block(ba, _ii, _jj, _nthcard);
		}

		return "";
	}

	/**
	 * Sets _crunch._owned to 1 when the run ending at _card, placed at (_c, _d) beside the card at
	 * (_a, _b), seems closed off. All four of the centre card's value must be seen, the four side
	 * cells two steps from (_c, _d) must be empty or off the board, and either _ends[0] is
	 * accounted for or the far end, reached through _ends[1], is not open. It never clears the
	 * mark.
	 */
	public static String _ownedrun(BA ba, int _a, int _b, int _c, int _d, int _card) throws Exception {
		int[] _dir = null;
		_dir = new int[1];
		int[] _oriented = null;
		_oriented = new int[1];
		int[] _center = null;
		_center = new int[1];
		int[] _ends = null;
		_ends = new int[6];
		int[] _dir2 = null;
		_dir2 = new int[1];
		int[][] _inners = null;
		_inners = new int[(int) (6)][];
		{
			int d0 = _inners.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_inners[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _pair = null;
		_pair = new int[(int) (2)][];
		{
			int d0 = _pair.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_pair[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _outers = null;
		_outers = new int[(int) (12)][];
		{
			int d0 = _outers.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_outers[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _spots = null;
		_spots = new int[(int) (4)][];
		{
			int d0 = _spots.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_spots[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _spot1 = null;
		_spot1 = new int[1];
		int[] _spot2 = null;
		_spot2 = new int[1];
		int[] _spot3 = null;
		_spot3 = new int[1];
		int[] _spot4 = null;
		_spot4 = new int[1];
		int[] _cardii = null;
		_cardii = new int[1];
		int[] _cardjj = null;
		_cardjj = new int[1];
		boolean[] _open = null;
		_open = new boolean[1];
		boolean[] _bothopen = null;
		_bothopen = new boolean[1];
		boolean _clear = false;
		int _f2 = 0;

		_fillinners(ba, _a, _b, _inners);

		_fillouters(ba, _c, _d, _outers);

		_center[0] = mostCurrent._main._bigarray[_a][_b][0];

		_findstart(ba, _a, _b, _center[0], _dir, _oriented);

		_findbothends(ba, _center[0], _card, _ends);

		for (_f2 = 1; _f2 <= 2; _f2++) {
			_pair[_f2 - 1][0] = _inners[(int) (_dir[0] + _f2 * 2)
					% 6][0];
			_pair[_f2 - 1][1] = _inners[(int) (_dir[0] + _f2 * 2)
					% 6][1];
		}

		// _dir is overwritten with the direction from (_c, _d) to its own same-suit neighbour,
		// which orients the four side cells.
		_findstart(ba, _c, _d, _card, _dir, _oriented);

		// Outer index 2 * _dir + 2f + 1 for f from 1 to 4 picks in-between ring cells; for _dir 0
		// they are entries 3, 5, 7 and 9, all on the side away from direction 0.
		for (_f2 = 1; _f2 <= 4; _f2++) {
			_spots[_f2 - 1][0] = _outers[(int) (_dir[0] * 2 + _f2 * 2 + 1)
					% 12][0];
			_spots[_f2 - 1][1] = _outers[(int) (_dir[0] * 2 + _f2 * 2 + 1)
					% 12][1];
		}

		// Coordinates outside 1 to 55 leave a fresh 0, so off-board spots count as empty.
		_checkinnersouters(ba, _spots[0][0], _spots[0][1], _spot1);
		_checkinnersouters(ba, _spots[1][0], _spots[1][1], _spot2);
		_checkinnersouters(ba, _spots[2][0], _spots[2][1], _spot3);
		_checkinnersouters(ba, _spots[3][0], _spots[3][1], _spot4);

		_clear = false;
		if (_spot1[0] == 0 && _spot2[0] == 0 && _spot3[0] == 0 && _spot4[0] == 0) {
			_clear = true;
		}

		// _open starts false, so when _ends[0] is accounted for the far end is never tested and
		// the check below passes.
		if (_simplesearch(ba, _ends[0]) == false) {
			_findcard1(ba, _cardii, _cardjj, _ends[1]);
			_findstart(ba, _cardii[0], _cardjj[0], _ends[1], _dir, _dir2);
			_testcardopen(ba, _cardii[0], _cardjj[0], _dir[0], _ends[5], _ends[0], _open,
					_bothopen);
		}

		if (_findoaks(ba, _center[0]) == true) {
			if (_clear == true) {
				if (_simplesearch(ba, _ends[0]) == true || _open[0] == false) {
					mostCurrent._crunch._owned = 1;
				}
			}
		}

		return "";
	}

	/**
	 * A card that is played, or buried while both hands hold fewer than 10, changes nothing. A
	 * card in the computer's hand goes to _listw with _w 31 when _skill is above 2. Otherwise _w
	 * becomes -1, _iffy false, and the card is added to _listx.
	 */
	public static String _plch(BA ba, int _ii, int[] _w, boolean[] _iffy, List _listw, List _listx) throws Exception {
		int _j = 0;
		Common.LogImpl("311796483", " ", 0);
		Common.LogImpl("311796484", "@ PLCH", 0);
		Common.LogImpl("311796485", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311796486", " ", 0);
		_iffy[0] = true;

		// Played cards are checked before the computer's hand, so a played card never reaches
		// _listw.
		for (_j = 0; _j <= mostCurrent._main._playlist.getSize() - 1; _j++) {
			if (_ii == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_j))) {
				return "";
			}
		}

		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_j = 0; _j <= mostCurrent._main._discards.getSize() - 2; _j++) {
				if (_ii == BA.ObjectToNumber(mostCurrent._main._discards.Get(_j))) {
					return "";
				}
			}
		}

		// At _skill 2 or below a card in the computer's hand changes nothing, exactly like a
		// played card.
		for (_j = 0; _j <= mostCurrent._main._comphand.getSize() - 1; _j++) {
			if (_ii == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_j))) {
				if (mostCurrent._crunch._skill > 2) {
					_listw.Add((Object) (_ii));
					_w[0] = 31;
				}
				return "";
			}
		}

		_w[0] = -1;
		_iffy[0] = false;
		_listx.Add((Object) (_ii));

		return "";
	}

	/**
	 * Works like _plch for every card in _listv. Each card found is overwritten with 0, so entries
	 * left non-zero are missing. Buried discards count only when _skill is above 2 and both hands
	 * hold fewer than 10.
	 */
	public static String _plch2(BA ba, int[] _w, boolean[] _iffy, List _listv, List _listw,
			List _listx) throws Exception {
		int _j = 0;
		int _l = 0;
		int _sum = 0;
		Common.LogImpl("311862025", " ", 0);
		Common.LogImpl("311862026", "@ PLCH2", 0);
		Common.LogImpl("311862027", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311862028", " ", 0);
		int _card = 0;

		_iffy[0] = true;

		// Matching entries are overwritten with 0 rather than removed, so positions stay fixed
		// while the later loops scan, and the zeroed entries remain in _listv afterwards.
		for (_j = 0; _j <= mostCurrent._main._playlist.getSize() - 1; _j++) {
			_card = (int) (BA.ObjectToNumber(mostCurrent._main._playlist.Get(_j)));
			for (_l = 0; _l <= _listv.getSize() - 1; _l++) {
				if (_card == (int) (BA.ObjectToNumber(_listv.Get((int) (_l))))) {
					_listv.Set((int) (_l), (Object) (0));
				}
			}
		}

		for (_j = 0; _j <= mostCurrent._main._comphand.getSize() - 1; _j++) {
			_card = (int) (BA.ObjectToNumber(mostCurrent._main._comphand.Get(_j)));
			for (_l = 0; _l <= _listv.getSize() - 1; _l++) {
				if (_card == (int) (BA.ObjectToNumber(_listv.Get((int) (_l))))) {
					_listv.Set((int) (_l), (Object) (0));
					if (mostCurrent._crunch._skill > 2) {
						_listw.Add((Object) (_card));
						_w[0] = 31;
					}
				}
			}
		}

		if (mostCurrent._crunch._skill > 2) {
			if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

				for (_j = 0; _j <= mostCurrent._main._discards.getSize() - 2; _j++) {
					_card = (int) (BA.ObjectToNumber(mostCurrent._main._discards.Get(_j)));
					for (_l = 0; _l <= _listv.getSize() - 1; _l++) {
						if (_card == (int) (BA.ObjectToNumber(_listv.Get((int) (_l))))) {
							_listv.Set((int) (_l), (Object) (0));
						}
					}
				}
			}
		}

		// With positive card numbers the sum is above 0 exactly when some entry is still non-zero;
		// for example [0, 31, 0] sums to 31, and only 31 is added to _listx.
		_sum = 0;
		for (_j = 0; _j <= _listv.getSize() - 1; _j++) {
			_sum = (int) (_sum + BA.ObjectToNumber(_listv.Get((int) (_j))));
		}

		if (_sum > 0) {
			_w[0] = -1;
			_iffy[0] = false;

			for (_l = 0; _l <= _listv.getSize() - 1; _l++) {
				if (BA.ObjectToNumber(_listv.Get((int) (_l))) > 0) {
					_listx.Add((Object) (_listv.Get((int) (_l))));
				}
			}
		}

		return "";
	}

	/**
	 * Sets the shared search state to a new _playpot list and _knot 0; the find routines also
	 * clear _playpot before each round of searches.
	 */
	public static String _process_globals() throws Exception {
		_playpot = new List();
		_knot = 0;
		return "";
	}

	/**
	 * Sets _qual when card _k could still form a run or set near the centre card _c. A joker
	 * always qualifies. In the same suit the value gap must be 1 or 3, counting the wrap between a
	 * suit's first and thirteenth cards. In different suits the values must be equal or lie within
	 * two steps around that cycle. For example _c 5 with _k 8 gives a gap of 3, and _c 5 with _k
	 * 20 (value 7) a gap of 2, so both qualify.
	 */
	public static String _qualify(BA ba, int _c, int _k, boolean[] _qual) throws Exception {
		int _l = 0;
		int _m = 0;
		Common.LogImpl("312124165", " ", 0);
		Common.LogImpl("312124166", "@ Qualify", 0);
		Common.LogImpl("312124167", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312124168", " ", 0);
		int _gap = 0;

		if (_k > 52) {
			_qual[0] = true;
			return "";
		}

		_l = (int) (_c % 13);
		_m = (int) (_k % 13);
		_qual[0] = false;

		// Each case of this switch lists the gaps that are one or three steps around the wrap; for
		// _c 13 they lead to 12, 1, 10 and 3.
		if (Common.Floor((((double) (_c - 1)) / (double) 13)) == Common.Floor((((double) (_k - 1)) / (double) 13))) {
			_gap = _k - _c;
			switch (_l) {
				case 0 : {
					if (_gap == -1 || _gap == -3 || _gap == -10 || _gap == -12) {
						_qual[0] = true;
					}
					break;
				}
				case 1 : {
					if (_gap == 1 || _gap == 3 || _gap == 10 || _gap == 12) {
						_qual[0] = true;
					}
					break;
				}
				case 2 :
				case 3 : {
					if (_gap == 1 || _gap == 3 || _gap == 10 || _gap == -1) {
						_qual[0] = true;
					}
					break;
				}
				case 11 :
				case 12 : {
					if (_gap == -1 || _gap == -3 || _gap == -10 || _gap == 1) {
						_qual[0] = true;
					}
					break;
				}
				case 10 :
				default : {
					if (_gap == -3 || _gap == -1 || _gap == 1 || _gap == 3) {
						_qual[0] = true;
					}
				}
			}
			;
		} else {
			// Different suits compare values only; for example value 0 accepts 1, 2, 11 and 12,
			// its neighbours within two steps around the cycle.
			_gap = _m - _l;
			if (_gap == 0) {
				_qual[0] = true;
				return "";
			}

			switch (_l) {
				case 0 : {
					if (_gap == 1 || _gap == 2 || _gap == 11 || _gap == 12) {
						_qual[0] = true;
					}
					break;
				}
				case 1 : {
					if (_gap == -1 || _gap == 1 || _gap == 2 || _gap == 11) {
						_qual[0] = true;
					}
					break;
				}
				case 11 : {
					if (_gap == 1 || _gap == -1 || _gap == -2 || _gap == -11) {
						_qual[0] = true;
					}
					break;
				}
				case 12 : {
					if (_gap == -1 || _gap == -2 || _gap == -11 || _gap == -12) {
						_qual[0] = true;
					}
					break;
				}
				default : {
					if (_gap > -3 && _gap < 3) {
						_qual[0] = true;
					}
				}
			}
			;
		}
		return "";
	}

	/**
	 * _happy 1 gives +25, plus 15 more for _zone 1, only when _skill is 3. _happy 2 subtracts
	 * 25 and sets _compvals to -25. Other values do nothing.
	 */
	public static String _ruhappy(BA ba, int[] _happy, int _zone) throws Exception {
		Common.LogImpl("312910594", " ", 0);
		Common.LogImpl("312910595", "@ RUHappy", 0);
		Common.LogImpl("312910596", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312910597", " ", 0);
		// Case 0 is _happy 1 and case 1 is _happy 2, because switchObjectToInt returns the
		// position of the match.
		switch (BA.switchObjectToInt(_happy[0], 1, 2)) {
			case 0 : {
				if (mostCurrent._crunch._skill == 3) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 25);
					Common.LogImpl("312910602", "+25 @ RUHappy [from ThirdUp] - Future Hexagon", 0);
					Common.LogImpl("312910603", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
					// The extra 15 comes after the 25, so a _skill 3 call with _zone 1 raises the
					// score by 40 in all.
					if (_zone == 1) {
						mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 15);
						Common.LogImpl("312910606", "+25 @ RUHappy [from ThirdUp] - Future Loop!", 0);
						Common.LogImpl("312910607", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
					}
				}
				break;
			}
			case 1 : {
				mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 25);
				Common.LogImpl("312910612",
						"-25 @ RUHappy [from ThirdUp] - Let's Not Go There", 0);
				Common.LogImpl("312910613", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				// _compvals is set to -25 outright, even if it already held a lower value.
				mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -25;
				break;
			}
		}
		;
		return "";
	}

	// rates the pair of cards _a/_b: 3 when both are down, 2 when both are in the computer's hand, 1 when one is down and the other at large
	public static String _search(BA ba, int _a, int _b, int[] _g) throws Exception {
		Common.LogImpl("313565965", " ", 0);
		Common.LogImpl("313565966", "@ Search", 0);
		Common.LogImpl("313565967", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("313565968", " ", 0);
		boolean _paired = false;
		int _compcount = 0;
		int _atlarge = 0;
		int _down = 0;
		int _l = 0;
		int _n = 0;

		Common.LogImpl("313565970", "KNot = " + BA.NumberToString(_knot), 0);
		Common.LogImpl("313565971", "K1 = " + BA.NumberToString(_a), 0);
		Common.LogImpl("313565972", "K2 = " + BA.NumberToString(_b), 0);

		// _knot -1 marks a search that already met a live-hand card; every later _search returns
		// at once until _knot is reset.
		if (_knot == -1) {
			return "";
		}

		// A pair sharing a card with an earlier played or buried find is skipped, so each such
		// card is used once per cleared _playpot.
		for (_l = 0; _l <= _playpot.getSize() - 1; _l++) {
			if (_a == BA.ObjectToNumber(_playpot.Get((int) (_l))) || _b == BA.ObjectToNumber(_playpot.Get((int) (_l)))) {
				return "";
			}
		}

		// A pair containing the reserved card _knot while either of its cards is in the live hand
		// stops the search: _g and _knot both become -1.
		_n = _knot;
		if (_n > 0 && (_a == _n || _b == _n)) {
			for (_l = 0; _l <= mostCurrent._main._livehand.getSize() - 1; _l++) {
				if (_a == BA.ObjectToNumber(mostCurrent._main._livehand.Get(_l))
						|| _b == BA.ObjectToNumber(mostCurrent._main._livehand.Get(_l))) {
					_knot = -1;
					_g[0] = -1;
					return "";
				}
			}
		}

		// A played card ends the search without a rating and is recorded in _playpot.
		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			if (_a == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l))
					|| _b == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l))) {
				_playpot.Add(mostCurrent._main._playlist.Get(_l));
				return "";
			}
		}

		// Counts per location: _compcount for the computer's hand, _atlarge for the deck, and
		// _down for the live hand, the top discard and, only with _choice 0, the card under it.
		_compcount = 0;
		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (_a == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))
					|| _b == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))) {
				_compcount++;
			}
		}

		_paired = false;
		if (_compcount == 2) {
			_paired = true;
		}

		_atlarge = 0;
		for (_l = 0; _l <= mostCurrent._main._deck.getSize() - 1; _l++) {
			if (_a == BA.ObjectToNumber(mostCurrent._main._deck.Get(_l))
					|| _b == BA.ObjectToNumber(mostCurrent._main._deck.Get(_l))) {
				_atlarge++;
			}
		}

		_down = 0;
		for (_l = 0; _l <= mostCurrent._main._livehand.getSize() - 1; _l++) {
			if (_a == BA.ObjectToNumber(mostCurrent._main._livehand.Get(_l))
					|| _b == BA.ObjectToNumber(mostCurrent._main._livehand.Get(_l))) {
				_down++;
			}
		}

		if (mostCurrent._crunch._choice == 0) {
			if (mostCurrent._main._discards.getSize() > 1) {
				if (_a == BA.ObjectToNumber(mostCurrent._main._discards.Get(
						mostCurrent._main._discards.getSize() - 2))) {
					_down++;
				} else {
					if (_b == BA.ObjectToNumber(mostCurrent._main._discards.Get(
							mostCurrent._main._discards.getSize() - 2))) {
						_down++;
					}
				}
			}
		}

		if (mostCurrent._main._discards.getSize() > 0) {
			if (_a == BA.ObjectToNumber(mostCurrent._main._discards.Get(
					mostCurrent._main._discards.getSize() - 1))) {
				_down++;
			} else {
				if (_b == BA.ObjectToNumber(mostCurrent._main._discards.Get(
						mostCurrent._main._discards.getSize() - 1))) {
					_down++;
				}
			}
		}

		// With both hands below 10 a buried discard ends the search like a played card; with a
		// fuller hand, buried discards count as at large instead.
		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_l = 0; _l <= mostCurrent._main._discards.getSize() - 2; _l++) {
				if (_a == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))
						|| _b == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))) {
					_playpot.Add(mostCurrent._main._discards.Get(_l));
					return "";
				}
			}
		} else {
			for (_l = 0; _l <= mostCurrent._main._discards.getSize() - 2; _l++) {
				if (_a == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))
						|| _b == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))) {
					_atlarge++;
				}
			}
		}
		// Ratings are applied in this order and later ones overwrite earlier ones: 3 for two cards
		// down, then 2 for both in the computer's hand at _skill 3, then 1 for one down and one in
		// the deck; when none apply, _g keeps its value.
		if (_down == 2) {
			_g[0] = 3;
		}

		if (_compcount == 2) {
			if (mostCurrent._crunch._skill == 3) {
				_g[0] = 2;
			}
		}

		if (_down == 1) {
			if (_atlarge == 1) {
				if (_paired == false) {
					_g[0] = 1;
				}
			}
		}

		Common.LogImpl("313566038", "Down = " + BA.NumberToString(_down), 0);
		Common.LogImpl("313566039", "CompCount = " + BA.NumberToString(_compcount), 0);
		Common.LogImpl("313566040", "At Large = " + BA.NumberToString(_atlarge), 0);
		Common.LogImpl("313566041", " ", 0);

		return "";
	}

	/**
	 * Reports in _compcard where card _c is: 1 in the computer's hand, 0 when played or anywhere
	 * in the discards while both hands hold fewer than 10, and 2 otherwise. Unlike the other
	 * searches, the whole discard pile, top card included, is scanned here.
	 */
	public static String _searchthird(BA ba, int _c, int[] _compcard) throws Exception {
		Common.LogImpl("312779523", " ", 0);
		Common.LogImpl("312779524", "@ SearchThird", 0);
		Common.LogImpl("312779525", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312779526", " ", 0);
		int _l = 0;

		_compcard[0] = 0;

		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (_c == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))) {
				_compcard[0] = 1;
				return "";
			}
		}

		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			if (_c == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l))) {
				return "";
			}
		}

		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_l = 0; _l <= mostCurrent._main._discards.getSize() - 1; _l++) {
				if (_c == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))) {
					return "";
				}
			}
		}

		_compcard[0] = 2;

		return "";
	}

	/**
	 * Rates playing _card at (_ii, _jj) relative to direction _pp. It examines the two side
	 * neighbours at _pp + 2 and _pp + 4, and for each empty one the outer cells beyond it through
	 * _outerlimits, then may run _tallyloop. It adds the better side's result, or applies a
	 * penalty of 60 or 20 and a cap of -20 unless _exempt when either side came back -1.
	 */
	public static String _setup(BA ba, int _pp, int _ii, int _jj, int _card, boolean _exempt) throws Exception {
		// With _numsides 3 nothing is evaluated.
		if (mostCurrent._crunch._numsides == 3) {
			return "";
		}

		List _listv = null;
		_listv = new List();

		List _listx = null;
		_listx = new List();

		List _listw = null;
		_listw = new List();

		int[][] _zone0 = null;
		_zone0 = new int[(int) (12)][];
		{
			int d0 = _zone0.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_zone0[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _zone1 = null;
		_zone1 = new int[(int) (6)][];
		{
			int d0 = _zone1.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_zone1[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _practice = null;
		_practice = new int[1];
		int[] _way = null;
		_way = new int[1];
		int[] _occupied = null;
		_occupied = new int[7];
		boolean[] _future0 = null;
		_future0 = new boolean[1];
		boolean[] _future1 = null;
		_future1 = new boolean[1];
		int _practiceii = 0;
		int _practicejj = 0;
		int _wayii = 0;
		int _wayjj = 0;
		int _g = 0;
		int _slot = 0;
		int _jokeradvantage = 0;
		boolean _practiceflag = false;
		boolean _wayflag = false;
		Common.LogImpl("311665437", " ", 0);
		Common.LogImpl("311665438", "@ Setup", 0);
		Common.LogImpl("311665439", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311665440", " ", 0);

		_listv.Initialize();

		_listx.Initialize();

		_listw.Initialize();

		// Below a score of 20 a joker is only evaluated once the deck is empty, the live total
		// leads the computer's total by at least 60, and at least three _herzjokers are held.
		if (mostCurrent._crunch._score < 20) {
			if (_card > 52) {
				if (mostCurrent._main._deck.getSize() > 0) {
					return "";
				}
				if (mostCurrent._crunch._livetotal - mostCurrent._crunch._comptotal < 60) {
					return "";
				}
				if (mostCurrent._crunch._herzjokers < 3) {
					return "";
				}
			}
		}

		_fillinners(ba, _ii, _jj, _zone1);
		_fillouters(ba, _ii, _jj, _zone0);

		// For _pp 1 the practice cell is neighbour 3 and the way cell neighbour 5.
		_practiceii = _zone1[(int) (_pp + 2) % 6][0];
		_practicejj = _zone1[(int) (_pp + 2) % 6][1];
		_wayii = _zone1[(int) (_pp + 4) % 6][0];
		_wayjj = _zone1[(int) (_pp + 4) % 6][1];

		// Negative coordinates are moved to 110 so that the emptiness tests below never use a
		// negative index.
		if (_practiceii < 0) {
			_practiceii = 110;
		}
		if (_practicejj < 0) {
			_practicejj = 110;
		}
		if (_wayii < 0) {
			_wayii = 110;
		}
		if (_wayjj < 0) {
			_wayjj = 110;
		}

		if (mostCurrent._main._bigarray[_practiceii][_practicejj][0] == 0) {
			_slot = 0;
			// Two calls per side share _practice and _future0 (see _outerlimits). For _pp 1 the
			// practice side uses outer indices 5 and 7 and the way side uses 9 and 11. _occupied
			// slots 0 and 2 (practice) and 4 and 6 (way) are set when a call leaves _future0 true,
			// which happens for an occupied cell.
			for (_g = _pp * 2 + 3; _g <= _pp * 2 + 6; _g += 2) {
				_outerlimits(ba, _zone0[_g % 12][0], _zone0[_g % 12][1], _practice, _future0, _card, _future1, _listv, _listw,
						_listx);
				if (_future0[0]) {
					_occupied[_slot] = 1;
				}
				_slot += 2;
			}
		}

		// A side result of exactly 1 becomes 0 with its flag set, so it neither scores nor counts
		// as -1 below, while _tallyloop still learns of it through the flag.
		if (_practice[0] == 1) {
			_practice[0] = 0;
			_practiceflag = true;
		} else {
			_practiceflag = false;
		}

		// _future0 is cleared so that the first way-side call runs as a first call and clears
		// _listw and _listx.
		_future0[0] = false;

		if (mostCurrent._main._bigarray[_wayii][_wayjj][0] == 0) {
			_slot = 4;
			for (_g = _pp * 2 + 7; _g <= _pp * 2 + 9; _g += 2) {
				_outerlimits(ba, _zone0[_g % 12][0], _zone0[_g % 12][1], _way, _future0, _card, _future1, _listv, _listw, _listx);
				if (_future0[0]) {
					_occupied[_slot] = 1;
				}
				_slot += 2;
			}
		}

		if (_way[0] == 1) {
			_way[0] = 0;
			_wayflag = true;
		} else {
			_wayflag = false;
		}

		// _jokeradvantage is 1 only at _skill 3 with _herzjokers held and no _pilgjokers.
		if (mostCurrent._crunch._herzjokers > 0) {
			if (mostCurrent._crunch._pilgjokers == 0) {
				if (mostCurrent._crunch._skill == 3) {
					_jokeradvantage = 1;
				} else {
					_jokeradvantage = 0;
				}
			} else {
				_jokeradvantage = 0;
			}
		} else {
			_jokeradvantage = 0;
		}

		if (_occupied[0] + _occupied[2] > 0) {
			// && binds tighter than ||, so the side is tallied when it is flagged, when it already
			// scored, or when it is 0 and _jokeradvantage is 1.
			if (_practiceflag == true || _practice[0] > 0 || _practice[0] == 0 && _jokeradvantage == 1) {
				// Slot 2 leads to _tallyloop directly. Slot 0 does so when outer cell _pp * 2 + 1
				// is empty, or when it is filled and _pp * 2 + 2 is empty. Both may run for the
				// same side, each comparing its loop score with _practice.
				if (_occupied[2] == 1) {
					_tallyloop(ba, _ii, _jj, _pp, 2, _practice, _card, _practiceflag);
				}
				if (_occupied[0] == 1) {
					if (mostCurrent._main._bigarray[_zone0[(int) (_pp * 2 + 1) % 12][0]][_zone0[(int) (_pp * 2 + 1) % 12][1]][0] != 0) {
						if (mostCurrent._main._bigarray[_zone0[(int) (_pp * 2 + 2) % 12][0]][_zone0[(int) (_pp * 2 + 2) % 12][1]][0] == 0) {
							_tallyloop(ba, _ii, _jj, _pp, 2, _practice, _card, _practiceflag);
						}
					} else {
						_tallyloop(ba, _ii, _jj, _pp, 2, _practice, _card, _practiceflag);
					}
				}
			}
		}

		if (_occupied[4] + _occupied[6] > 0) {
			if (_wayflag == true || _way[0] > 0 || _way[0] == 0 && _jokeradvantage == 1) {
				if (_occupied[4] == 1) {
					_tallyloop(ba, _ii, _jj, _pp, 4, _way, _card, _wayflag);
				}
				if (_occupied[6] == 1) {
					if (mostCurrent._main._bigarray[_zone0[(int) (_pp * 2 + 10) % 12][0]][_zone0[(int) (_pp * 2 + 10) % 12][1]][0] != 0) {
						if (mostCurrent._main._bigarray[_zone0[(int) (_pp * 2 + 11) % 12][0]][_zone0[(int) (_pp * 2 + 11) % 12][1]][0] == 0) {
							_tallyloop(ba, _ii, _jj, _pp, 4, _way, _card, _wayflag);
						}
					} else {
						_tallyloop(ba, _ii, _jj, _pp, 4, _way, _card, _wayflag);
					}
				}
			}
		}

		// Neither side is -1: the larger is added, with ties going to _way, so _practice 16 and
		// _way 39 add 39; a sum of 0 or less adds nothing.
		if (_practice[0] != -1 && _way[0] != -1) {
			if (_practice[0] + _way[0] > 0) {
				if (_practice[0] > _way[0]) {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + _practice[0]);
				} else {
					mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + _way[0]);
					Common.LogImpl("311665547", "+ Score2 @ Setup", 0);
					Common.LogImpl("311665548", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
				}
			}
			return "";
		}

		// Reached when either side came back -1.
		if (mostCurrent._crunch._numsides == 2 && mostCurrent._crunch._score > 55) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 60);
			Common.LogImpl("311665530", "-60 @ Setup", 0);
			Common.LogImpl("311665531", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
		} else {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 20);
			Common.LogImpl("311665534", "-20 @ Setup", 0);
			Common.LogImpl("311665535", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
		}
		if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -20 && _exempt == false) {
			mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -20;
		}
		// _future1 is the _catch flag from _outerlimits, set under its joker rule, and it raises
		// _compvals by 10 after the cap.
		if (_future1[0]) {
			mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = mostCurrent._crunch._compvals[mostCurrent._crunch._choice] + 10;
		}
		return "";
	}

	/**
	 * Lowers the score by 2, with a cap of -2, when a card that would continue a run through _card
	 * is found in the top two discards or, while the live hand holds fewer than 9 cards, in the
	 * live hand. It also takes 5 for each _crunch._xcount above 1.
	 */
	public static String _shortest(BA ba, int _ii, int _jj, int _card) throws Exception {
		int _shortA = 0;
		int _shortTest = 0;
		int _l = 0;
		Common.LogImpl("311993099", " ", 0);
		Common.LogImpl("311993100", "@ ShorTest", 0);
		Common.LogImpl("311993101", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311993102", " ", 0);
		int _occupied = 0;
		boolean _hitA = false;
		boolean _hitTest = false;

		// When the board card is not one below _card, _shortA is one below _card and _shortTest
		// one past the board card; otherwise the directions swap. For example board 6 and _card 7
		// give _shortA 8 and _shortTest 5, and the value 0, 1, 2 and 12 cases wrap within the
		// suit.
		if (_card - mostCurrent._main._bigarray[_ii][_jj][0] != 1 && _card - mostCurrent._main._bigarray[_ii][_jj][0] != -12) {
			switch (BA.switchObjectToInt((int) (_card % 13), 1, 0, 12)) {
				case 0 : {
					_shortA = (int) (_card + 12);
					_shortTest = (int) (_card + 2);
					break;
				}
				case 1 :
				case 2 : {
					_shortA = (int) (_card - 1);
					_shortTest = (int) (_card - 11);
					break;
				}
				default : {
					_shortA = (int) (_card - 1);
					_shortTest = (int) (_card + 2);
				}
			}
			;
		} else {
			switch (BA.switchObjectToInt((int) (_card % 13), 0, 1, 2)) {
				case 0 : {
					_shortA = (int) (_card - 12);
					_shortTest = (int) (_card - 2);
					break;
				}
				case 1 :
				case 2 : {
					_shortA = (int) (_card + 1);
					_shortTest = (int) (_card + 11);
					break;
				}
				default : {
					_shortA = (int) (_card + 1);
					_shortTest = (int) (_card - 2);
				}
			}
			;
		}

		// _occupied counts the filled neighbours of (_ii, _jj), and _shortTest is only looked for
		// while fewer than two are filled.
		if (_jj > 0) {
			if (mostCurrent._main._bigarray[_ii][_jj - 1][0] != 0) {
				_occupied = 1;
			} else {
				_occupied = 0;
			}
		} else {
			_occupied = 0;
		}

		if (mostCurrent._main._bigarray[_ii + 1][_jj + _ii % 2 - 1][0] != 0) {
			_occupied++;
		}
		if (mostCurrent._main._bigarray[_ii + 1][_jj + _ii % 2][0] != 0) {
			_occupied++;
		}
		if (mostCurrent._main._bigarray[_ii][_jj + 1][0] != 0) {
			_occupied++;
		}
		if (mostCurrent._main._bigarray[_ii - 1][_jj + _ii % 2][0] != 0) {
			_occupied++;
		}
		if (mostCurrent._main._bigarray[_ii - 1][_jj + _ii % 2 - 1][0] != 0) {
			_occupied++;
		}

		_hitA = false;
		_hitTest = false;
		// The card under the top discard counts only when _card itself is on top; the top discard
		// is then compared directly.
		if (mostCurrent._main._discards.getSize() > 1) {
			if (_card == BA.ObjectToNumber(mostCurrent._main._discards.Get(
					mostCurrent._main._discards.getSize() - 1))) {
				if (_shortA == BA.ObjectToNumber(mostCurrent._main._discards.Get(
						mostCurrent._main._discards.getSize() - 2))) {
					_hitA = true;
				}
				if (_occupied < 2) {
					if (_shortTest == BA.ObjectToNumber(
							mostCurrent._main._discards.Get(mostCurrent._main._discards
									.getSize() - 2))) {
						_hitTest = true;
					}
				}
			}
		}

		if (mostCurrent._main._discards.getSize() > 0) {
			if (_shortA == BA.ObjectToNumber(mostCurrent._main._discards.Get(
					mostCurrent._main._discards.getSize() - 1))) {
				_hitA = true;
			}
			if (_occupied < 2) {
				if (_shortTest == BA.ObjectToNumber(mostCurrent._main._discards
						.Get((int) (mostCurrent._main._discards.getSize()
								- 1)))) {
					_hitTest = true;
				}
			}
		}

		// _count_k is called with _card before the loop, and the _xcount it leaves is what the
		// last penalty reads; with a live hand of 9 or more, _xcount keeps whatever value it held
		// before.
		if (mostCurrent._main._livehand.getSize() < 9) {
			mostCurrent._crunch._count_k(ba, _card);

			for (_l = 0; _l <= mostCurrent._main._livehand.getSize() - 1; _l++) {
				if (_shortA == BA.ObjectToNumber(mostCurrent._main._livehand
						.Get(_l))) {
					_hitA = true;
				}
				if (_occupied < 2) {
					if (_shortTest == BA.ObjectToNumber(
							mostCurrent._main._livehand.Get(_l))) {
						_hitTest = true;
					}
				}
			}
		}
		if (_hitA == true || _hitTest == true) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 2);
			if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -2) {
				mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -2;
			}
		}
		// For example _xcount 3 takes 2 * 5 = 10 off the score and caps _compvals at -10.
		if (mostCurrent._crunch._xcount > 1) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score
					- (mostCurrent._crunch._xcount - 1) * 5);

			Common.LogImpl("311993177", "-5 @ ShorTest", 0);
			Common.LogImpl("311993178", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > (mostCurrent._crunch._xcount - 1) * -5) {
				mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = (mostCurrent._crunch._xcount - 1) * -5;
			}
		}
		return "";
	}

	/**
	 * Dispatches rating by the difference of the two cards' values: equal values go to _findk, one
	 * step, or 12 across the wrap, to _find1, and two or three steps, or 11 or 10 across the wrap,
	 * to _find2or3. The value step and the suit offsets are passed along, and any other difference
	 * leaves _rating unchanged.
	 */
	public static String _sift3rd(BA ba, int _firstcard, int _thirdcard, int[] _rating) throws Exception {
		int[] _suitoffset1 = null;
		_suitoffset1 = new int[1];
		int[] _suitoffset2 = null;
		_suitoffset2 = new int[1];
		int[] _suitoffset3 = null;
		_suitoffset3 = new int[1];
		Common.LogImpl("313041671", " ", 0);
		Common.LogImpl("313041672", "@ Sift3rd", 0);
		Common.LogImpl("313041673", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		int _rank1 = 0;
		int _rank3 = 0;

		_rank1 = (int) (((double) _firstcard % 13));
		_rank3 = (int) (((double) _thirdcard % 13));

		_findsuits(ba, _firstcard, _thirdcard, _suitoffset1, _suitoffset2, _suitoffset3);

		// Case numbers are positions in the option list: 0 is equal, 1 and 2 are 1 and -12, 3 and
		// 4 are -1 and 12, 5 to 8 are 2, -11, 3 and -10, and 9 to 12 are -2, 11, -3 and 10. For
		// example 6 and 5 differ by 1 and go to _find1 with step -1.
		switch (BA.switchObjectToInt(_rank1 - _rank3, 0, 1, -12, -1, 12, 2, -11, 3, -10, -2, 11, -3, 10)) {
			case 0 : {
				if (_rank1 == 0) {
					_findk(ba, _firstcard, -1, -12, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				} else if (_rank1 == 1) {
					_findk(ba, _firstcard, 12, 1, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				} else {
					_findk(ba, _firstcard, -1, 1, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				}
				break;
			}
			case 1 :
			case 2 : {
				if (_rank1 == 1) {
					_find1(ba, _firstcard, _thirdcard, 12, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				} else {
					_find1(ba, _firstcard, _thirdcard, -1, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				}
				break;
			}
			case 3 :
			case 4 : {
				if (_rank1 == 0) {
					_find1(ba, _firstcard, _thirdcard, -12, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				} else {
					_find1(ba, _firstcard, _thirdcard, 1, _suitoffset1[0], _suitoffset2[0], _suitoffset3[0], _rating);
				}
				break;
			}
			case 5 :
			case 6 :
			case 7 :
			case 8 : {
				if (_rank1 == 1) {
					_find2or3(ba, _firstcard, _thirdcard, 12, 11, _suitoffset3[0], _rating);
				} else if (_rank1 == 2) {
					_find2or3(ba, _firstcard, _thirdcard, -1, 11, _suitoffset3[0], _rating);
				} else {
					_find2or3(ba, _firstcard, _thirdcard, -1, -2, _suitoffset3[0], _rating);
				}
				break;
			}
			case 9 :
			case 10 :
			case 11 :
			case 12 : {
				if (_rank1 == 0) {
					_find2or3(ba, _firstcard, _thirdcard, -12, -11, _suitoffset3[0], _rating);
				} else if (_rank1 == 12) {
					_find2or3(ba, _firstcard, _thirdcard, 1, -11, _suitoffset3[0], _rating);
				} else {
					_find2or3(ba, _firstcard, _thirdcard, 1, 2, _suitoffset3[0], _rating);
				}
				break;
			}
		}
		;

		return "";
	}

	// true when the card is played, in the computer's hand or in the discards
	public static boolean _simplesearch(BA ba, int _pk) throws Exception {
		boolean _condition = false;
		int _l = 0;

		_condition = false;
		for (_l = 0; _l <= mostCurrent._main._playlist.getSize() - 1; _l++) {
			if (_pk == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_l))) {
				_condition = true;
			}
		}

		for (_l = 0; _l <= mostCurrent._main._comphand.getSize() - 1; _l++) {
			if (_pk == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_l))) {
				_condition = true;
			}
		}

		// The top discard always counts, but the live hand is not checked.
		if (mostCurrent._main._discards.getSize() > 0) {
			if (_pk == BA.ObjectToNumber(mostCurrent._main._discards.Get(
					mostCurrent._main._discards.getSize() - 1))) {
				_condition = true;
			}
		}

		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {

			for (_l = 0; _l <= mostCurrent._main._discards.getSize() - 2; _l++) {
				if (_pk == BA.ObjectToNumber(mostCurrent._main._discards.Get(_l))) {
					_condition = true;
				}
			}
		}

		return _condition;
	}

	/**
	 * Rates three cards: 2 when unseen, 0 when played or buried (only while both hands hold fewer
	 * than 10), and 1 when in the computer's hand, which overrides 0. A _happy of 2 is final, and
	 * later calls return at once. _ruhappy then rewards 1 and penalises 2.
	 */
	public static String _specsearch(BA ba, int _needcard, int _partner1, int _partner2, int[] _happy) throws Exception {
		Common.LogImpl("312845062", " ", 0);
		Common.LogImpl("312845063", "@ SpecSearch", 0);
		Common.LogImpl("312845064", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312845065", " ", 0);
		int _partner1state = 0;

		int _needstate = 0;
		int _partner2state = 0;
		int _g = 0;

		if (_happy[0] == 2) {
			return "";
		}

		_partner1state = 2;
		_needstate = 2;
		_partner2state = 2;

		for (_g = 0; _g <= mostCurrent._main._playlist.getSize() - 1; _g++) {
			if (_needcard == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_g))) {
				_needstate = 0;
			}
			if (_partner1 == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_g))) {
				_partner1state = 0;
			}
			if (_partner2 == BA.ObjectToNumber(mostCurrent._main._playlist.Get(_g))) {
				_partner2state = 0;
			}
		}

		if (mostCurrent._main._comphand.getSize() < 10 && mostCurrent._main._livehand.getSize() < 10) {
			if (mostCurrent._main._discards.getSize() > 1) {

				for (_g = 0; _g <= mostCurrent._main._discards.getSize() - 2; _g++) {
					if (_needcard == BA.ObjectToNumber(mostCurrent._main._discards.Get(_g))) {
						_needstate = 0;
					}
					if (_partner1 == BA.ObjectToNumber(mostCurrent._main._discards.Get(_g))) {
						_partner1state = 0;
					}
					if (_partner2 == BA.ObjectToNumber(mostCurrent._main._discards.Get(_g))) {
						_partner2state = 0;
					}
				}
			}
		}

		for (_g = 0; _g <= mostCurrent._main._comphand.getSize() - 1; _g++) {
			if (_needcard == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_g))) {
				_needstate = 1;
			}
			if (_partner1 == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_g))) {
				_partner1state = 1;
			}
			if (_partner2 == BA.ObjectToNumber(mostCurrent._main._comphand.Get(_g))) {
				_partner2state = 1;
			}
		}

		// Nothing is gained here, so _happy is only raised from below 0 to 0.
		if (_needstate == 0 || _partner1state + _partner2state == 0) {

			if (_happy[0] < 1) {
				_happy[0] = 0;
			}
		} else {
			// Needed card unseen while neither partner is unseen: neutral, and _happy becomes at
			// least 0.
			if (_needstate == 2 && _partner1state < 2) {
				if (_partner2state < 2) {
					if (_happy[0] < 1) {
						_happy[0] = 0;
					}

					return "";
				}
			}

			// Otherwise any unseen partner gives the final 2; with both partners known, the needed
			// card in the computer's hand and at least one partner held, _happy becomes 1.
			if (_partner1state == 2 || _partner2state == 2) {
				_happy[0] = 2;
				return "";
			}

			_happy[0] = 1;
		}

		return "";
	}

	/**
	 * Marks (_ii, _jj) and its neighbour at _pp + _ok with -1, runs _crunch._spirotest from each
	 * empty neighbour that follows an occupied one, and raises _recent to the kept loop score. It
	 * then restores both cells and applies joker rules that can set _recent to -1 or 0. The centre
	 * is set back to 0, not to a saved value, so it must be empty on entry.
	 */
	public static String _tallyloop(BA ba, int _ii, int _jj, int _pp, int _ok, int[] _recent, int _card, boolean _wasone) throws Exception {
		Common.LogImpl("311927556", " ", 0);
		Common.LogImpl("311927557", "@ TallyLoop", 0);
		Common.LogImpl("311927558", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311927559", " ", 0);

		int[][] _zone0 = null;
		_zone0 = new int[(int) (6)][];
		{
			int d0 = _zone0.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_zone0[i0] = new int[(int) (2)];
			}
		}
		;

		int _p0 = 0;
		int _g = 0;
		int _saved = 0;
		int _maxbazoom = 0;
		int _loopscore = 0;
		int _oldscore = 0;
		int _previous = 0;

		// Below a score of 33 a joker is not tallied.
		if (mostCurrent._crunch._score < 33) {
			if (_card > 52) {
				return "";
			}
		}

		// A side whose result was 1 in _setup stops here when no _herzjokers are held, and _recent
		// becomes -1 if _pilgjokers are.
		if (_wasone == true) {
			if (mostCurrent._crunch._herzjokers == 0) {
				if (mostCurrent._crunch._pilgjokers > 0) {
					_recent[0] = -1;
				}

				return "";
			}
		}

		_zone0[(int) (0)][0] = (int) (_ii);
		_zone0[(int) (0)][1] = (int) (_jj - 1);
		_zone0[(int) (1)][0] = (int) (_ii + 1);
		_zone0[(int) (1)][1] = (int) (_jj + _ii % 2 - 1);
		_zone0[(int) (2)][0] = (int) (_ii + 1);
		_zone0[(int) (2)][1] = (int) (_jj + _ii % 2);
		_zone0[(int) (3)][0] = (int) (_ii);
		_zone0[(int) (3)][1] = (int) (_jj + 1);
		_zone0[(int) (4)][0] = (int) (_ii - 1);
		_zone0[(int) (4)][1] = (int) (_jj + _ii % 2);
		_zone0[(int) (5)][0] = (int) (_ii - 1);
		_zone0[(int) (5)][1] = (int) (_jj + _ii % 2 - 1);

		// _p0 is the neighbour on this side, 2 or 4 steps round from _pp; for _pp 1 and _ok 4 it
		// is 5.
		_p0 = (int) ((_pp + _ok) % 6);

		// block the cell and its neighbour temporarily while the loops are tested
		mostCurrent._main._bigarray[_ii][_jj][0] = -1;
		_saved = mostCurrent._main._bigarray[_zone0[_p0][0]][_zone0[_p0][1]][0];
		mostCurrent._main._bigarray[_zone0[_p0][0]][_zone0[_p0][1]][0] = -1;

		_maxbazoom = 0;
		_loopscore = 0;

		// A loop start is an empty neighbour whose predecessor in direction order is occupied; the
		// -1 markers make the two blocked cells count as occupied.
		for (_g = 0; _g <= 5; _g++) {
			if (mostCurrent._main._bigarray[_zone0[_g][0]][_zone0[_g][1]][0] != 0) {
				if (mostCurrent._main._bigarray[_zone0[(int) (_g + 1) % 6][0]][_zone0[(int) (_g + 1) % 6][1]][0] == 0) {

					// _spirotest reports through _crunch._score, so the real score is parked and
					// put back. With _skill other than 3 the new result is discarded and the
					// previous one kept, so _loopscore is the last kept result, not the best.
					_oldscore = mostCurrent._crunch._score;
					mostCurrent._crunch._score = 0;
					_previous = _loopscore;

					mostCurrent._crunch._spirotest(ba, _ii, _jj, (int) (_g + 1) % 6, _card, true);

					_loopscore = mostCurrent._crunch._score;
					mostCurrent._crunch._score = _oldscore;

					if (mostCurrent._crunch._skill != 3) {
						_loopscore = _previous;
					}

					// _maxbazoom tracks the largest _crunch._bazoom after any _spirotest call, and
					// it is kept even when the loop score is discarded.
					if (mostCurrent._crunch._bazoom > _maxbazoom) {
						_maxbazoom = mostCurrent._crunch._bazoom;
					}
				}
			}
		}

		mostCurrent._main._bigarray[_ii][_jj][0] = 0;
		mostCurrent._main._bigarray[_zone0[_p0][0]][_zone0[_p0][1]][0] = _saved;

		// _recent only rises here, so with two _tallyloop calls for one side it keeps the larger
		// score, before the joker rules below.
		if (_loopscore > _recent[0]) {
			_recent[0] = _loopscore;
		}

		if (_card > 52) {
			if (mostCurrent._crunch._pilgjokers > 0) {
				_recent[0] = -1;
			}

			return "";
		}

		if (mostCurrent._crunch._herzjokers == 0) {
			if (mostCurrent._crunch._pilgjokers > 0) {
				_recent[0] = -1;
				return "";
			}
		}

		// With one _herzjoker, a loop score under 60 gives -1 when _pilgjokers is 2 and _maxbazoom
		// is above 4, or when _pilgjokers is at least 1 and _maxbazoom is exactly 4; with two
		// _herzjokers and one _pilgjoker the same weak case only gives 0.
		if (mostCurrent._crunch._herzjokers == 1) {
			if (mostCurrent._crunch._pilgjokers == 2) {
				if (_maxbazoom > 4) {
					if (_loopscore < 60) {
						_recent[0] = -1;
						return "";
					}
				}
			}
		}

		if (mostCurrent._crunch._herzjokers == 1) {
			if (mostCurrent._crunch._pilgjokers > 0) {
				if (_maxbazoom == 4) {
					if (_loopscore < 60) {
						_recent[0] = -1;
						return "";
					}
				}
			}
		}

		if (mostCurrent._crunch._herzjokers == 2) {
			if (mostCurrent._crunch._pilgjokers == 1) {
				if (_maxbazoom == 4) {
					if (_loopscore < 60) {
						_recent[0] = 0;
						return "";
					}
				}
			}
		}

		return "";
	}

	/**
	 * Clears _crunch._owned when the live hand could connect to two ring cells two steps from
	 * (_ii, _jj): the cell at _nthcard and the one before it. With one of them filled, any
	 * live-hand card linked to it clears the mark. With both filled in one suit, the card between
	 * them in the live hand or on top of the discards clears it. With equal values in different
	 * suits, any _xcount clears it.
	 */
	public static String _test4block(BA ba, int _ii, int _jj, int _nthcard) throws Exception {
		int[][] _ring = null;
		_ring = new int[(int) (6)][];
		{
			int d0 = _ring.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_ring[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _qq = null;
		_qq = new int[1];
		boolean[] _hit = null;
		_hit = new boolean[1];
		int _g = 0;
		Common.LogImpl("311403278", " ", 0);
		Common.LogImpl("311403279", "@ TestForBlock", 0);
		Common.LogImpl("311403280", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311403281", " ", 0);
		_ring[(int) (0)][0] = (int) (_ii + 1);
		_ring[(int) (0)][1] = (int) (_jj + _ii % 2 - 2);
		_ring[(int) (1)][0] = (int) (_ii + 2);
		_ring[(int) (1)][1] = (int) (_jj);
		_ring[(int) (2)][0] = (int) (_ii + 1);
		_ring[(int) (2)][1] = (int) (_jj + _ii % 2 + 1);
		_ring[(int) (3)][0] = (int) (_ii - 1);
		_ring[(int) (3)][1] = (int) (_jj + _ii % 2 + 1);
		_ring[(int) (4)][0] = (int) (_ii - 2);
		_ring[(int) (4)][1] = (int) (_jj);
		_ring[(int) (5)][0] = (int) (_ii - 1);
		_ring[(int) (5)][1] = (int) (_jj + _ii % 2 - 2);

		// the cell before the nth one, wrapping round to the last
		int _ii2 = _ring[5][0];
		int _jj2 = _ring[5][1];

		if (_nthcard != 0) {
			_ii2 = (int) (_ring[_nthcard - 1][0]);
			_jj2 = (int) (_ring[_nthcard - 1][1]);
		}

		// _nthcard must lie in 0 to 5; the ring order matches _fillout2 with an odd _k4.
		int _iii = (int) (_ring[_nthcard][0]);
		int _jjj = (int) (_ring[_nthcard][1]);

		int _s1 = 0;
		int _s2 = 0;
		if (_ii2 >= 0 && _jj2 >= 0) {
			_s1 = (int) (mostCurrent._main._bigarray[_ii2][_jj2][0]);
		} else {
			_s1 = 0;
		}

		if (_iii >= 0 && _jjj >= 0) {
			_s2 = (int) (mostCurrent._main._bigarray[_iii][_jjj][0]);
		} else {
			_s2 = 0;
		}

		// Exactly one filled: every live-hand card is tested against it, and the first link clears
		// _owned; both empty: nothing to do.
		if (_s1 == 0 || _s2 == 0) {
			if (_s1 + _s2 > 0) {

				for (_g = 0; _g <= mostCurrent._main._livehand.getSize() - 1; _g++) {
					_test4next(ba, (int) (BA.ObjectToNumber(mostCurrent._main._livehand.Get(_g))), _s1 + _s2,
							_hit);
					if (_hit[0] == true) {
						mostCurrent._crunch._owned = 0;
						return "";
					}
				}
			}

			return "";
		}

		// Both filled and in one suit: only two cards two apart have a card between them; for
		// example 5 and 7 need 6, and _qq stays 0 for other gaps.
		if (Common.Floor((((double) (_s1 - 1)) / (double) 13)) == Common.Floor((((double) (_s2 - 1)) / (double) 13))) {
		} else {
			// Different suits: only a shared value matters, and then any _xcount from
			// _crunch._count_k clears _owned.
			if (_s1 % 13 != _s2 % 13) {
				return "";
			}

			mostCurrent._crunch._count_k(ba, _s1);
			if (mostCurrent._crunch._xcount > 0) {
				mostCurrent._crunch._owned = 0;
			}

			return "";
		}

		_findbetween(ba, _s1, _s2, _qq);
		if (_qq[0] == 0) {
			return "";
		}

		_bigcheat(ba, _qq[0], _hit);
		if (_hit[0] == false) {
			return "";
		}

		mostCurrent._crunch._owned = 0;

		return "";
	}

	/**
	 * _linked is only ever set true, so the caller must clear it. Same rank always links. In one suit
	 * the card must be one step from _s1, and because the suit check comes first, ±12 applies only
	 * to the suit's first or thirteenth card.
	 */
	public static String _test4next(BA ba, int _iii, int _s1, boolean[] _linked) throws Exception {
		Common.LogImpl("311599874", " ", 0);
		Common.LogImpl("311599875", "@ Test4Next", 0);
		Common.LogImpl("311599876", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311599877", " ", 0);
		int _p = 0;

		if (_iii % 13 == _s1 % 13) {
			_linked[0] = true;
			return "";
		}

		// Different suits and different values never link.
		if (Common.Floor((((double) (_iii - 1)) / (double) 13)) == Common.Floor((((double) (_s1 - 1)) / (double) 13))) {
		} else {
			return "";
		}

		_p = (int) (_s1 - 1);

		switch (BA.switchObjectToInt(_iii, _s1 + 1, _p, _s1 + 12, _s1 - 12)) {
			case 0 : {
				_linked[0] = true;
				break;
			}
			case 1 : {
				_linked[0] = true;
				break;
			}
			case 2 : {
				_linked[0] = true;
				break;
			}
			case 3 : {
				_linked[0] = true;
				break;
			}
		}
		;
		return "";
	}

	/**
	 * Tests whether a run can grow past (_ii, _jj), where _ok is the direction of its same-suit
	 * neighbour. Each side is the neighbour at _ok + 2 or _ok + 4 plus the two outer-ring cells
	 * beyond it. A side is open when that neighbour is empty and each outer cell is empty, holds
	 * _matchcard, shares _rankcard's rank, or holds a joker. _eitheropen is true when either side is
	 * open and _bothopen when both are.
	 */
	public static String _testcardopen(BA ba, int _ii, int _jj, int _ok, int _matchcard, int _rankcard,
			boolean[] _eitheropen, boolean[] _bothopen) throws Exception {
		int[][] _outers = null;
		_outers = new int[(int) (12)][];
		{
			int d0 = _outers.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_outers[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _inners = null;
		_inners = new int[(int) (6)][];
		{
			int d0 = _inners.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_inners[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _sideouters = null;
		_sideouters = new int[(int) (4)][];
		{
			int d0 = _sideouters.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_sideouters[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _sideinners = null;
		_sideinners = new int[(int) (2)][];
		{
			int d0 = _sideinners.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_sideinners[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _card1 = null;
		_card1 = new int[1];
		int[] _card2 = null;
		_card2 = new int[1];
		int[] _card3 = null;
		_card3 = new int[1];
		int[] _card4 = null;
		_card4 = new int[1];
		int[] _card5 = null;
		_card5 = new int[1];
		int[] _card6 = null;
		_card6 = new int[1];
		int _a = 0;
		int _b = 0;
		int _c = 0;
		int _d = 0;
		int _e = 0;
		int _f = 0;
		int _g = 0;
		boolean _side1 = false;
		boolean _side2 = false;

		Common.LogImpl("311075613", " ", 0);
		Common.LogImpl("311075614", "@ TestCardOpen", 0);
		Common.LogImpl("311075615", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("311075616", " ", 0);

		_fillinners(ba, _ii, _jj, _inners);
		_fillouters(ba, _ii, _jj, _outers);

		// For _ok 0 the side outers are ring entries 3, 5, 7 and 9 and the side inners are
		// neighbours 2 and 4; entries 3 and 5 go with neighbour 2, and 7 and 9 with neighbour 4.
		for (_g = 1; _g <= 4; _g++) {
			_sideouters[_g - 1][0] = _outers[(int) (_ok * 2 + _g * 2 + 1)
					% 12][0];
			_sideouters[_g - 1][1] = _outers[(int) (_ok * 2 + _g * 2 + 1)
					% 12][1];
		}

		for (_g = 1; _g <= 2; _g++) {
			_sideinners[_g - 1][0] = _inners[(int) (_ok + _g * 2)
					% 6][0];
			_sideinners[_g - 1][1] = _inners[(int) (_ok + _g * 2)
					% 6][1];
		}

		// Off-board cells read as 0, so they count as empty and keep a side open.
		_checkinnersouters(ba, _sideinners[0][0], _sideinners[0][1], _card1);
		_a = _card1[0];
		_checkinnersouters(ba, _sideinners[1][0], _sideinners[1][1], _card2);
		_b = _card2[0];
		_checkinnersouters(ba, _sideouters[0][0], _sideouters[0][1], _card3);
		_c = _card3[0];
		_checkinnersouters(ba, _sideouters[1][0], _sideouters[1][1], _card4);
		_d = _card4[0];
		_checkinnersouters(ba, _sideouters[2][0], _sideouters[2][1], _card5);
		_e = _card5[0];
		_checkinnersouters(ba, _sideouters[3][0], _sideouters[3][1], _card6);
		_f = _card6[0];

		_side1 = false;
		_side2 = false;

		if (_a == 0 && (_c == 0 || _c == _matchcard || _c % 13 == _rankcard % 13 || _c > 52)
				&& (_d == 0 || _d == _matchcard || _d % 13 == _rankcard % 13 || _d > 52)) {

			_side1 = true;
		}

		if (_b == 0 && (_e == 0 || _e == _matchcard || _e % 13 == _rankcard % 13 || _e > 52)
				&& (_f == 0 || _f == _matchcard || _f % 13 == _rankcard % 13 || _f > 52)) {
			_side2 = true;
		}

		_eitheropen[0] = true;
		if (_side1 == false && _side2 == false) {
			_eitheropen[0] = false;
		}

		_bothopen[0] = true;
		if (_side1 == false || _side2 == false) {
			_bothopen[0] = false;
		}
		return "";
	}

	/**
	 * Looks ahead from (_ii, _jj) at the three neighbours whose direction number has _dir's
	 * parity. For each empty one it reads the two _fillout2 cells beside it and the chain cells
	 * beyond them in _fillout3, and rates whether playing _card leaves a later combination.
	 * _ruhappy applies +25 (+15) or -25, a rating of 3 costs 20 and ends the method, and the best
	 * rating of 1 or 2 over all cells gives -15 or +15.
	 */
	public static String _thirdup(BA ba, int _dir, int _ii, int _jj, int _card) throws Exception {
		int[][] _zone = null;
		_zone = new int[3][];
		{
			int d0 = _zone.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_zone[i0] = new int[2];
			}
		}
		;
		int[][] _out2 = null;
		_out2 = new int[(int) (6)][];
		{
			int d0 = _out2.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_out2[i0] = new int[(int) (2)];
			}
		}
		;
		int[][] _out3 = null;
		_out3 = new int[(int) (12)][];
		{
			int d0 = _out3.length;
			for (int i0 = 0; i0 < d0; i0++) {
				_out3[i0] = new int[(int) (2)];
			}
		}
		;
		int[] _nearouter = new int[2];
		int[] _chainnear = new int[2];
		int[] _chainfar = new int[2];
		boolean[] _good1 = new boolean[1];
		boolean[] _good2 = new boolean[1];
		boolean[] _good3 = new boolean[1];
		int[] _near = new int[1];
		int[] _far = new int[1];
		int[] _need1 = new int[1];
		int[] _need2 = new int[1];
		int[] _need3 = new int[1];
		int[] _need4 = new int[1];
		int[] _need5 = new int[1];
		int[] _need6 = new int[1];
		int[] _qual = new int[1];
		int[] _happy = new int[1];
		int _best = 0;
		int _g = 0;
		int _f = 0;
		boolean _skip = false;

		Common.LogImpl("312058651", " ", 0);
		Common.LogImpl("312058652", "@ ThirdUp", 0);
		Common.LogImpl("312058653", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312058654", " ", 0);
		// Jokers are not looked ahead for.
		if (_card > 52) {
			return "";
		}

		// Even _dir gives neighbours 0, 2 and 4, and odd _dir gives 1, 3 and 5.
		if (_dir % 2 == 0) {
			_zone[(int) (0)][0] = (int) (_ii);
			_zone[(int) (0)][1] = (int) (_jj - 1);
			_zone[(int) (1)][0] = (int) (_ii + 1);
			_zone[(int) (1)][1] = (int) (_jj + _ii % 2);
			_zone[(int) (2)][0] = (int) (_ii - 1);
			_zone[(int) (2)][1] = (int) (_jj + _ii % 2);
		} else {
			_zone[(int) (0)][0] = (int) (_ii + 1);
			_zone[(int) (0)][1] = (int) (_jj + _ii % 2 - 1);
			_zone[(int) (1)][0] = (int) (_ii);
			_zone[(int) (1)][1] = (int) (_jj + 1);
			_zone[(int) (2)][0] = (int) (_ii - 1);
			_zone[(int) (2)][1] = (int) (_jj + _ii % 2 - 1);
		}

		_fillout2(ba, _ii, _jj, _dir, _out2);
		_fillout3(ba, _ii, _jj, _dir, _out3);

		// Negative coordinates become 55 for rows and 40 for columns, so no negative index is
		// read.
		for (_g = 0; _g <= 2; _g++) {
			if (_zone[_g][0] < 0) {
				_zone[_g][0] = 55;
			}
			if (_zone[_g][1] < 0) {
				_zone[_g][1] = 40;
			}
		}

		for (_g = 0; _g <= 5; _g++) {
			if (_out2[_g][0] < 0) {
				_out2[_g][0] = 55;
			}
			if (_out2[_g][1] < 0) {
				_out2[_g][1] = 40;
			}
		}

		for (_g = 0; _g <= 11; _g++) {
			if (_out3[_g][0] < 0) {
				_out3[_g][0] = 55;
			}
			if (_out3[_g][1] < 0) {
				_out3[_g][1] = 40;
			}
		}

		_best = 0;
		for (_g = 0; _g <= 2; _g++) {
			_good1[0] = false;
			_good2[0] = false;
			_good3[0] = false;
			_need1[0] = 0;
			_need2[0] = 0;
			_need3[0] = 0;
			_need4[0] = 0;
			_need5[0] = 0;
			_need6[0] = 0;
			// For neighbour g, _nearouter holds _out2 entries 2g and 2g + 1, and _out3 entries 4g
			// to 4g + 3 give a near and a far chain cell for each side. _happy is shared by all
			// three neighbours and never reset here.
			if (mostCurrent._main._bigarray[_zone[_g][0]][_zone[_g][1]][0] == 0) {
				_nearouter[0] = mostCurrent._main._bigarray[_out2[_g * 2][0]][_out2[_g * 2][1]][0];
				_nearouter[1] = mostCurrent._main._bigarray[_out2[_g * 2 + 1][0]][_out2[_g * 2 + 1][1]][0];
				_chainnear[0] = mostCurrent._main._bigarray[_out3[_g * 4][0]][_out3[_g * 4][1]][0];
				_chainfar[0] = mostCurrent._main._bigarray[_out3[_g * 4 + 1][0]][_out3[_g * 4 + 1][1]][0];
				_chainnear[1] = mostCurrent._main._bigarray[_out3[_g * 4 + 2][0]][_out3[_g * 4 + 2][1]][0];
				_chainfar[1] = mostCurrent._main._bigarray[_out3[_g * 4 + 3][0]][_out3[_g * 4 + 3][1]][0];

				// Both outer cells filled skips this neighbour, and one filled also skips it while
				// the score is below 19.
				if (_nearouter[0] != 0 && _nearouter[1] != 0) {
					_skip = true;
				} else {
					_skip = false;
				}
				if (_nearouter[0] != 0 || _nearouter[1] != 0) {
					if (mostCurrent._crunch._score < 19) {
						_skip = true;
					}
				}
				// One outer cell filled: _card must pair with it, _twogood giving the completing
				// cards _need1 and _need2, and the chain on the opposite side decides. With both
				// chain cells filled their own pair must be good, and _findneedle looks for a
				// shared card; with one filled, its pairings with _need1 and _need2 are rated by
				// _specsearch.
				if (_nearouter[0] != 0 && _skip == false) {

					if (_chainnear[1] == 0 && _chainfar[1] == 0) {
						_skip = true;
					}

					if (_skip == false) {
						_twogood(ba, _card, _nearouter[0], _good3, _need1, _need2);
					}

					if (_good3[0] == false) {
						_skip = true;
					}

					if (_chainnear[1] != 0 && _chainfar[1] != 0 && _skip == false) {

						_twogood(ba, _chainnear[1], _chainfar[1], _good3, _need3, _need4);

						if (_good3[0] == false) {
							_skip = true;
						}

						if (_skip == false) {
							_findincomp(ba, _need1, _need2);
							_findneedle(ba, _need1[0], _need2[0], _need3[0], _need4[0], _happy);

							_ruhappy(ba, _happy, 1);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					} else if (_chainnear[1] != 0 && _skip == false) {

						_twogood(ba, _need1[0], _chainnear[1], _good1, _need3, _need4);
						_twogood(ba, _need2[0], _chainnear[1], _good2, _need5, _need6);

						if (_good1[0] == false && _good2[0] == false) {
							_skip = true;
						}

						if (_skip == false) {

							if (_good1[0]) {
								_specsearch(ba, _need1[0], _need3[0], _need4[0], _happy);
							}

							if (_good2[0]) {
								_specsearch(ba, _need2[0], _need5[0], _need6[0], _happy);
							}

							_ruhappy(ba, _happy, 1);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					} else if (_chainfar[1] != 0 && _skip == false) {

						_twogood(ba, _need1[0], _chainfar[1], _good1, _need3, _need4);
						_twogood(ba, _need2[0], _chainfar[1], _good2, _need5, _need6);

						if (_good1[0] == false && _good2[0] == false) {
							_skip = true;
						}

						if (_skip == false) {

							if (_good1[0]) {
								_specsearch(ba, _need1[0], _need3[0], _need4[0], _happy);
							}

							if (_good2[0]) {
								_specsearch(ba, _need2[0], _need5[0], _need6[0], _happy);
							}

							_ruhappy(ba, _happy, 0);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					}
				} else if (_nearouter[1] != 0 && _skip == false) {

					if (_chainnear[0] == 0 && _chainfar[0] == 0) {
						_skip = true;
					}

					if (_skip == false) {
						_twogood(ba, _card, _nearouter[1], _good3, _need1, _need2);
					}

					if (_good3[0] == false) {
						_skip = true;
					}

					if (_chainnear[0] != 0 && _chainfar[0] != 0 && _skip == false) {

						_twogood(ba, _chainnear[0], _chainfar[0], _good3, _need3, _need4);

						if (_good3[0] == false) {
							_skip = true;
						}

						if (_skip == false) {
							_findincomp(ba, _need1, _need2);
							_findneedle(ba, _need1[0], _need2[0], _need3[0], _need4[0], _happy);

							_ruhappy(ba, _happy, 1);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					} else if (_chainnear[0] != 0 && _skip == false) {

						_twogood(ba, _need1[0], _chainnear[0], _good1, _need3, _need4);
						_twogood(ba, _need2[0], _chainnear[0], _good2, _need5, _need6);

						if (_good1[0] == false && _good2[0] == false) {
							_skip = true;
						}

						if (_skip == false) {

							if (_good1[0]) {
								_specsearch(ba, _need1[0], _need3[0], _need4[0], _happy);
							}

							if (_good2[0]) {
								_specsearch(ba, _need2[0], _need5[0], _need6[0], _happy);
							}

							_ruhappy(ba, _happy, 0);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					} else if (_chainfar[0] != 0 && _skip == false) {

						_twogood(ba, _need1[0], _chainfar[0], _good1, _need3, _need4);
						_twogood(ba, _need2[0], _chainfar[0], _good2, _need5, _need6);

						if (_good1[0] == false && _good2[0] == false) {
							_skip = true;
						}

						if (_skip == false) {

							if (_good1[0]) {
								_specsearch(ba, _need1[0], _need3[0], _need4[0], _happy);
							}

							if (_good2[0]) {
								_specsearch(ba, _need2[0], _need5[0], _need6[0], _happy);
							}

							_ruhappy(ba, _happy, 1);
							if (_happy[0] == 1) {
								_skip = true;
							}
							if (_happy[0] == 2) {
								return "";
							}
						}
					}
				}
				// No skip: each side with an empty outer cell is rated from its chain cells as in
				// _blocktest, and a lone joker chain cell costs 10 and ends the method.
				if (_skip == false) {
					for (_f = 0; _f <= 1; _f++) {
						_good1[0] = false;
						_good2[0] = false;
						_good3[0] = false;
						_need1[0] = 0;
						_need2[0] = 0;
						if (_nearouter[_f] == 0) {
							_near[0] = _chainnear[_f];
							_far[0] = _chainfar[_f];

							if (_near[0] != 0) {
								_qualify(ba, _card, _near[0], _good1);
							}

							if (_far[0] != 0) {
								_qualify(ba, _card, _far[0], _good2);
							}

							if (_good1[0] && _good2[0]) {
								if (_near[0] < 53 && _far[0] < 53) {
									_twogood(ba, _near[0], _far[0], _good3, _need1, _need2);
									if (_good3[0]) {
										_find2(ba, _card, _need1[0], _need2[0], _qual);
									}
								} else if (_near[0] < 53) {
									_sift3rd(ba, _card, _near[0], _qual);
								} else {
									_sift3rd(ba, _card, _far[0], _qual);
								}
							} else if (_good1[0] && _far[0] == 0) {
								if (_near[0] >= 53) {
									mostCurrent._crunch._score = (int) (mostCurrent._crunch._score
											- 10);
									Common.LogImpl("312058839",
											"-10 @ ThirdUp - don't play to a joker", 0);
									Common.LogImpl("312058840", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
									return "";
								}
								_sift3rd(ba, _card, _near[0], _qual);
							} else if (_good2[0] && _near[0] == 0) {
								if (_far[0] >= 53) {
									mostCurrent._crunch._score = (int) (mostCurrent._crunch._score
											- 10);
									Common.LogImpl("312058848",
											"-10 @ ThirdUp - don't play to a joker", 0);
									Common.LogImpl("312058849", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
									return "";
								}
								_sift3rd(ba, _card, _far[0], _qual);
							}
						}

						// _best keeps the highest rating seen, and a rating of 3 ends the method
						// at once with -20.
						if (_qual[0] > _best) {
							_best = (int) (_qual[0]);
						}

						if (_qual[0] == 3) {
							mostCurrent._crunch._score = (int) (mostCurrent._crunch._score
									- 20);
							Common.LogImpl("312058857", "-20 @ ThirdUp", 0);
							Common.LogImpl("312058858", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
							if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -20) {
								mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -20;
							}
							return "";
						}
					}
				}
			}
		}

		// After all neighbours, a best of 1 costs 15 and caps _compvals at -15, and a best of 2
		// earns 15 at any _skill.
		if (_best == 1) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score - 15);
			Common.LogImpl("312058871", "-15 @ ThirdUp - don't play", 0);
			Common.LogImpl("312058872", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
			if (mostCurrent._crunch._compvals[mostCurrent._crunch._choice] > -15) {
				mostCurrent._crunch._compvals[mostCurrent._crunch._choice] = -15;
			}
		}

		if (_best == 2) {
			mostCurrent._crunch._score = (int) (mostCurrent._crunch._score + 15);
			Common.LogImpl("312058878", "+15 @ ThirdUp", 0);
			Common.LogImpl("312058879", "Score = " + BA.NumberToString(mostCurrent._crunch._score), 0);
		}
		return "";
	}

	// _x tells whether the two cards can form part of a run or set; _k and _m get the cards that would complete it
	public static String _twogood(BA ba, int _firstcard, int _secondcard, boolean[] _x, int[] _k, int[] _m) throws Exception {
		int[] _suitoffset1 = null;
		_suitoffset1 = new int[1];
		int[] _suitoffset2 = null;
		_suitoffset2 = new int[1];
		int[] _suitoffset3 = null;
		_suitoffset3 = new int[1];
		Common.LogImpl("312517386", " ", 0);
		Common.LogImpl("312517387", "@ TwoGood", 0);
		Common.LogImpl("312517388", "Score= " + BA.NumberToString(mostCurrent._crunch._score), 0);
		Common.LogImpl("312517389", " ", 0);
		int _l = 0;
		int _n = 0;
		int _ok = 0;

		_l = (int) (_firstcard % 13);
		_n = (int) (_secondcard % 13);

		_x[0] = true;

		// Same suit: the cards must be two apart, or 11 apart across the wrap, and _k is the card
		// between them with _m 0; for example 5 and 7 give 6, 13 and 2 give 1, and 12 and 1 give
		// 13.
		if (Common.Floor((((double) (_firstcard - 1)) / (double) 13)) == Common.Floor((((double) (_secondcard - 1)) / (double) 13))) {

			_m[0] = 0;
			switch (BA.switchObjectToInt((int) (_firstcard - _secondcard), 2, 11, -2, -11)) {
				case 0 : {
					_k[0] = (int) (_firstcard - 1);
					break;
				}
				case 1 : {
					if (_l == 0) {
						_k[0] = (int) (_firstcard - 12);
					} else {
						_k[0] = (int) (_firstcard + 1);
					}
					break;
				}
				case 2 : {
					_k[0] = (int) (_firstcard + 1);
					break;
				}
				case 3 : {
					if (_n == 0) {
						_k[0] = (int) (_secondcard - 12);
					} else {
						_k[0] = (int) (_secondcard + 1);
					}
					break;
				}
				default : {
					_x[0] = false;
				}
			}
			;
		} else {

			// Same value in different suits: _k and _m are _firstcard's value in the two suits
			// neither card uses, from _findsuits; for example 5 and 31 give 18 and 44.
			if (_l == _n) {
				_findsuits(ba, _firstcard, _secondcard, _suitoffset1, _suitoffset2, _suitoffset3);

				_k[0] = (int) (_firstcard + _suitoffset1[0]);
				_m[0] = (int) (_firstcard + _suitoffset2[0]);
			} else {
				// Different suits: the two values of card % 13 must be neighbours, differing by 1
				// or, for a queen (12) and a king (0), by 12. _k is the first card's suit at the
				// second card's rank and _m the reverse; for example, 5 and 19 give 6 and 18.
				_ok = _l - _n;

				if (_ok != 1 && _ok != -1 && _ok != 12 && _ok != -12) {
					_x[0] = false;
				} else {
					switch (BA.switchObjectToInt(_ok, 1, -12, -1, 12)) {
						case 0 :
						case 1 : {
							if (_l == 1) {
								_k[0] = (int) (_firstcard + 12);
								_m[0] = (int) (_secondcard - 12);
							} else {
								_k[0] = (int) (_firstcard - 1);
								_m[0] = (int) (_secondcard + 1);
							}
							break;
						}
						case 2 :
						case 3 : {
							if (_l == 0) {
								_k[0] = (int) (_firstcard - 12);
								_m[0] = (int) (_secondcard + 12);
							} else {
								_k[0] = (int) (_firstcard + 1);
								_m[0] = (int) (_secondcard - 1);
							}
							break;
						}
						default : {
							_x[0] = false;
						}
					}
					;
				}
			}
		}

		// Any completing card equal to the reserved _knot makes the pair fail, whichever branch
		// produced it; a _knot of 0 or -1 never does.
		if (_knot > 0) {
			if (_knot == _k[0] || _knot == _m[0]) {
				_x[0] = false;
			}
			Common.LogImpl("312517454", "DO NOT Play KNot = " + BA.NumberToString(_knot), 0);
		}

		return "";
	}

	/**
	 * Played or buried cards already used by _search since the last Clear, so that no later pair
	 * in the same round reuses them.
	 */
	public static List _playpot = null;
	/**
	 * 0 means no reserved card, a positive card number is reserved by _blocktest, and -1 makes
	 * every _search return at once until it is reset.
	 */
	public static int _knot = 0;
}
