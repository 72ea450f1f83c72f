/*
 * Runs the game screen: it hosts the board, both hands and the discard pile, takes touches and
 * drives turns between a person and the computer or between two people sharing the device. The
 * Android lifecycle methods create one process BA and, once the root layout has a measured width,
 * a BA for this activity; they then run the process globals, the activity globals, activity_create
 * and activity_resume, in that order. All game state lives in static fields that the other modules
 * read and write. A person's move runs from a panel touch through _tryplace and _commitplace to
 * _afterhumanmove, which either shows the pass panel or starts _compgo. _compgo sleeps, then asks
 * crunch for the computer's move and hands the turn back. Each change is repainted from the shared
 * state by _drawall, and the game is kept in files by crunch._savehand, PlayerMap.txt and
 * PaidVals.txt.
 */
package b4a.gozreh;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity reaches its game code through processBA events, so the static subs below run when
 * their event names are raised, and they reach views and the activity BA through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * This is set in onCreate and onResume, and cleared in onPause unless dontPause is set; while
	 * it is null, the static subs that touch views cannot run.
	 */
	public static main mostCurrent;
	/**
	 * This becomes true once WaitForLayout has handled the first measured layout, and onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * It is passed to activity_create as firsttime and cleared after the first create in the
	 * process, so later instances skip the loading branch there.
	 */
	static boolean isFirst = true;
    /**
     * This guards initializeProcessGlobals, so every module's process globals are set once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * It holds the last instance that paused without finishing, weakly so that it can still be
     * collected; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * These are null until the first key event, and then hold whether activity_keypress and
     * activity_keyup exist, so the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public b4a.example.dateutils _dateutils = null;
public b4a.gozreh.dr2 _dr2 = null;
public b4a.gozreh.starter _starter = null;
public b4a.gozreh.crunch _crunch = null;
public b4a.gozreh.cv _cv = null;
public b4a.gozreh.uzi _uzi = null;
public b4a.gozreh.toot _toot = null;
public b4a.gozreh.colors _colors = null;
public b4a.gozreh.xuiviewsutils _xuiviewsutils = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * This is the board, indexed [i][j], 57 by 57; slot 0 of each cell holds the card number there,
 * with 0 for an empty cell and 1 to 55 for a card.
 */
public static int[][][] _bigarray = null;
public static int[][][] _xba = null;
/**
 * Row n records the nth card placed in the hand: [n][0][0] is i, [n][1][0] is j and [n][2][0] is
 * the card, with 55 rows, one for each card number.
 */
public static int[][][] _ijk = null;
public static int[][][] _xijk = null;
/**
 * _livehand is the first seat's hand and _comphand the second's; the last item of _discards is the
 * top discard, and _playlist lists placed cards in order.
 */
public static anywheresoftware.b4a.objects.collections.List _deck = null;
public static anywheresoftware.b4a.objects.collections.List _livehand = null;
public static anywheresoftware.b4a.objects.collections.List _comphand = null;
public static anywheresoftware.b4a.objects.collections.List _discards = null;
public static anywheresoftware.b4a.objects.collections.List _playlist = null;
/**
 * This is true while the top discard is chosen for placing instead of a hand card.
 */
public static boolean _discardselected = false;
/**
 * This is true when the second seat moves: the computer, or in pass play the second player.
 */
public static boolean _herzturn = false;
/**
 * The cell next to which the computer's first card goes; 27,27 is only a starting value, and
 * _sizes replaces it from the visible field.
 */
public static int _herzfirst_x = 0;
public static int _herzfirst_y = 0;
/**
 * These give the smallest box of i and j holding every placed card; _commitplace widens it and
 * _findbox rebuilds it from the board.
 */
public static int _bigi_min = 0;
public static int _bigi_max = 0;
public static int _bigj_min = 0;
public static int _bigj_max = 0;
/**
 * The cell of the last card placed, or -1 when there is none, so no bar is drawn.
 */
public static int _prev_x = 0;
public static int _prev_y = 0;
public static int _livescore = 0;
public static int _compscore = 0;
/**
 * These hold each seat's highest single placement score in the current hand, which _handover
 * records as best play.
 */
public static int _bestscore1 = 0;
public static int _bestscore2 = 0;
public static boolean _gameover = false;
public static boolean _futureval = false;
public static boolean _passplay = false;
public static boolean _playertwo = false;
public static boolean _ppshow = false;
public static boolean _liveshow = false;
public static boolean _compshow = false;
public static boolean _showgrid = false;
/**
 * These are the sort modes passed to crunch._sorthand for each hand; both start at 3.
 */
public static int _livesort = 0;
public static int _compsort = 0;
/**
 * The pause in milliseconds before the computer moves, used by Sleep in ResumableSub_CompGo.
 */
public static int _waittime = 0;
public static String _handname = "";
public static String _player1 = "";
public static String _player2 = "";
public static int _f_clr = 0;
public static int _h_clr = 0;
public static int _p_clr = 0;
public static int _d_clr = 0;
public static int _z_clr = 0;
public static int _lfld_clr = 0;
public static int _btn_clr = 0;
public static int _black_clr = 0;
public static int _grey_clr = 0;
public static int _blue_clr = 0;
public static int _burg_clr = 0;
public static float _brd1 = 0f;
/**
 * Maps a player name to that player's packed statistics string; it is read from and written to
 * PlayerMap.txt in _handover.
 */
public static anywheresoftware.b4a.objects.collections.Map _playermainmap = null;
/**
 * It is 35 ints, five columns of seven, which is the layout _recordstats uses for its own copy.
 */
public static int[] _stats = null;
/**
 * A packed hand handed over by uzi; _openhand consumes it and empties it again.
 */
public static String _bigstringholder = "";
/**
 * The action to take on the next resume: 1 deals a new hand, 2 opens the hand in _bigstringholder,
 * and 0 does nothing.
 */
public static int _ui_return = 0;
public static boolean _dealt = false;
public static boolean _optiondirect = false;
public static boolean _helpdirect = false;
public static boolean _killyesno = false;
/**
 * _paidstored mirrors what PaidVals.txt holds, so _paid != _paidstored means a purchase not yet
 * saved.
 */
public static boolean _paid = false;
public static boolean _paidstored = false;
public static int _numplays = 0;
public static boolean _purchaseunderway = false;
/**
 * The asset file name for each card number, from 1 to 55; index 0 stays "".
 */
public static String[] _deckup = null;
/**
 * The bitmaps indexed like _deckup; index 0 is an empty wrapper that _loadbitmaps never loads.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[] _bmpup = null;
public static boolean _istablet = false;
/**
 * The chosen slot in the mover's hand, from 0 to 9, or -1 when no hand card is chosen.
 */
public static int _selected = 0;
/**
 * This is true while ResumableSub_CompGo sleeps, so _turnresume does not start a second computer
 * turn.
 */
public static boolean _herzbusy = false;
/**
 * These hold the last touch point on the field and whether the current gesture has moved far
 * enough to count as a drag.
 */
public static float _touchx = 0f;
public static float _touchy = 0f;
public static boolean _panned = false;
public static int _h_hite = 0;
public static int _h_width = 0;
public static int _f_hite = 0;
public static int _f_width = 0;
public static int _p_hite = 0;
public static int _p_width = 0;
public static int _d_hite = 0;
public static int _d_width = 0;
/**
 * The pixel size of the whole board surface, of which the field panel shows a window.
 */
public static float _master_x = 0f;
public static float _master_y = 0f;
/**
 * _radius sizes the field cells and _handradius the hand and discard cards; _mrad is _radius times
 * cos 30°.
 */
public static float _radius = 0f;
public static float _mrad = 0f;
public static float _handradius = 0f;
/**
 * The centres of the ten hand slots of each seat and of the single discard spot, filled by dr2 in
 * _sizes.
 */
public static float[][] _tpilgxy = null;
public static float[][] _therzxy = null;
public static float[][] _tdiscxy = null;
public static float[] _tmargoffset = null;
public static boolean _portrait = false;
/**
 * _x1 and _y1 are the scroll offset of the field window on the board surface, and _x2 and _y2 are
 * the window's width and height.
 */
public static float _x1 = 0f;
public static float _y1 = 0f;
public static float _x2 = 0f;
public static float _y2 = 0f;
/**
 * The numbers of columns and rows that fit in the visible field.
 */
