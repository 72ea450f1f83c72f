/*
 * Static helpers for a hex-grid game that draw on a B4X canvas: plain or filled hexagons, hexagons
 * holding a bitmap, three-edge hex bars, a five-pointed star, and panel erasing. _griddraw walks a
 * range of grid cells, asks crunch about each one, and draws each cell with _drawhex. The layout
 * methods write screen positions into float arrays the caller supplies, read main._istablet, and
 * may move four buttons. _ptredc goes the other way, turning a point into column and row indices.
 * _loadplayers reads the player map file, adds missing entries through shared fields in main, and
 * writes the map back.
 */
package b4a.gozreh;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

public class dr2 {

	private static dr2 mostCurrent = new dr2();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public crunch _crunch = null;
	public cv _cv = null;
	public uzi _uzi = null;
	public toot _toot = null;
	public colors _colors = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Always throws, so callers reach this module only through its static methods.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Holds a column index (IVal) and a row index (JVal); Initialize sets both to zero and marks
	 * the pair as initialized.
	 */
	public static class _ijpair {
		public boolean IsInitialized;
		public int IVal;
		public int JVal;

		public void Initialize() {
			IsInitialized = true;
			IVal = 0;
			JVal = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Returns a new initialized pair; _ba is not read.
	 */
	public static _ijpair _createijpair(BA _ba, int _ival, int _jval) throws Exception {
		_ijpair _pair = new _ijpair();
		_pair.Initialize();
		_pair.IVal = _ival;
		_pair.JVal = _jval;
		return _pair;
	}

	/**
	 * Draws three alternating edges of a flat-topped hexagon whose radius is 90% of _radius. Style
	 * 0 draws the lower-right, top and lower-left edges, and style 1 draws the other three. Any
	 * other style draws nothing but still invalidates the canvas.
	 */
	public static String _drawbar(BA _ba, B4XCanvas _canvas, float _xloc, float _yloc, float _radius, int _color,
			int _linewidth, int _style) throws Exception {
		float _barradius = (float) (_radius * 0.9);
		// _dy is the distance from the centre to the top and bottom edges, cos 30° times the
		// radius: a _radius of 100 gives _barradius 90 and _dy of about 77.9.
		float _dy = (float) (Common.CosD(30.0) * _barradius);
		if (_style == 0) {
			double _half = _barradius / 2.0;
			float _bx = (float) (_xloc + _half);
			float _by = _yloc + _dy;
			_canvas.DrawLine(_xloc + _barradius, _yloc, _bx, _by, _color, _linewidth);
			float _ax = (float) (_xloc - _half);
			float _ay = _yloc - _dy;
			_canvas.DrawLine(_ax, _ay, _bx, _ay, _color, _linewidth);
			_canvas.DrawLine(_ax, _by, _xloc - _barradius, _yloc, _color, _linewidth);
		} else if (_style == 1) {
			double _half = _barradius / 2.0;
			float _by = _yloc + _dy;
			float _ax = (float) (_xloc - _half);
			float _bx = (float) (_xloc + _half);
			_canvas.DrawLine(_bx, _by, _ax, _by, _color, _linewidth);
			float _ay = _yloc - _dy;
			_canvas.DrawLine(_xloc - _barradius, _yloc, _ax, _ay, _color, _linewidth);
			_canvas.DrawLine(_bx, _ay, _xloc + _barradius, _yloc, _color, _linewidth);
		}
		_canvas.Invalidate();
		return "";
	}

	/**
	 * _xwidth is the centre-to-vertex radius, so the vertices sit at x±_xwidth and x±_xwidth/2,
	 * and y±0.866·_xwidth; a centre of (100,100) with width 20 starts at (90,82.68) and reaches
	 * (120,100) on the right.
	 */
	public static String _drawhex(BA _ba, B4XCanvas _canvas, float _xloc, float _yloc, float _xwidth, int _fillcolor,
			int _linecolor, int _linewidth) throws Exception {
		float _ycoord = (float) (Common.CosD(30.0) * _xwidth);
		B4XCanvas.B4XPath _pth = new B4XCanvas.B4XPath();
		double _half = _xwidth / 2.0;
		float _left = (float) (_xloc - _half);
		float _top = _yloc - _ycoord;
		_pth.Initialize(_left, _top);
		float _right = (float) (_xloc + _half);
		_pth.LineTo(_right, _top);
		_pth.LineTo(_xloc + _xwidth, _yloc);
		float _bottom = _ycoord + _yloc;
		_pth.LineTo(_right, _bottom);
		_pth.LineTo(_left, _bottom);
		_pth.LineTo(_xloc - _xwidth, _yloc);
		_pth.LineTo(_left, _top);
		// The path returns to its start and then runs along the top edge again.
		_pth.LineTo(_right, _top);
		// A fill colour of 0 means outline only; otherwise the fill is drawn first so the outline
		// stays on top of it.
		if (_fillcolor == 0) {
			_canvas.DrawPath(_pth, _linecolor, false, _linewidth);
		} else {
			_canvas.DrawPath(_pth, _fillcolor, true, _linewidth);
			_canvas.DrawPath(_pth, _linecolor, false, _linewidth);
		}
		_canvas.Invalidate();
		return "";
	}

	public static String _drawing(BA _ba, B4XCanvas _canvas, B4XViewWrapper.B4XBitmapWrapper _bitmap, float _xloc,
			float _yloc, float _xwidth, int _linecolor, int _linewidth) throws Exception {
		// Builds the same six-vertex path as _drawhex, using the literal 0.866 for cos 30°.
		float _ycoord = (float) (0.866 * _xwidth);
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		B4XCanvas.B4XPath _pth = new B4XCanvas.B4XPath();
		double _half = _xwidth / 2.0;
		float _left = (float) (_xloc - _half);
		float _top = _yloc - _ycoord;
		_pth.Initialize(_left, _top);
		float _right = (float) (_half + _xloc);
		_pth.LineTo(_right, _top);
		float _farright = _xloc + _xwidth;
		_pth.LineTo(_farright, _yloc);
		float _bottom = _ycoord + _yloc;
		_pth.LineTo(_right, _bottom);
		_pth.LineTo(_left, _bottom);
		float _farleft = _xloc - _xwidth;
		_pth.LineTo(_farleft, _yloc);
		_pth.LineTo(_left, _top);
		_pth.LineTo(_right, _top);
		// white background for the hexagon
		_canvas.DrawPath(_pth, Colors.White, true, 1.0F);
		// The bitmap box is 1.56·_xwidth wide and 0.8·_xwidth tall, centred on the hex: a width of
		// 50 gives a 78 by 40 box.
		double _rx = 0.78 * _xwidth;
		double _ry = _xwidth * 0.4;
		_r.Initialize((float) (_xloc - _rx), (float) (_yloc - _ry), (float) (_xloc + _rx), (float) (_yloc + _ry));
		_canvas.DrawRect(_r, 2, false, 0.0F);
		// ClearRect makes the box transparent, removing the white fill there before the bitmap is
		// drawn into it.
		_canvas.ClearRect(_r);
		// draw the bitmap inside the hexagon
		_canvas.DrawBitmap(_bitmap.getObject(), _r);
		// The outline is drawn last, so it sits on top of the fill and the bitmap.
		_canvas.DrawPath(_pth, _linecolor, false, _linewidth);
		_canvas.Invalidate();
		return "";
	}

	/**
	 * Outer points lie about 5·_xwidth from the centre and inner corners about 2·_xwidth, with one
	 * point straight up: _xwidth 10 puts the top tip at y−50 and the lowest inner corner at y+20.
	 */
	public static String _drawstar(BA _ba, B4XCanvas _canvas, float _xloc, float _yloc, float _xwidth, int _fillcolor,
			int _linewidth) throws Exception {
		B4XCanvas.B4XPath _pth = new B4XCanvas.B4XPath();
		float _startx = (float) (_xloc - 4.755 * _xwidth);
		float _basey = (float) (_yloc - 1.6 * _xwidth);
		_pth.Initialize(_startx, _basey);
		_pth.LineTo((float) (_xloc - 1.176 * _xwidth), _basey);
		_pth.LineTo(_xloc, _yloc - 5.0F * _xwidth);
		// Subtracting a negative factor mirrors the left-side points to the right of the centre.
		_pth.LineTo((float) (_xloc - -1.176 * _xwidth), _basey);
		_pth.LineTo((float) (_xloc - -4.755 * _xwidth), _basey);
		float _midy = (float) (_yloc - -0.618 * _xwidth);
		_pth.LineTo((float) (_xloc - -1.902 * _xwidth), _midy);
		float _lowy = (float) (_yloc - -4.045 * _xwidth);
		_pth.LineTo((float) (_xloc - -2.939 * _xwidth), _lowy);
		_pth.LineTo(_xloc, _yloc - _xwidth * -2.0F);
		_pth.LineTo((float) (_xloc - 2.939 * _xwidth), _lowy);
		_pth.LineTo((float) (_xloc - _xwidth * 1.902), _midy);
		_pth.LineTo(_startx, _basey);
		_canvas.DrawPath(_pth, _fillcolor, true, _linewidth);
		// A black outline one pixel wide is drawn over the fill.
		_canvas.DrawPath(_pth, Colors.Black, false, 1.0F);
		_canvas.Invalidate();
		return "";
	}

	/**
	 * Fills the panel except a border _thick0 wide on all four sides: wid 300, hig 200, thick 5
	 * fills (5,5) to (295,195).
	 */
	public static String _erase_most(BA _ba, B4XCanvas _canvas, int _wid0, int _hig0, int _thick0, int _grey_clr0)
			throws Exception {
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		float _thick = _thick0;
		_r.Initialize(_thick, _thick, _wid0 - _thick0, _hig0 - _thick0);
		_canvas.DrawRect(_r, _grey_clr0, true, 0.0F);
		_canvas.Invalidate();
		return "";
	}

	public static String _erase_panel(BA _ba, B4XCanvas _canvas, int _wid0, int _hig0, int _panel_clr0)
			throws Exception {
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		float _wid = _wid0;
		float _hig = _hig0;
		_r.Initialize(0.0F, 0.0F, _wid, _hig);
		_canvas.DrawRect(_r, _panel_clr0, true, 0.0F);
		// translucent black lines along the top and bottom edges
		_canvas.DrawLine(0.0F, 0.0F, _wid, 0.0F, 0x80000000, 1.0F);
		_canvas.DrawLine(0.0F, _hig, _wid, _hig, 0xBF000000, 1.0F);
		_canvas.Invalidate();
		return "";
	}

	public static String _griddraw(BA _ba, B4XCanvas _canvas, float _pan_x, float _pan_y, float _pan_wid0,
			float _pan_hig0, float _scale, float _hexsize, int _fill_color0, int _chkr_board0, int _chkr_card0)
			throws Exception {
		// _xdelta and _ydelta are the hex radius and half-height in screen units; pan values are
		// divided by _scale the same way below.
		float _hexheight = (float) (0.866 * _hexsize);
		float _xdelta = (float) ((double) _hexsize / _scale);
		float _ydelta = (float) ((double) _hexheight / _scale);
		int _firstcol = 0;
		int _lastcol;
		int _lastrow;
		int _firstrow;
		// Board mode 0 covers the fixed index range 0 to 54 in both directions.
		if (_chkr_board0 == 0) {
			_lastcol = 54;
			_lastrow = 54;
			_firstrow = 0;
		} else {
			// only the hexes visible in the panned window
			double _colwidth = _hexsize * 1.5;
			// One extra column and row beyond each side of the window catches hexes that are only
			// partly visible; pan_x 300 with hexsize 40 gives column width 60 and firstcol 4, and
			// a width of 600 gives lastcol 16.
			_firstcol = (int) (_pan_x / _colwidth - 1.0);
			double _rowheight = _hexheight * 2.0F;
			_firstrow = (int) (_pan_y / _rowheight - 1.0);
			_lastrow = (int) ((_pan_y + _pan_hig0) / _rowheight + 1.0);
			_lastcol = (int) ((_pan_x + _pan_wid0) / _colwidth + 1.0);
		}
		for (int _iv = _firstcol; _iv <= _lastcol; _iv++) {
			for (int _jv = _firstrow; _jv <= _lastrow; _jv++) {
				// _check4three sets crunch._rub, which is read just below, so this call must come
				// first for each cell.
				crunch._check4three(_ba, _iv, _jv, _chkr_card0);
				float _xloc = (float) (_xdelta * 1.5 * _iv - _xdelta * 0.5 - (double) _pan_x / _scale);
				// The column parity shifts alternate columns by half a row: iv 1 gives offset 0,
				// iv 2 gives 1 so y=(2jv−1)·_ydelta, and in Java iv 0 gives −1 so
				// y=(2jv+1)·_ydelta.
				float _yloc = (float) ((_jv * 2 - (_iv - 1) % 2) * _ydelta - (double) _pan_y / _scale);
				// Cells with a positive _rub are filled only when the board mode is above 1; other
				// cells get a grey outline one pixel wide.
				if (crunch._rub > 0) {
					if (_chkr_board0 > 1) {
						_drawhex(_ba, _canvas, _xloc, _yloc, _xdelta, _fill_color0, main._grey_clr,
								Common.DipToCurrent(1));
					}
				} else {
					_drawhex(_ba, _canvas, _xloc, _yloc, _xdelta, 0, main._grey_clr, 1);
				}
			}
		}
		return "";
	}

	/**
	 * Only row 0 of _xyarray is written.
	 */
	public static String _loaddiscxy(BA _ba, float[][] _xyarray, int _wid, int _hig, float _handsize, int _availheight,
			boolean _lay_wide, ButtonWrapper _menubtn, ButtonWrapper _optionsbtn, ButtonWrapper _hintbtn,
			ButtonWrapper _undobtn) throws Exception {
		float _spacey = (float) (0.866 * _handsize);
		if (_lay_wide) {
			// Sets the gap so that the buttons and the disc slot fill the width: wid 1000, button
			// width 100 and handsize 50 give a gap of 83.3, disc x 133.3, undo left 266, hint 449,
			// options 632, menu 815.
			if (_undobtn.getLeft() < 3.0F * _handsize) {
				// spread the four buttons evenly across the width
				float _xlocgap = (float) ((_wid - _undobtn.getWidth() * 4 - _handsize * 2.0F) / 6.0);
				_xyarray[0][0] = _handsize + _xlocgap;
				_undobtn.setLeft((int) (_xyarray[0][0] * 2.0F));
				_hintbtn.setLeft((int) (_undobtn.getLeft() + _undobtn.getWidth() + _xlocgap));
				_optionsbtn.setLeft((int) (_hintbtn.getLeft() + _hintbtn.getWidth() + _xlocgap));
				_menubtn.setLeft((int) (_optionsbtn.getLeft() + _optionsbtn.getWidth() + _xlocgap));
			} else {
				_xyarray[0][0] = (float) (_handsize * 1.5);
			}
			_xyarray[0][1] = (float) (_hig / 2.0);
		} else {
			_xyarray[0][0] = (float) (_wid / 2.0);
			// The result is capped at 1.5 row spacings.
			float _topy = (float) ((_availheight - _spacey * 20.0F) / 2.0 + _spacey);
			_xyarray[0][1] = _topy;
			double _maxy = _spacey * 1.5;
			if (_topy > _maxy) {
				_xyarray[0][1] = (float) _maxy;
			}
		}
		return "";
	}

	/**
	 * Fills rows 0 to 9 of _xyarray, so it needs at least ten rows of two values; _starxy receives
	 * the left and top starting offsets.
	 */
	public static String _loadhandxy(BA _ba, float[][] _xyarray, int _wid, int _hig, int _rowphase, float _hexsize,
			boolean _lay_wide, float[] _starxy) throws Exception {
		float _spacey = (float) (0.866 * _hexsize);
		float _start_1;
		if (main._istablet) {
			_start_1 = (float) ((_wid - _hexsize * 20.0F - Common.DipToCurrent(36)) / 2.0);
			_starxy[0] = _start_1;
		} else {
			// On phones a wide row spans 15.5 hexes: wid 800 with hexsize 40 gives _start_1 90,
			// _starxy[0] 110, and slot x values 130, 190 and so on, 1.5 hexes apart.
			_start_1 = (float) ((_wid - 15.5 * _hexsize) / 2.0);
			_starxy[0] = (float) (_start_1 + 0.5 * _hexsize);
		}
		double _rowspan;
		if (main._istablet) {
			_rowspan = _hig - 20.0F * _spacey - Common.DipToCurrent(36);
		} else {
			_rowspan = _hig - 20.0F * _spacey;
		}
		float _start_2 = (float) (_rowspan / 2.0);
		_starxy[1] = _start_2;
		// hig 480 with hexsize 40 gives spacey 34.64 and _centery 188.0, so phone slots alternate
		// between y 222.7 and 257.3 as (iv+_rowphase) is even or odd.
		float _centery = (float) ((Common.Min(_hig, _wid) - (double) (3.0F * _spacey)) / 2.0);
		for (int _iv = 0; _iv <= 9; _iv++) {
			if (_lay_wide) {
				if (main._istablet) {
					// Tablet slots are two hex radii apart plus 4 dip for each earlier slot, on
					// one row at mid-height.
					_xyarray[_iv][0] = (_iv * 2 + 1) * _hexsize + _start_1 + Common.DipToCurrent(4) * _iv;
					_xyarray[_iv][1] = (float) (_hig / 2.0);
				} else {
					_xyarray[_iv][0] = (float) (_start_1 + (_iv * 1.5 + 1.0) * _hexsize);
					// alternate rows are offset by half a hex
					_xyarray[_iv][1] = _spacey + _centery + (_iv + _rowphase) % 2 * _spacey;
				}
			} else {
				if (main._istablet) {
					_xyarray[_iv][0] = (float) (_wid / 2.0);
					_xyarray[_iv][1] = (_iv * 2 + 1) * _spacey + _start_2 + Common.DipToCurrent(4) * _iv;
				} else {
					_xyarray[_iv][0] = (float) (_wid / 2.0);
					_xyarray[_iv][1] = (_iv * 2 + 1) * _spacey + _start_2;
				}
			}
		}
		return "";
	}

	/**
	 * The hand is unpacked from an empty string before the map is read.
	 */
	public static String _loadplayers(BA _ba) throws Exception {
		crunch._unpackhand(_ba, "");
		if (File.Exists(File.getDirInternal(), "PlayerMap.txt")) {
			File.OpenInput(File.getDirInternal(), "PlayerMap.txt").Close();
			main._playermainmap = File.ReadMap(File.getDirInternal(), "PlayerMap.txt");
			// drop an empty player entry
			main._playermainmap.Remove("");
			// Missing entries are added with default statistics from _saveplayerstats.
			if (!main._playermainmap.ContainsKey(main._player1)) {
				String _saveplayer0 = crunch._saveplayerstats(_ba, main._stats, true);
				main._playermainmap.Put(main._player1, _saveplayer0);
			}
			if (main._passplay) {
				if (!main._playermainmap.ContainsKey(main._player2)) {
					String _saveplayer2 = crunch._saveplayerstats(_ba, main._stats, true);
					main._playermainmap.Put(main._player2, _saveplayer2);
				}
			} else {
				// Without pass-and-play the second player is always the built-in opponent name.
				main._player2 = "Herzog";
			}
		} else {
			// With no file, two default keys are created that share one default statistics string.
			String _saveplayer = crunch._saveplayerstats(_ba, main._stats, true);
			main._playermainmap.Put("New Player", _saveplayer);
			main._playermainmap.Put("Herzog", _saveplayer);
		}
		// The whole map is written back each call, replacing the file.
		File.OpenOutput(File.getDirInternal(), "PlayerMap.txt", false).Close();
		File.WriteMap(File.getDirInternal(), "PlayerMap.txt", main._playermainmap);
		// A second player name of "false" or empty falls back to the built-in opponent name.
		if (main._player2.equals("false") || main._player2.equals("")) {
			main._player2 = "Herzog";
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * Maps a point to hex indices, returned through the first element of each array. Columns come
	 * in pairs 3·_hexsize wide, so _ipass starts at an odd value, and _yfrommid is the offset from
	 * the row middle. Floor and % only agree for non-negative _tx and _ty.
	 */
	public static String _ptredc(BA _ba, float _tx, float _ty, float _hexsize, int[] _ipass, int[] _jpass)
			throws Exception {
		// _halfrow is half a hex's height; a row is two of them.
		float _halfrow = (float) (_hexsize * 0.866);
		float _pairwidth = _hexsize * 3.0F;
		float _xinpair = _tx % _pairwidth;
		float _rowheight = 2.0F * _halfrow;
		// With hexsize 20 and the point (70,50): _pairwidth 60 gives _ipass 3, _rowheight 34.64
		// gives _jj 2, _xinpair is 10 and _yfrommid is −1.96.
		_ipass[0] = (int) (Common.Floor((double) _tx / _pairwidth) * 2.0 + 1.0);
		int _jj = (int) (Common.Floor((double) _ty / _rowheight) + 1.0);
		_jpass[0] = _jj;
		float _yfrommid = _ty % _rowheight - _halfrow;
		// In that example neither side test passes (10 is not above 31.13 or below 8.86), so the
		// row drops to 1 and the result is column 3, row 1.
		if (_yfrommid < 0.0F) {
			// Points past a slanted edge (0.577 across for each step down) belong to the
			// neighbouring column or row.
			if (_xinpair > _hexsize * 1.5 - _yfrommid * 0.577) {
				_ipass[0]++;
			} else if (_xinpair < (_halfrow + _yfrommid) * 0.577) {
				_ipass[0]--;
			} else {
				_jj--;
				_jpass[0] = _jj;
			}
		}
		if (_yfrommid >= 0.0F && _yfrommid < _halfrow) {
			if (_xinpair < (_halfrow - _yfrommid) * 0.577) {
				_ipass[0]--;
			} else if (_xinpair > _hexsize * 1.5 + _yfrommid * 0.577) {
				_ipass[0]++;
			}
		}
		if (_yfrommid >= _halfrow) {
			if (_xinpair < (_yfrommid - _halfrow) * 0.866) {
				_ipass[0]--;
				_jpass[0]++;
			} else if (_xinpair > _hexsize * 1.5 - (_yfrommid - _rowheight) * 0.866) {
				_ipass[0]++;
				_jpass[0]++;
			}
		}
		// The resulting indices are written to the log.
		Common.LogImpl("35439536", " ", 0);
		Common.LogImpl("35439537", "PtRedc", 0);
		Common.LogImpl("35439538",
				"IPass(0) = " + BA.NumberToString(_ipass[0]) + "; JPass(0) = " + BA.NumberToString(_jpass[0]), 0);
		Common.LogImpl("35439539", " ", 0);
		return "";
	}
}