public static int _i_max = 0;
public static int _j_max = 0;
public static float _dev_scale = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_h = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_f = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_d = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_p = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnltrialsplash = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnbuy = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btntrialplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlyesno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmsg = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpassplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpassplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsplash = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_f = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_h = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_p = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_d = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process and keeps its subs and device scale. A later
		// create only finishes any older instance still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.gozreh", "b4a.gozreh.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // full screen without a title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This clears the old activity BA so nothing uses a finished instance's BA before
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same runnable is handed to the starter helper and, in the direct case, posted 5 ms
        // later.
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is posted here only when the starter service is ready, which is when
        // startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * This runs on the UI handler. It does nothing once the first layout has been handled or when
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Until the layout has a measured width, this polls again every 5 ms. The measured
			// size is then fixed in the layout params so later changes do not resize the root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// This is called at most once per instance, because afterFirstLayout is set before the
			// call and checked first on every run.
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        // A WaitForLayout posted for an older instance can run after a newer one became current,
        // and then it must do nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.gozreh", "b4a.gozreh.main");
        // The shared reference is weak, so the process-wide BA does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // This clears a dismissing flag that an earlier instance may have left set.
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.gozreh.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create runs.
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        // The log marks the first create of the process.
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so the check is repeated before
		// resume.
		if (this != mostCurrent)
			return;
        // The activity is marked running only now, after activity_create, so events raised during
        // create see it as paused.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called through reflection so the code still loads below
				// API 11.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This collects items before the menu exists, and onCreateOptionsMenu turns each into a real
	 * MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for its click exists; the
            // reflection keeps this code loadable on platforms without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items added here are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its title, an optional icon and, on API 11
		// and up, a place on the bar when addToBar is set.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the library's locale so they match the handler
			// names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick, and every other item goes to the
        // platform's default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is the event's sender, and the event name gets "_click" added.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * It returns this activity's class, the form StartActivity takes, just as the other modules'
	 * getObject results are used below.
	 */
	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is consumed at once and the handler is posted to run
			// afterwards.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// Only the key code is kept, since the posted runnable needs nothing else.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back below API 18, are handled at once; a false result passes
				// the key to the platform.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's return value decides whether the key is consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. If the handler returns false for Back, the
			// activity finishes.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up follows the same order as onKeyDown: hook first, then the cached check for
        // activity_keyup, then the platform.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the first intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity raises nothing.
        if (_activity == null)
            return;
        // An instance that is no longer current does not raise pause for the one that replaced it.
        if (this != mostCurrent)
			return;
		// Any open message box is closed before the pause event.
		Msgbox.dismiss(true);
        // When dontPause is set, the pause event is still raised, but the activity is not marked
        // paused and stays current.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The event receives UserClosed as whether the activity is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout has run, and that path raises the first resume
        // itself, so only later resumes are posted here.
        if (activityBA != null) {
            // The resume event is posted to run after the platform's own resume work has finished.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			// The resume event is skipped if another instance became current before this message
			// ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // This is checked again because the call to setActivityPaused above can change the
            // current instance.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA first, and then hooks see the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// This raises the globals event, which runs _globals and creates this instance's view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised for each permission, in the order the platform returned them.
        for (int i = 0;i < permissions.length;i++) {
            // a result of 0 means the permission was granted
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        // Every module's process globals are set once per process, in the project's module order.
        // The other components reach this by reflection on each create, so it must not run twice.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                dr2._process_globals();
                starter._process_globals();
                crunch._process_globals();
                cv._process_globals();
                uzi._process_globals();
                toot._process_globals();
                colors._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

/**
 * The layout fills the wrappers that _globals created, each canvas is bound to its panel, and the
 * lists are initialized. _sizes needs the laid-out panel sizes. Only on the first create of the
 * process are the saved files read and the hand restored or dealt; later creates keep the static
 * state. Colours and a full redraw come last.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
mostCurrent._cvsgraphs_f.Initialize(mostCurrent._pnlgraphs_f);
mostCurrent._cvsgraphs_p.Initialize(mostCurrent._pnlgraphs_p);
mostCurrent._cvsgraphs_h.Initialize(mostCurrent._pnlgraphs_h);
mostCurrent._cvsgraphs_d.Initialize(mostCurrent._pnlgraphs_d);
// Lists must be initialized before any load or deal adds to them.
_initlists();
// Sizes come before drawing and before _findbox, which uses _herzfirst_x and _herzfirst_y from
// _sizes.
_sizes();
if (_firsttime) { 
_loadpaidvals();
// Loads SavedHand.txt (or the defaults on a first run), then PlayerMap.txt.
mostCurrent._dr2._loadplayers(mostCurrent.activityBA);
_findbox();
// For example, with _gameover false and three cards in _livehand, _dealt is true; after a finished
// hand it is false even with cards left, and a new hand is dealt.
_dealt = Common.Not(_gameover) && (_livehand.getSize()>0 || _comphand.getSize()>0);
if (_dealt) { 
// The loaded hand starts with nothing chosen, and its position becomes the first undo snapshot.
_selected = (int) (-1);
_discardselected = Common.False;
mostCurrent._crunch._saveundo(mostCurrent.activityBA);
 }else {
// With no hand in progress, a fresh one is dealt.
_newhand();
 };
// While unpaid, the trial splash shows and an earlier purchase is asked for again.
if (Common.Not(_paid)) { 
mostCurrent._pnltrialsplash.setVisible(Common.True);
mostCurrent._starter._restorepurchases();
 };
 };
// Buttons take _btn_clr on every create, since a new instance has fresh views.
_colorbuttons();
_drawall();
return "";
}
/**
 * The hand is saved on every pause, and the paid values only when they differ from what was
 * stored.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._crunch._savehand(mostCurrent.activityBA);
if (_paid!=_paidstored) { 
_savepaidvals();};
return "";
}
/**
 * These steps run in order: a pending jump to another screen, a pending action from uzi, clearing
 * the one-shot flags, saving a finished purchase, re-sorting and saving both hands, and finally
 * repainting and taking up the turn in progress.
 */
public static String _activity_resume() throws Exception{
// uzi leaves these flags set to have main open colors or toot next, and those screens clear them.
if (mostCurrent._uzi._colorsdirect) { 
// The early return skips everything below, so sorting, drawing and the turn wait for the resume
// after that screen closes.
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._colors.getObject()));
if (true) return "";
 };
if (mostCurrent._uzi._tootdirect || _helpdirect) { 
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._toot.getObject()));
if (true) return "";
 };
// 1 deals a new hand; 2 opens the hand uzi left in _bigstringholder, and only when that string is
// not empty.
switch (_ui_return) {
case 1: {
_newhand();
 break; }
case 2: {
if ((_bigstringholder).equals("") == false) { 
_openhand();};
 break; }
}
;
// uzi copies _save_ui_return back into _ui_return on every create, so both are cleared here and
// the action does not replay on a later visit.
_ui_return = (int) (0);
mostCurrent._uzi._save_ui_return = (int) (0);
_optiondirect = Common.False;
// When _killyesno is set, the new-hand question is hidden once and the flag is cleared.
if (_killyesno) { 
mostCurrent._pnlyesno.setVisible(Common.False);
_killyesno = Common.False;
 };
// A purchase that completed while another screen was in front could not reach SavePaidVals.
if (_paid!=_paidstored) { 
_savepaidvals();
_showthanks();
 };
if (_paid) { 
mostCurrent._pnltrialsplash.setVisible(Common.False);};
// Both hands are sorted with the current _livesort and _compsort and then saved.
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_livehand,_livesort);
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_comphand,_compsort);
mostCurrent._crunch._savehand(mostCurrent.activityBA);
_colorbuttons();
_drawall();
// This restarts the computer's turn or the pass prompt that the pause interrupted.
_turnresume();
return "";
}
/**
 * The choice is cleared, and an empty hand on either side ends the hand. Otherwise the turn
 * passes: in pass play the device is handed over, and against the computer _compgo is started.
 */
public static String _afterhumanmove() throws Exception{
_selected = (int) (-1);
_discardselected = Common.False;
if (_livehand.getSize()==0 || _comphand.getSize()==0) { 
_handover();
if (true) return "";
 };
if (_passplay) { 
// Both hands are hidden until the next player takes the device.
_herzturn = Common.Not(_herzturn);
_liveshow = Common.False;
_ppshow = Common.False;
mostCurrent._crunch._savehand(mostCurrent.activityBA);
_drawall();
_showpassplay();
 }else {
// Against the computer the turn always goes to the second seat and its move is scheduled.
_herzturn = Common.True;
_drawall();
_compgo();
 };
return "";
}
public static String _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
return "";
}
public static String _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
return "";
}
/**
 * The buy button starts the purchase flow in ResumableSub_BuyMe.
 */
public static String _btnbuy_click() throws Exception{
_buyme();
return "";
}
/**
 * No closes the new-hand question and leaves the finished hand on screen.
 */
public static String _btnmsgno_click() throws Exception{
mostCurrent._pnlyesno.setVisible(Common.False);
return "";
}
/**
 * Yes closes the question and deals a new hand.
 */
public static String _btnmsgyes_click() throws Exception{
mostCurrent._pnlyesno.setVisible(Common.False);
_newhand();
return "";
}
/**
 * The trial button only hides the splash, so play goes on unpaid.
 */
public static String _btntrialplay_click() throws Exception{
mostCurrent._pnltrialsplash.setVisible(Common.False);
return "";
}
public static String _button1_click() throws Exception{
// Menu
_optiondirect = Common.False;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._uzi.getObject()));
return "";
}
public static String _button2_click() throws Exception{
// Options: uzi opens straight on its options panel.
_optiondirect = Common.True;
Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._uzi.getObject()));
return "";
}
public static String _button3_click() throws Exception{
// The player named on the pass panel has the device: show that hand and start the turn.
mostCurrent._pnlpassplay.setVisible(Common.False);
if (_herzturn) { 
_ppshow = Common.True;}
else {
_liveshow = Common.True;};
_startturn();
_drawall();
return "";
}
public static String _button4_click() throws Exception{
// Hint: crunch._hints works on _livehand, so in pass play the second player's hand is swapped in
// for the call. Nothing of the game changes.
anywheresoftware.b4a.objects.collections.List _keep = null;
String _text = "";
// Hints are only given when a person may move now.
if (Common.Not(_humanturn())) { 
if (true) return "";};
_keep = new anywheresoftware.b4a.objects.collections.List();
_keep.Initialize();
if (_herzturn) { 
_swaphands(_keep);};
mostCurrent._crunch._hints(mostCurrent.activityBA);
if (_herzturn) { 
_swaphands(_keep);};
// crunch._choice picks the slot: above 0 is hand card choice-1, 0 is the top discard, and below 0
// means discard crunch._k. For example, choice 3 names the card at index 2 of the mover's hand.
if (mostCurrent._crunch._choice>0) { 
// The hands are already swapped back here, so _comphand is read when _herzturn is set.
_text = "Play "+_cardname((int) (BA.ObjectToNumber((_herzturn ? _comphand : _livehand).Get((int) (mostCurrent._crunch._choice-1)))))+" on the marked cell";
 }else if(mostCurrent._crunch._choice==0) { 
_text = "Take the discard "+_cardname((int) (BA.ObjectToNumber(_discards.Get((int) (_discards.getSize()-1)))))+" to the marked cell";
 }else {
_text = "Discard "+_cardname(mostCurrent._crunch._k);
 };
_drawall();
// A star marks the target cell only when the hint places a card; a discard hint has no cell.
if (mostCurrent._crunch._choice>=0) { 
mostCurrent._dr2._drawstar(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(mostCurrent._crunch._hint_i),_celly(mostCurrent._crunch._hint_i,mostCurrent._crunch._hint_j),(float) (_radius/(double)10),_burg_clr,(int) (1));
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Hint: "+_text),Common.True);
return "";
}
public static String _button5_click() throws Exception{
// Undo takes back the last move a person made, with the reply to it.
if (Common.Not(_humanturn())) { 
if (true) return "";};
// crunch._undo restores the snapshot and calls _resume to rebuild the screen.
mostCurrent._crunch._undo(mostCurrent.activityBA);
return "";
}
/**
 * This returns as soon as the resumable sub reaches its first wait; the rest runs when the billing
 * events arrive.
 */
public static String _buyme() throws Exception{
ResumableSub_BuyMe rsub = new ResumableSub_BuyMe(null);
rsub.resume(processBA, null);
return "";
}
/**
 * Each case sets the next state before it waits or continues. State 0 waits for the connection and
 * state 5 stores the result. State 1 asks for the product details on success and goes to 4 on
 * failure. State 6 launches the flow when the query succeeded with exactly one product, and ends
 * on success. Any failure falls through to state 4, which shows the error toast and ends.
 */
public static class ResumableSub_BuyMe extends BA.ResumableSub {
public ResumableSub_BuyMe(b4a.gozreh.main parent) {
this.parent = parent;
}
b4a.gozreh.main parent;
BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A case that waits returns, and resume is called again with the event's parameters in result;
    // a case that breaks loops on to the next state at once.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The same steps as uzi's purchase, on main's BA: connect, find the product, launch the flow.
this.state = 1;
// State 1 is set and then replaced by 5 before returning, so the connected event resumes at case
// 5.
Common.WaitFor("billing_connected", processBA, this, mostCurrent._starter._billing.ConnectIfNeeded(processBA));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result.getIsSuccess()) { 
this.state = 2;
Common.WaitFor("billing_skuquerycompleted", processBA, this, mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",Common.ArrayToList(new Object[]{mostCurrent._starter._purchase_id})));
this.state = 6;
return;
}if (true) break;

case 6:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
// The query must succeed and return exactly one product before the flow is launched.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
// The first product's details are wrapped for LaunchBillingFlow.
_result = mostCurrent._starter._billing.LaunchBillingFlow(processBA,(BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0)))));
if (_result.getIsSuccess()) { 
// The flag records a purchase in progress; its completion is handled outside this sub.
_purchaseunderway = Common.True;
Common.ToastMessageShow(BA.ObjectToCharSequence("Billing Process Started"),Common.True);
this.state = -1;
return;
 };
 };
if (true) break;

case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),Common.True);
if (true) break;

            }
        }
    }
}
/**
 * The file name without ".png": for card 14, _deckup holds "ace_diamonds.png", so this returns
 * "ace_diamonds".
 */
public static String _cardname(int _card) throws Exception{
return _deckup[_card].replace(".png","");
}
public static float _cellx(int _i) throws Exception{
// The centre of a board cell on the field panel, as dr2._griddraw places it.
return (float) (1.5*_radius*_i-0.5*_radius-_x1);
}
public static float _celly(int _i,int _j) throws Exception{
// Even columns sit half a row higher: with _radius 50 and _y1 0, cell (3,4) is at 8*0.866*50 =
// 346.4, while (4,4) is at 7*0.866*50 = 303.1.
return (float) ((_j*2-(_i-1)%2)*0.866*_radius-_y1);
}
public static String _clearfinals(boolean _both) throws Exception{
// the highlight lists of the side to move, or of both sides
int _n = 0;
// Each side has eight highlight lists, indexed 0 to 7.
for (_n = 0; _n <= 7; _n++) {
if (_herzturn || _both) { 
mostCurrent._crunch._herzfinal[_n].Clear();};
if (Common.Not(_herzturn) || _both) { 
mostCurrent._crunch._pilgfinal[_n].Clear();};
 }
return "";
}
/**
 * Each button gets the same fill, a 1 dip black border and 5 dip rounded corners.
 */
public static String _colorbuttons() throws Exception{
mostCurrent._button1.SetColorAndBorder(_btn_clr,Common.DipToCurrent((int) (1)),_black_clr,Common.DipToCurrent((int) (5)));
mostCurrent._button2.SetColorAndBorder(_btn_clr,Common.DipToCurrent((int) (1)),_black_clr,Common.DipToCurrent((int) (5)));
mostCurrent._button4.SetColorAndBorder(_btn_clr,Common.DipToCurrent((int) (1)),_black_clr,Common.DipToCurrent((int) (5)));
mostCurrent._button5.SetColorAndBorder(_btn_clr,Common.DipToCurrent((int) (1)),_black_clr,Common.DipToCurrent((int) (5)));
mostCurrent._label2.SetColorAndBorder(_btn_clr,Common.DipToCurrent((int) (1)),_black_clr,Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Places card at (i, j) for the side whose turn it is, in the order crunch needs: the source, the
 * board, _playlist and _ijk, the occupied box, the pattern offset after the second card, then
 * scoring. _placetest runs while the cell is still empty, and _bigchoose reads its _matchcase
 * with the card already on the board.
 */
public static String _commitplace(int _i,int _j,int _card,boolean _fromdiscard,boolean _draw) throws Exception{
anywheresoftware.b4a.objects.collections.List _hand = null;
int _n = 0;
int _score = 0;
// The mover's hand depends on _herzturn, so this runs for either seat.
_hand = _herzturn ? _comphand : _livehand;
mostCurrent._crunch._placetest(mostCurrent.activityBA,_i,_j,_card);
// A discard comes off the top of the pile; a hand card is named in crunch._k before _cleark takes
// it out of the hand.
if (_fromdiscard) { 
_discards.RemoveAt((int) (_discards.getSize()-1));
 }else {
mostCurrent._crunch._k = _card;
mostCurrent._crunch._cleark(mostCurrent.activityBA,_hand);
 };
_bigarray[_i][_j][(int) (0)] = _card;
_playlist.Add((Object)(_card));
// _n is the index of the card just added, so the first card of a hand is row 0 of _ijk.
_n = (int) (_playlist.getSize()-1);
_ijk[_n][(int) (0)][(int) (0)] = _i;
_ijk[_n][(int) (1)][(int) (0)] = _j;
_ijk[_n][(int) (2)][(int) (0)] = _card;
// The first card sets the box to its own cell; later ones widen it, so placing (30,25) into a box
// from 27 to 29 in i makes _bigi_max 30.
if (_n==0) { 
_bigi_min = _i;
_bigi_max = _i;
_bigj_min = _j;
_bigj_max = _j;
 }else {
_bigi_min = Math.min(_bigi_min,_i);
_bigi_max = Math.max(_bigi_max,_i);
_bigj_min = Math.min(_bigj_min,_j);
_bigj_max = Math.max(_bigj_max,_j);
 };
if (_playlist.getSize()==2) { 
mostCurrent._crunch._vertoffset(mostCurrent.activityBA,_ijk[(int) (0)][(int) (0)][(int) (0)],_ijk[(int) (0)][(int) (1)][(int) (0)],_ijk[(int) (1)][(int) (0)][(int) (0)],_ijk[(int) (1)][(int) (1)][(int) (0)]);};
// Only the mover's highlights are cleared, so the other side's last scoring cells stay marked.
_clearfinals(Common.False);
mostCurrent._crunch._bigchoose(mostCurrent.activityBA,_i,_j,_card);
// The score adds to the mover's running total and becomes its last score, and it can raise its
// best score.
_score = mostCurrent._crunch._score;
if (_herzturn) { 
mostCurrent._crunch._comptotal = (int) (mostCurrent._crunch._comptotal+_score);
_compscore = _score;
if (_score>_bestscore2) { 
_bestscore2 = _score;};
// A joker played from hand is no longer held.
if (_card>52 && Common.Not(_fromdiscard)) { 
mostCurrent._crunch._herzjokers = (int) (mostCurrent._crunch._herzjokers-1);};
 }else {
mostCurrent._crunch._livetotal = (int) (mostCurrent._crunch._livetotal+_score);
_livescore = _score;
if (_score>_bestscore1) { 
_bestscore1 = _score;};
if (_card>52 && Common.Not(_fromdiscard)) { 
mostCurrent._crunch._pilgjokers = (int) (mostCurrent._crunch._pilgjokers-1);};
 };
// A card played from hand is replaced; taking the discard draws nothing.
if (_draw && Common.Not(_fromdiscard)) { 
mostCurrent._crunch._carddraw(mostCurrent.activityBA,_hand);};
// The placed cell becomes the one marked with a bar in _fielddraw.
_prev_x = _i;
_prev_y = _j;
// The mover's hand is sorted after the card left it and any replacement arrived.
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_hand,_herzturn ? _compsort : _livesort);
// The placing sound plays at full left and right volume, priority 1, no loop and normal rate.
mostCurrent._starter._sp.Play(mostCurrent._starter._loadid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
// Scoring kinds are shown only when crunch._scorelists is on and the placement scored.
if (mostCurrent._crunch._scorelists && _score>0) { 
_showscoring();};
_drawall();
return "";
}
/**
 * The undo snapshot comes before the hand changes. The chosen card is named in crunch._k for
 * _dumpdiscard, and the last-placed bar is cleared because no cell was played.
 */
public static String _discardcard() throws Exception{
anywheresoftware.b4a.objects.collections.List _hand = null;
_hand = _herzturn ? _comphand : _livehand;
mostCurrent._crunch._saveundo(mostCurrent.activityBA);
mostCurrent._crunch._k = (int) (BA.ObjectToNumber(_hand.Get(_selected)));
mostCurrent._crunch._dumpdiscard(mostCurrent.activityBA,_hand);
_prev_x = (int) (-1);
_prev_y = (int) (-1);
_afterhumanmove();
return "";
}
/**
 * All four panels are repainted from the shared state, then the score label is set to each
 * player's name and total.
 */
public static String _drawall() throws Exception{
_fielddraw();
_drawpilghand();
_drawherzhand();
_drawdiscard();
mostCurrent._label2.setText(BA.ObjectToCharSequence(_player1+"  "+BA.NumberToString(mostCurrent._crunch._livetotal)+Common.CRLF+_player2+"  "+BA.NumberToString(mostCurrent._crunch._comptotal)));
return "";
}
/**
 * The panel is cleared and only the top discard is drawn, with a ring when it is chosen.
 */
public static String _drawdiscard() throws Exception{
int _card = 0;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,_d_width,_d_hite,_d_clr);
if (_discards.getSize()>0) { 
_card = (int) (BA.ObjectToNumber(_discards.Get((int) (_discards.getSize()-1))));
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,_bmpup[_card],_tdiscxy[(int) (0)][(int) (0)],_tdiscxy[(int) (0)][(int) (1)],_handradius,_black_clr,(int) (_brd1));
if (_discardselected) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,_tdiscxy[(int) (0)][(int) (0)],_tdiscxy[(int) (0)][(int) (1)],_handradius,(int) (0),_burg_clr,Common.DipToCurrent((int) (3)));};
 };
mostCurrent._cvsgraphs_d.Invalidate();
return "";
}
public static String _drawherzhand() throws Exception{
// The second hand is face down unless it is shown: the computer's with _compshow, or the second
// player's in pass play while it is that player's turn.
boolean _faceup = false;
int _a = 0;
_faceup = _passplay ? _ppshow : _compshow;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_h_width,_h_hite,_h_clr);
// At most ten cards are drawn, the size of the slot tables; an empty hand draws nothing.
for (_a = 0; _a <= (int) (Math.min(_comphand.getSize(),10)-1); _a++) {
if (_faceup) { 
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_bmpup[(int) (BA.ObjectToNumber(_comphand.Get(_a)))],_therzxy[_a][(int) (0)],_therzxy[_a][(int) (1)],_handradius,_black_clr,(int) (_brd1));
 }else {
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_therzxy[_a][(int) (0)],_therzxy[_a][(int) (1)],_handradius,_z_clr,_black_clr,(int) (_brd1));
 };
// The selection ring is drawn here only in pass play on the second seat's turn, since the
// computer's choices are never shown.
if (_herzturn && _passplay && _a==_selected) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_therzxy[_a][(int) (0)],_therzxy[_a][(int) (1)],_handradius,(int) (0),_burg_clr,Common.DipToCurrent((int) (3)));};
 }
mostCurrent._cvsgraphs_h.Invalidate();
return "";
}
/**
 * The first hand is face up against the computer, and in pass play only while _liveshow is set.
 */
public static String _drawpilghand() throws Exception{
boolean _faceup = false;
int _a = 0;
_faceup = Common.Not(_passplay) || _liveshow;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_p_width,_p_hite,_p_clr);
for (_a = 0; _a <= (int) (Math.min(_livehand.getSize(),10)-1); _a++) {
if (_faceup) { 
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_bmpup[(int) (BA.ObjectToNumber(_livehand.Get(_a)))],_tpilgxy[_a][(int) (0)],_tpilgxy[_a][(int) (1)],_handradius,_black_clr,(int) (_brd1));
 }else {
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_tpilgxy[_a][(int) (0)],_tpilgxy[_a][(int) (1)],_handradius,_z_clr,_black_clr,(int) (_brd1));
 };
// The ring marks the chosen slot only on the first seat's turn.
if (Common.Not(_herzturn) && _a==_selected) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_tpilgxy[_a][(int) (0)],_tpilgxy[_a][(int) (1)],_handradius,(int) (0),_burg_clr,Common.DipToCurrent((int) (3)));};
 }
mostCurrent._cvsgraphs_p.Invalidate();
return "";
}
public static String _fielddraw() throws Exception{
int _i = 0;
int _j = 0;
int _n = 0;
int _m = 0;
dr2._ijpair _pair = null;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_f_width,_f_hite,_f_clr);
// The pattern of blocked cells applies from the second card on.
if (_showgrid) { 
mostCurrent._dr2._griddraw(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_x1,_y1,_x2,_y2,(float) (1),_radius,_lfld_clr,(int) (_playlist.getSize()>1 ? 2 : 1),mostCurrent._crunch._v_offset);};
// Every board cell is checked, and each one holding a card draws it at its pixel position.
for (_i = 0; _i <= 56; _i++) {
for (_j = 0; _j <= 56; _j++) {
if (_bigarray[_i][_j][(int) (0)]>0) { 
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_bmpup[_bigarray[_i][_j][(int) (0)]],_cellx(_i),_celly(_i,_j),_radius,_black_clr,(int) (_brd1));};
 }
 }
// the last card placed, and the cells that scored in each side's last placement
if (_prev_x>=0) { 
mostCurrent._dr2._drawbar(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(_prev_x),_celly(_prev_x,_prev_y),_radius,_burg_clr,Common.DipToCurrent((int) (3)),(int) (0));};
// The first seat's scoring cells and the second seat's are starred in different colours at a
// twelfth of _radius.
for (_n = 0; _n <= 7; _n++) {
for (_m = 0; _m <= (int) (mostCurrent._crunch._pilgfinal[_n].getSize()-1); _m++) {
_pair = (dr2._ijpair)(mostCurrent._crunch._pilgfinal[_n].Get(_m));
mostCurrent._dr2._drawstar(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(_pair.IVal),_celly(_pair.IVal,_pair.JVal),(float) (_radius/(double)12),(int) (0xffffd700),(int) (1));
 }
for (_m = 0; _m <= (int) (mostCurrent._crunch._herzfinal[_n].getSize()-1); _m++) {
_pair = (dr2._ijpair)(mostCurrent._crunch._herzfinal[_n].Get(_m));
mostCurrent._dr2._drawstar(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(_pair.IVal),_celly(_pair.IVal,_pair.JVal),(float) (_radius/(double)12),(int) (0xff00bfff),(int) (1));
 }
 }
mostCurrent._cvsgraphs_f.Invalidate();
return "";
}
public static String _findbox() throws Exception{
// The occupied box is neither saved nor undone, so it is found again from the board.
int _i = 0;
int _j = 0;
// On an empty board the box stays at the single cell _herzfirst_x, _herzfirst_y.
_bigi_min = _herzfirst_x;
_bigi_max = _herzfirst_x;
_bigj_min = _herzfirst_y;
_bigj_max = _herzfirst_y;
boolean _found = false;
for (_i = 0; _i <= 56; _i++) {
for (_j = 0; _j <= 56; _j++) {
if (_bigarray[_i][_j][(int) (0)]!=0) { 
// The first occupied cell found resets the box before it is widened.
if (Common.Not(_found)) { 
_bigi_min = _i;
_bigi_max = _i;
_bigj_min = _j;
_bigj_max = _j;
_found = Common.True;
 };
_bigi_min = Math.min(_bigi_min,_i);
_bigi_max = Math.max(_bigi_max,_i);
_bigj_min = Math.min(_bigj_min,_j);
_bigj_max = Math.max(_bigj_max,_j);
 };
 }
 }
return "";
}
/**
 * Each new activity instance gets fresh view and canvas wrappers, which LoadLayout in
 * _activity_create then fills.
 */
public static String _globals() throws Exception{
mostCurrent._pnlgraphs_h = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_f = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnltrialsplash = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnbuy = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btntrialplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlyesno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblmsg = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlpassplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblpassplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlsplash = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cvsgraphs_f = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_h = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_p = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_d = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
public static String _handover() throws Exception{
// Ends the hand: both seats' statistics go to PlayerMap.txt, and a new hand is offered.
int _result = 0;
int _group = 0;
String _text = "";
// A hand ends once; a second call, such as from _compgo after _herzogsturn already ended it, does
// nothing.
if (_gameover) { 
if (true) return "";};
_gameover = Common.True;
_dealt = Common.False;
// The result is 1, -1 or 0; for example, totals of 40 and 35 give 1, a win for the first seat.
_result = (int) (Math.signum(mostCurrent._crunch._livetotal-mostCurrent._crunch._comptotal));
// Against the computer a human's column is the skill played (the computer's own stats use the
// same column); in pass play both go to the live-player column.
_group = _passplay ? 4 : mostCurrent._crunch._skill;
// The map is read again from the file when it exists, so both records are added to the saved
// statistics; without the file, the map in memory is used.
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PlayerMap.txt")) { 
_playermainmap = anywheresoftware.b4a.objects.streams.File.ReadMap(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PlayerMap.txt");};
_recordstats(_player1,_group,_result,_bestscore1,mostCurrent._crunch._livetotal);
// The second seat records the opposite result with its own best play and total.
_recordstats(_player2,_group,(int) (-_result),_bestscore2,mostCurrent._crunch._comptotal);
anywheresoftware.b4a.objects.streams.File.WriteMap(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PlayerMap.txt",_playermainmap);
// The finished hand is saved with _gameover set, so a later create deals a new one.
mostCurrent._crunch._savehand(mostCurrent.activityBA);
if (_result>0) { 
_text = _player1+" wins ";}
else if(_result<0) { 
_text = _player2+" wins ";}
else {
_text = "A tie, ";};
// For example, totals of 40 and 35 read "… wins 40 to 35." followed by the question.
_text = _text+BA.NumberToString(Math.max(mostCurrent._crunch._livetotal,mostCurrent._crunch._comptotal))+" to "+BA.NumberToString(Math.min(mostCurrent._crunch._livetotal,mostCurrent._crunch._comptotal))+"."+Common.CRLF+"Deal a new hand?";
mostCurrent._lblmsg.setText(BA.ObjectToCharSequence(_text));
mostCurrent._pnlpassplay.setVisible(Common.False);
mostCurrent._pnlyesno.setVisible(Common.True);
// Both hands are turned face up at the end of the hand.
_liveshow = Common.True;
_ppshow = Common.True;
_drawall();
return "";
}
/**
 * This shows the second seat's discard: it repaints the pile and that hand, then names
 * crunch._herzchoice in a short toast.
 */
public static String _herz_discard() throws Exception{
_drawdiscard();
_drawherzhand();
Common.ToastMessageShow(BA.ObjectToCharSequence(_player2+" discards "+_cardname(mostCurrent._crunch._herzchoice)),Common.False);
return "";
}
/**
 * This returns at once, and the computer's move happens after the sleep in ResumableSub_CompGo.
 */
public static String _compgo() throws Exception{
ResumableSub_CompGo rsub = new ResumableSub_CompGo(null);
rsub.resume(processBA, null);
return "";
}
/**
 * State 0 marks the computer busy and sleeps for _waittime. State 1 clears the busy flag, checks
 * that the move is still due and lets crunch play it; it then ends the hand or gives the turn back
 * to the first seat.
 */
public static class ResumableSub_CompGo extends BA.ResumableSub {
public ResumableSub_CompGo(b4a.gozreh.main parent) {
this.parent = parent;
}
b4a.gozreh.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The computer moves after _waittime.
this.state = 1;
_herzbusy = Common.True;
Common.Sleep(processBA,this,_waittime);
return;

case 1:
this.state = -1;
// The busy flag is cleared before the checks, so an early return leaves _turnresume free to start
// again.
_herzbusy = Common.False;
// A turn that comes due while main is paused is taken up again by Activity_Resume.
if (processBA.isActivityPaused() || Common.Not(_dealt) || Common.Not(_herzturn) || _passplay) { 
return;};
// The state can change during the sleep, for instance a new hand dealt or pass play turned on,
// which is why the checks above are made after it.
mostCurrent._crunch._herzogsturn(mostCurrent.activityBA);
// The computer's move can itself end the hand, and then nothing more is done here.
if (_gameover) { 
return;};
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_comphand,_compsort);
if (_comphand.getSize()==0 || _livehand.getSize()==0) { 
_handover();
return;
 };
// The turn returns to the first seat with a cleared choice.
_herzturn = Common.False;
_startturn();
_drawall();
if (true) break;

            }
        }
    }
}
public static boolean _humanturn() throws Exception{
// Whether a person may move now: the live player against the computer, or in pass play the
// player whose hand is shown.
if (Common.Not(_dealt) || _gameover) { 
return Common.False;};
if (_passplay) { 
return _herzturn ? _ppshow : _liveshow;};
return Common.Not(_herzturn);
}
public static String _initlists() throws Exception{
// crunch and cv create these lists without initializing them.
int _n = 0;
for (_n = 0; _n <= 7; _n++) {
if (Common.Not(mostCurrent._crunch._herzfinal[_n].IsInitialized())) { 
mostCurrent._crunch._herzfinal[_n].Initialize();};
if (Common.Not(mostCurrent._crunch._pilgfinal[_n].IsInitialized())) { 
mostCurrent._crunch._pilgfinal[_n].Initialize();};
 }
if (Common.Not(mostCurrent._crunch._xdk.IsInitialized())) { 
mostCurrent._crunch._xdk.Initialize();
mostCurrent._crunch._xlh.Initialize();
mostCurrent._crunch._xch.Initialize();
mostCurrent._crunch._xds.Initialize();
mostCurrent._crunch._xpl.Initialize();
mostCurrent._cv._playpot.Initialize();
 };
return "";
}
public static String _loadbitmaps() throws Exception{
int _k = 0;
// Only cards 1 to 55 are loaded; slot 0 keeps its empty bitmap.
for (_k = 1; _k <= 55; _k++) {
_bmpup[_k] = _xui.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),_deckup[_k]);
 }
return "";
}
/**
 * The file holds "paid,numplays". Without it, the defaults remain, and either way the stored copy
 * matches _paid afterwards.
 */
public static String _loadpaidvals() throws Exception{
String[] _vals = null;
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PaidVals.txt")) { 
_vals = anywheresoftware.b4a.objects.streams.File.ReadString(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PaidVals.txt").split(",");
_paid = BA.ObjectToBoolean(_vals[(int) (0)]);
_numplays = (int) (BA.ObjectToNumber(_vals[(int) (1)]));
 };
_paidstored = _paid;
return "";
}
/**
 * The hand's scores, marks, box and highlights are cleared before crunch._startup deals, and both
 * hands are sorted. The new hand is marked dealt with the first seat's cards face up and the
 * panels hidden. A trial play is counted, and the fresh deal becomes the first undo snapshot
 * before the repaint.
 */
public static String _newhand() throws Exception{
mostCurrent._crunch._clearcolls(mostCurrent.activityBA);
_livescore = (int) (0);
_compscore = (int) (0);
mostCurrent._crunch._livetotal = (int) (0);
mostCurrent._crunch._comptotal = (int) (0);
_bestscore1 = (int) (0);
_bestscore2 = (int) (0);
_prev_x = (int) (-1);
_prev_y = (int) (-1);
mostCurrent._crunch._v_offset = (int) (0);
_gameover = Common.False;
_findbox();
// both sides' score tables and highlights
_clearfinals(Common.True);
// _herzturn is set to each side in turn so that crunch._clearscoretable clears both tables; it is
// left false before crunch._startup runs.
_herzturn = Common.True;
mostCurrent._crunch._clearscoretable(mostCurrent.activityBA);
_herzturn = Common.False;
mostCurrent._crunch._clearscoretable(mostCurrent.activityBA);
mostCurrent._crunch._startup(mostCurrent.activityBA);
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_livehand,_livesort);
mostCurrent._crunch._sorthand(mostCurrent.activityBA,_comphand,_compsort);
_dealt = Common.True;
_liveshow = Common.True;
_ppshow = Common.False;
mostCurrent._pnlyesno.setVisible(Common.False);
mostCurrent._pnlpassplay.setVisible(Common.False);
// Each deal while unpaid adds one to the play count and saves it at once.
if (Common.Not(_paid)) { 
_numplays = (int) (_numplays+1);
_savepaidvals();
 };
_startturn();
mostCurrent._crunch._saveundo(mostCurrent.activityBA);
_drawall();
return "";
}
public static String _openhand() throws Exception{
// Opens the hand uzi chose: the string is read directly, as crunch._unpackhand would ignore it
// without SavedHand.txt.
mostCurrent._crunch._getbigvals(mostCurrent.activityBA,_bigstringholder);
_bigstringholder = "";
_findbox();
// The same rule as in _activity_create: an opened hand is live only when it is not over and cards
// remain.
_dealt = Common.Not(_gameover) && (_livehand.getSize()>0 || _comphand.getSize()>0);
_clearfinals(Common.True);
mostCurrent._crunch._savehand(mostCurrent.activityBA);
mostCurrent._pnlyesno.setVisible(Common.False);
mostCurrent._pnlpassplay.setVisible(Common.False);
// The busy flag is cleared so the _turnresume that follows in _activity_resume can start the
// computer's turn.
_herzbusy = Common.False;
_startturn();
mostCurrent._crunch._saveundo(mostCurrent.activityBA);
return "";
}
public static String _place_card() throws Exception{
// Called by crunch._herzogsturn for the cell (crunch._i, crunch._j) of the slot crunch._choice: 0 is
// the top discard (_discardselected is then set), n is card n of the computer's hand. crunch draws
// the replacement card itself.
int _card = 0;
if (_discardselected) { 
_card = (int) (BA.ObjectToNumber(_discards.Get((int) (_discards.getSize()-1))));}
else {
_card = (int) (BA.ObjectToNumber(_comphand.Get((int) (mostCurrent._crunch._choice-1))));};
// Draw is false because crunch draws the computer's replacement card itself.
_commitplace(mostCurrent._crunch._i,mostCurrent._crunch._j,_card,_discardselected,Common.False);
return "";
}
public static int _nearest(float[][] _xy,int _count,float _x,float _y) throws Exception{
// the hand slot nearest to a touch, or -1 when the touch is off the cards
int _a = 0;
int _best = 0;
double _d = 0;
double _bestd = 0;
_best = (int) (-1);
// A touch counts only within 1.2 hand radii of a slot centre; with _handradius 40 that is 48
// pixels, and the closest slot inside it wins.
_bestd = _handradius*1.2;
for (_a = 0; _a <= (int) (Math.min(_count,10)-1); _a++) {
_d = Math.hypot(_x-_xy[_a][(int) (0)],_y-_xy[_a][(int) (1)]);
if (_d<_bestd) { 
_best = _a;
_bestd = _d;
 };
 }
return _best;
}
public static String _pnlgraphs_d_touch(int _action,float _x,float _y) throws Exception{
// With a hand card chosen, a touch here discards it. Otherwise a touch on the top discard chooses
// it for placing.
if (_action!=MotionEvent.ACTION_DOWN || Common.Not(_humanturn())) { 
if (true) return "";};
if (_selected>=0) { 
_discardcard();
if (true) return "";
 };
// The discard is chosen only by a touch within 1.2 hand radii of the discard spot, and a second
// touch unchooses it.
if (_discards.getSize()>0 && Math.hypot(_x-_tdiscxy[(int) (0)][(int) (0)],_y-_tdiscxy[(int) (0)][(int) (1)])<_handradius*1.2) { 
_discardselected = Common.Not(_discardselected);
_drawdiscard();
 };
return "";
}
public static String _pnlgraphs_f_touch(int _action,float _x,float _y) throws Exception{
// A drag pans the board; a touch that does not move places the chosen card on the cell.
int[] _ii = null;
int[] _jj = null;
switch (_action) {
case MotionEvent.ACTION_DOWN: {
_touchx = _x;
_touchy = _y;
_panned = Common.False;
 break; }
case MotionEvent.ACTION_MOVE: {
// A move counts as a drag once it goes beyond 10 dip in total; after that, every move pans until
// the next touch down.
if (_panned || Math.abs(_x-_touchx)+Math.abs(_y-_touchy)>Common.DipToCurrent((int) (10))) { 
_panned = Common.True;
// The offset is clamped to the range 0 to _master_x-_f_width; for example, with a board 4000 wide
// and a field 1000 wide it stays between 0 and 3000.
_x1 = (float) (Math.max(0,Math.min(_master_x-_f_width,_x1-(_x-_touchx))));
_y1 = (float) (Math.max(0,Math.min(_master_y-_f_hite,_y1-(_y-_touchy))));
_touchx = _x;
_touchy = _y;
_fielddraw();
 };
 break; }
case MotionEvent.ACTION_UP: {
// A release places a card only after a touch that did not pan, when a person may move and either a
// hand card or the discard is chosen.
if (Common.Not(_panned) && _humanturn() && (_selected>=0 || _discardselected)) { 
_ii = new int[(int) (1)];
_jj = new int[(int) (1)];
// The touch is moved into board coordinates by adding the scroll offset, and dr2 returns the cell
// through the one-element arrays.
mostCurrent._dr2._ptredc(mostCurrent.activityBA,(float) (_x+_x1),(float) (_y+_y1),_radius,_ii,_jj);
_tryplace(_ii[(int) (0)],_jj[(int) (0)]);
 };
 break; }
}
;
return "";
}
public static String _pnlgraphs_h_touch(int _action,float _x,float _y) throws Exception{
// In pass play the second player chooses from this hand.
if (_action!=MotionEvent.ACTION_DOWN || Common.Not(_passplay) || Common.Not(_herzturn) || Common.Not(_humanturn())) { 
if (true) return "";};
_choose(_nearest(_therzxy,_comphand.getSize(),_x,_y));
return "";
}
/**
 * The first hand takes choices only on the first seat's turn, when a person may move.
 */
public static String _pnlgraphs_p_touch(int _action,float _x,float _y) throws Exception{
if (_action!=MotionEvent.ACTION_DOWN || _herzturn || Common.Not(_humanturn())) { 
if (true) return "";};
_choose(_nearest(_tpilgxy,_livehand.getSize(),_x,_y));
return "";
}
public static String _choose(int _slot) throws Exception{
// A touch on the chosen card, or off the cards, clears the choice.
if (_slot==_selected) { 
_selected = (int) (-1);}
else {
_selected = _slot;};
_discardselected = Common.False;
_drawpilghand();
_drawherzhand();
_drawdiscard();
return "";
}
/**
 * This runs once per process from initializeProcessGlobals. It sizes the board and record arrays,
 * creates the empty lists, sets the default options, names and colours, and builds the card file
 * names and bitmaps.
 */
public static String _process_globals() throws Exception{
int _k = 0;
String[] _ranks = null;
String[] _suits = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// The board is 57 by 57 cells with four ints each, and _ijk holds 55 rows of three by three.
_bigarray = new int[57][57][4];
_xba = new int[57][57][4];
_ijk = new int[55][3][3];
_xijk = new int[55][3][3];
_deck = new anywheresoftware.b4a.objects.collections.List();
_deck.Initialize();
_livehand = new anywheresoftware.b4a.objects.collections.List();
_livehand.Initialize();
_comphand = new anywheresoftware.b4a.objects.collections.List();
_comphand.Initialize();
_discards = new anywheresoftware.b4a.objects.collections.List();
_discards.Initialize();
_playlist = new anywheresoftware.b4a.objects.collections.List();
_playlist.Initialize();
_discardselected = Common.False;
_herzturn = Common.False;
_herzfirst_x = (int) (27);
_herzfirst_y = (int) (27);
_prev_x = (int) (-1);
_prev_y = (int) (-1);
_livescore = (int) (0);
_compscore = (int) (0);
_bestscore1 = (int) (0);
_bestscore2 = (int) (0);
_gameover = Common.False;
_futureval = Common.False;
_passplay = Common.False;
_playertwo = Common.False;
_ppshow = Common.False;
_liveshow = Common.True;
_compshow = Common.False;
_showgrid = Common.True;
_livesort = (int) (3);
_compsort = (int) (3);
_waittime = (int) (500);
_handname = "";
_player1 = "New Player";
_player2 = "Herzog";
_f_clr = (int) (-5643271);
_h_clr = (int) (-7867140);
_p_clr = (int) (-7867140);
_d_clr = (int) (-2949147);
_z_clr = (int) (-14511364);
_lfld_clr = (int) (-4986628);
_btn_clr = (int) (-14353276);
_black_clr = anywheresoftware.b4a.keywords.constants.Colors.Black;
_grey_clr = (int) (0xff808080);
_blue_clr = (int) (0xff00007f);
_burg_clr = (int) (0xff800020);
_brd1 = (float) (2);
_playermainmap = new anywheresoftware.b4a.objects.collections.Map();
_playermainmap.Initialize();
_stats = new int[(int) (35)];
_bigstringholder = "";
_ui_return = (int) (0);
_dealt = Common.False;
_optiondirect = Common.False;
_helpdirect = Common.False;
_killyesno = Common.False;
_paid = Common.False;
_paidstored = Common.False;
_numplays = (int) (0);
_purchaseunderway = Common.False;
_istablet = Common.False;
_selected = (int) (-1);
_herzbusy = Common.False;
// Card k's image: 1..52 by suit (clubs, diamonds, spades, hearts) and rank (k Mod 13, 0 the king),
// then the jokers 53..55.
_ranks = new String[]{"king","ace","2","3","4","5","6","7","8","9","10","jack","queen"};
_suits = new String[]{"clubs","diamonds","spades","hearts"};
_deckup = new String[(int) (56)];
// Filling with "" leaves index 0 as an empty string.
java.util.Arrays.fill(_deckup,"");
for (_k = 1; _k <= 52; _k++) {
_deckup[_k] = _ranks[_k%13]+"_"+_suits[(int) ((_k-1)/13)]+".png";
 }
for (_k = 53; _k <= 55; _k++) {
// The jokers 53, 54 and 55 map to joker1, joker2 and joker3.
_deckup[_k] = "joker"+BA.NumberToString(_k-52)+".png";
 }
_bmpup = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper[(int) (56)];
for (_k = 0; _k <= 55; _k++) {
_bmpup[_k] = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
 }
// These are ten slots per hand and one discard spot, each an x,y pair.
_tpilgxy = new float[(int) (10)][(int) (2)];
_therzxy = new float[(int) (10)][(int) (2)];
_tdiscxy = new float[(int) (1)][(int) (2)];
_tmargoffset = new float[(int) (2)];
// The card images are loaded with the process, as colors and toot draw them too.
_loadbitmaps();
return "";
}
public static String _recordstats(String _name,int _group,int _result,int _best,int _total) throws Exception{
// One hand's result for one player, in the total column and in _group: won, lost, tied, the
// share won in thousandths, best play, high hand and average score.
int[] _s = null;
int _g = 0;
int _b = 0;
int _games = 0;
_s = new int[(int) (35)];
// A new player starts from all zeros; a known one starts from the stats unpacked from the map.
if (_playermainmap.ContainsKey((Object)(_name))) { 
mostCurrent._crunch._getplayerstats(mostCurrent.activityBA,_s,BA.ObjectToString(_playermainmap.Get((Object)(_name))));};
// Pass 0 updates the total column at base 0, and pass 1 updates the column at base 7*group.
for (_g = 0; _g <= 1; _g++) {
_b = (int) (7*(_g==0 ? 0 : _group));
_games = (int) (_s[_b]+_s[_b+1]+_s[_b+2]);
// The index picks the won, lost or tied count by the sign of the result.
_s[_b+(_result>0 ? 0 : (_result<0 ? 1 : 2))] += 1;
// _games is the count before this hand; for example, 3 wins after this one out of 4 earlier games
// gives 3*1000/5 = 600.
_s[_b+3] = (int) (_s[_b]*1000/(_games+1));
_s[_b+4] = Math.max(_s[_b+4],_best);
_s[_b+5] = Math.max(_s[_b+5],_total);
// The average is a running mean: an average of 30 over 4 games plus a total of 40 gives (120+40)/5
// = 32.
_s[_b+6] = (int) (Math.round((_s[_b+6]*(double)_games+_total)/(_games+1)));
 }
// The updated stats are packed back into the map; _handover writes the map to PlayerMap.txt.
_playermainmap.Put((Object)(_name),(Object)(mostCurrent._crunch._saveplayerstats(mostCurrent.activityBA,_s,Common.False)));
return "";
}
public static String _resume() throws Exception{
// Called by crunch._undo with the snapshot restored: the screen is rebuilt from it.
_findbox();
_clearfinals(Common.True);
_selected = (int) (-1);
_discardselected = Common.False;
// In pass play both hands are hidden, so _turnresume can ask for the device to be passed.
if (_passplay) { 
_liveshow = Common.False;
_ppshow = Common.False;
 };
_drawall();
_turnresume();
return "";
}
/**
 * The file is written as "paid,numplays", the same format _loadpaidvals reads, and the stored copy
 * is brought up to date.
 */
public static String _savepaidvals() throws Exception{
anywheresoftware.b4a.objects.streams.File.WriteString(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"PaidVals.txt",BA.ObjectToString(_paid)+","+BA.NumberToString(_numplays));
_paidstored = _paid;
if (_paid) { 
mostCurrent._pnltrialsplash.setVisible(Common.False);};
return "";
}
/**
 * The panel names the player to move.
 */
public static String _showpassplay() throws Exception{
mostCurrent._lblpassplay.setText(BA.ObjectToCharSequence("Pass the device to"+Common.CRLF+(_herzturn ? _player2 : _player1)));
mostCurrent._pnlpassplay.setVisible(Common.True);
return "";
}
public static String _showscoring() throws Exception{
// the kinds of score the last placement made, from the mover's table
String[][] _table = null;
String _text = "";
int _n = 0;
_table = _herzturn ? mostCurrent._crunch._scoretypeherz : mostCurrent._crunch._scoretypepilg;
// At most eight scoring kinds are listed, each as the two columns of its table row.
for (_n = 0; _n <= (int) (Math.min(mostCurrent._crunch._scoretypecount,8)-1); _n++) {
_text = _text+_table[_n][(int) (0)]+" "+_table[_n][(int) (1)]+Common.CRLF;
 }
Common.ToastMessageShow(BA.ObjectToCharSequence((_herzturn ? _player2 : _player1)+" scores"+Common.CRLF+_text),Common.False);
return "";
}
public static String _showthanks() throws Exception{
mostCurrent._pnltrialsplash.setVisible(Common.False);
Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for buying the game!"),Common.True);
return "";
}
public static String _sizes() throws Exception{
// The board and hands are sized as colors sizes them, colors' screen being a copy of this one.
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
float _prop_w = 0f;
float _prop_h = 0f;
int[] _ii = null;
int[] _jj = null;
_lv = Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_dev_scale = _lv.Scale;
_prop_w = (float) (mostCurrent._pnlgraphs_p.getWidth());
_prop_h = (float) (mostCurrent._pnlgraphs_p.getHeight());
// A panel side over 3.65 inches counts as a tablet; for example, at scale 2 a 1200-pixel width
// gives 1200/320 = 3.75.
_istablet = _prop_w/(double)(_dev_scale*DisplayMetrics.DENSITY_DEFAULT)>3.65 || _prop_h/(double)(_dev_scale*DisplayMetrics.DENSITY_DEFAULT)>3.65;
if (_istablet) { 
_handradius = (float) (Common.DipToCurrent((int) (30)));
if (_prop_w>_prop_h) { 
if (_prop_w<Common.DipToCurrent((int) (640))) { 
// A narrow landscape tablet panel shrinks the card; for example, 1000 pixels at scale 2 is under
// 1280, so the radius is (1000-152)/20 = 42.4.
_handradius = (float) ((_prop_w-Common.DipToCurrent((int) (76)))/(double)20);};
 }else {
if (_prop_w<Common.DipToCurrent((int) (65))) { 
_handradius = (float) ((_prop_w-Common.DipToCurrent((int) (5)))/(double)2);};
 };
// On a tablet the field cells match the hand cards; on a phone the field radius stays 25 dip while
// the hand radius may shrink.
_radius = _handradius;
 }else {
_handradius = (float) (Common.DipToCurrent((int) (25)));
if (_prop_w>_prop_h) { 
if (_prop_w<Common.DipToCurrent((int) (407))) { 
// On a phone in landscape under 407 dip wide, the hand radius is the width less 20 dip over 15.5;
// in portrait under 440 dip high, it is the height less 7 dip over 17.32.
_handradius = (float) ((_prop_w-Common.DipToCurrent((int) (20)))/(double)15.5);};
 }else {
if (_prop_h<Common.DipToCurrent((int) (440))) { 
_handradius = (float) ((_prop_h-Common.DipToCurrent((int) (7)))/(double)17.32);};
 };
_radius = (float) (Common.DipToCurrent((int) (25)));
 };
_mrad = (float) (_radius*Common.CosD(30));
// The board surface depends only on the radius: at 50 pixels it is 50*82.5+12.5 = 4137.5 wide and
// 43.3*110 = 4763 high.
_master_x = (float) (_radius*82.5+12.5);
_master_y = _mrad*110f;
_f_hite = mostCurrent._pnlgraphs_f.getHeight();
_f_width = mostCurrent._pnlgraphs_f.getWidth();
_p_hite = mostCurrent._pnlgraphs_p.getHeight();
_p_width = mostCurrent._pnlgraphs_p.getWidth();
_h_hite = mostCurrent._pnlgraphs_h.getHeight();
_h_width = mostCurrent._pnlgraphs_h.getWidth();
_d_hite = mostCurrent._pnlgraphs_d.getHeight();
_d_width = mostCurrent._pnlgraphs_d.getWidth();
// For example, a field 1000 wide with radius 50 fits (1000-25)/75 = 13 columns.
_i_max = (int) (Common.Floor(_f_width-_radius*0.5)/(double)(1.5*_radius));
_j_max = (int) (Common.Floor(_f_hite-_mrad)/(double)(2*_mrad));
_portrait = mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth();
// dr2 fills each slot table from its panel's size, the hand radius and the orientation.
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_tpilgxy,_p_width,_p_hite,(int) (1),_handradius,_portrait,_tmargoffset);
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_therzxy,_h_width,_h_hite,(int) (0),_handradius,_portrait,_tmargoffset);
mostCurrent._dr2._loaddiscxy(mostCurrent.activityBA,_tdiscxy,_d_width,_d_hite,_handradius,_p_hite,_portrait,(anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button1.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button2.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button4.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button5.getObject())));
_x2 = (float) (_f_width);
_y2 = (float) (_f_hite);
// The starting offset centres the window on the board surface, corrected by half the space left
// over after the whole columns and rows that fit.
_x1 = (float) ((_master_x-_f_width)/(double)2-(float) ((_x2-(_i_max*1.5*_radius+_radius*0.5))/(double)2));
_y1 = (float) ((_master_y-_f_hite)/(double)2-(float) ((_y2-(_j_max*2*_mrad+_mrad))/(double)2));
// The computer's first card of a hand goes beside the cell at the middle of the field.
_ii = new int[(int) (1)];
_jj = new int[(int) (1)];
// The cell under the centre of the visible field is found, and the computer's first card goes one
// column to its left.
mostCurrent._dr2._ptredc(mostCurrent.activityBA,(float) (_x1+_f_width/(double)2),(float) (_y1+_f_hite/(double)2),_radius,_ii,_jj);
_herzfirst_x = (int) (_ii[(int) (0)]-1);
_herzfirst_y = _jj[(int) (0)];
return "";
}
/**
 * A turn starts with nothing chosen, from the hand or from the discard.
 */
public static String _startturn() throws Exception{
_selected = (int) (-1);
_discardselected = Common.False;
return "";
}
public static String _swaphands(anywheresoftware.b4a.objects.collections.List _keep) throws Exception{
// exchanges the two hands and their joker counts
int _jk = 0;
// _keep holds the first hand while the second is copied over it, so the three copies must run in
// this order.
mostCurrent._crunch._copycoll(mostCurrent.activityBA,_livehand,_keep);
mostCurrent._crunch._copycoll(mostCurrent.activityBA,_comphand,_livehand);
mostCurrent._crunch._copycoll(mostCurrent.activityBA,_keep,_comphand);
_jk = mostCurrent._crunch._pilgjokers;
mostCurrent._crunch._pilgjokers = mostCurrent._crunch._herzjokers;
mostCurrent._crunch._herzjokers = _jk;
return "";
}
public static String _tryplace(int _i,int _j) throws Exception{
// A cell takes the chosen card when it is empty and inside the board, and, after the first card of
// the hand, not blocked and beside a card that it matches.
int _card = 0;
boolean _legal = false;
if (_discardselected) { 
_card = (int) (BA.ObjectToNumber(_discards.Get((int) (_discards.getSize()-1))));}
else {
_card = (int) (BA.ObjectToNumber((_herzturn ? _comphand : _livehand).Get(_selected)));};
// Cells within two of the edge are never legal, so a hand stays inside the 57-cell board with a
// margin.
_legal = _i>=2 && _i<=54 && _j>=2 && _j<=54 && _bigarray[_i][_j][(int) (0)]==0;
// The first card of a hand may go on any empty cell in range, and only later cards go through
// crunch._placetest.
if (_legal && _playlist.getSize()>0) { 
mostCurrent._crunch._placetest(mostCurrent.activityBA,_i,_j,_card);
_legal = mostCurrent._crunch._rub==0 && mostCurrent._crunch._match>0;
 };
if (Common.Not(_legal)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(_cardname(_card)+" can't go there"),Common.False);
if (true) return "";
 };
// The snapshot for Undo is the position before the person's move; it also saves the game.
mostCurrent._crunch._saveundo(mostCurrent.activityBA);
_commitplace(_i,_j,_card,_discardselected,Common.True);
// The undo snapshot, the placement and then the hand-over run in this order, so Undo returns to
// the position before the person's card.
_afterhumanmove();
return "";
}
public static String _turnresume() throws Exception{
// Takes up the turn in progress: the computer's, or in pass play the hand-over to the player to
// move. With no hand in progress, a new hand is offered again (uzi deals none then).
if (Common.Not(_dealt)) { 
mostCurrent._pnlyesno.setVisible(Common.True);
if (true) return "";
 };
if (_passplay) { 
// The pass panel is shown only when neither hand is shown and the panel is not already up.
if (Common.Not(_humanturn()) && Common.Not(mostCurrent._pnlpassplay.getVisible())) { 
_showpassplay();};
 }else if(_herzturn && Common.Not(_herzbusy)) { 
_compgo();
 };
return "";
}
}
