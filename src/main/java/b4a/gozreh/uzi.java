package b4a.gozreh;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements B4AActivity so the BA runtime can pass menu items in through addMenuItem; every event
 * handler below is static and needs mostCurrent to point at a created instance.
 */
public class uzi extends Activity implements B4AActivity{
	/**
	 * The instance in front. onCreate and onResume set it, and onPause clears it unless dontPause
	 * is set, so a handler that runs while it is null fails on its first field access.
	 */
	public static uzi mostCurrent;
	/**
	 * Set once the layout has a nonzero width and afterFirstLayout has been started. onCreate
	 * resets it to false, so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed as
	 * the FirstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so only one copy of this screen stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress handler exists. It stays null until the first key press
     * and is looked up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Set to true only for the duration of the crunch._savehand call in _btngo_click.
     */
    public static boolean _mysave = false;
/**
 * The saved-hand string returned by crunch._savehand; it becomes the value stored in _handmap
 * under the typed name.
 */
public static String _filestring = "";
/**
 * The statistics string for one player as produced by crunch._saveplayerstats; it is stored as
 * that player's value in _playermap.
 */
public static String _playerstring = "";
/**
 * Key in _playermap whose statistics panel 7 shows. _btnplayer_click steps it through
 * _playerstatlist.
 */
public static String _statname = "";
/**
 * Name waiting for the remove confirmation. It is taken from lblplayerselect when Remove is
 * pressed and is used by _btnremoveyes_click.
 */
public static String _remplayername = "";
public static Accessibility _access = null;
/**
 * These flags are set just before Finish to record which menu item closed the screen: tutorial,
 * purchase or colors.
 */
public static boolean _tootdirect = false;
public static boolean _uzibuy = false;
public static boolean _colorsdirect = false;
public static boolean _tootdone = false;
/**
 * True while panel 4 lists hands to open. It switches _btngo_click from saving or deleting to
 * loading the selected hand into main._bigstringholder.
 */
public static boolean _openfile = false;
/**
 * Panel currently shown: 0 menu, 2 hand manager, 3 options, 4 file selection, 5 player list, 6
 * player pick, 7 hand message, 8 seat question, 9 statistics, 10 reset confirmation, 11 remove
 * confirmation. Because it is static it survives recreation, and _reshowpanel restores from it.
 */
public static int _paneltag = 0;
/**
 * Tag of the hand-manager button pressed: 0 save, 1 new, 2 open, 3 delete, 4 menu, 5 back to the
 * hand. It also picks the column of _d_lbls used for captions.
 */
public static int _tagg = 0;
/**
 * Tag of the main-menu button pressed, read by the btnMain click state machine.
 */
public static int _mtag = 0;
/**
 * Tag of the player-list button pressed: 1 add, 2 select, 3 remove, 4 menu, 5 back to the hand.
 */
public static int _ptag = 0;
/**
 * Holds main._ui_return across a pause; _activity_pause copies it out and _activity_create puts it
 * back.
 */
public static int _save_ui_return = 0;
/**
 * One-based position in _handlist of the highlighted hand, with 0 meaning none. Delete removes
 * index _filelite-1, so it must match the name shown in lblfileselect.
 */
public static int _filelite = 0;
/**
 * One-based position in _playerlist of the highlighted player, with 0 meaning none. Positions
 * count the full list, including names hidden from the scroll.
 */
public static int _playerlite = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel7 = null;
public anywheresoftware.b4a.objects.B4XCanvas _statcanvas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _dfont = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _msgpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _msgselect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbjk0 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbjk1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbjk2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbjk3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsk1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsk2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsk3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsoart1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsoart2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbsoart3 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _sixbox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndelete = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnnew = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnopen = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnsave = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtfileselect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncolors = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnhands = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplayers = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnstatistics = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btntutorial = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnreturn = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btngo = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnexit2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgcancel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltext = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblfileselect = null;
/**
 * Set by a tap on a hand line. In open mode the highlight is drawn only once this is true, so the
 * current hand is not preselected on the first pass.
 */
public static boolean _notfirstpass = false;
/**
 * True when the activity is taller than it is wide at creation; a square screen counts as
 * landscape.
 */
public static boolean _portrait = false;
/**
 * Name chosen while pass-and-play asks which seat it should take. It is static so _reshowpanel can
 * rebuild the question after recreation.
 */
public static String _savep1p2 = "";
/**
 * Row 0 holds Go-button captions and row 1 holds prompts, and the column is _tagg. _globals makes
 * it 2 by 5 filled with empty strings, and _activity_create sets columns 0 to 3.
 */
public static String[][] _d_lbls = null;
/**
 * Hand name mapped to saved-hand string, mirrored to HandMap.txt after every save or delete.
 */
public anywheresoftware.b4a.objects.collections.Map _handmap = null;
/**
 * Names of the saved hands, sorted at creation. Scroll lines number them from 1, so line i is
 * entry i-1.
 */
public anywheresoftware.b4a.objects.collections.List _handlist = null;
/**
 * Player name mapped to statistics string, mirrored to PlayerMap.txt after every add, reset or
 * removal.
 */
public anywheresoftware.b4a.objects.collections.Map _playermap = null;
/**
 * Names offered for add, select and remove; "Herzog" is kept out of it.
 */
public anywheresoftware.b4a.objects.collections.List _playerlist = null;
/**
 * Every key of _playermap, "Herzog" included, used to cycle the statistics panel through all
 * players.
 */
public anywheresoftware.b4a.objects.collections.List _playerstatlist = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnoptionsok = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _compshowbox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _gridbox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblshowgrid = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcomppass = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcompplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpassplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcompplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbpassplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcompshow = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblsixbox = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblscroll = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnadd = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnexit5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnremove = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnselect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btngo6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblplayerselect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblscrollplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtplayerselect = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplay1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplay2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmsgplay12 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel7 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblwon = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbllost = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltied = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblpct = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbestplay = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblhighhand = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblavgscore = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltotal = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblnovice = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblyeoman = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblexpert = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblliveplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnreset = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel8 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnresetyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnresetno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblresetyesno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnhelp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlplayerremoveyesno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnremoveyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnremoveno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblremoveplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnbuy = null;
public b4a.example.dateutils _dateutils = null;
public b4a.gozreh.main _main = null;
public b4a.gozreh.dr2 _dr2 = null;
public b4a.gozreh.starter _starter = null;
public b4a.gozreh.crunch _crunch = null;
public b4a.gozreh.cv _cv = null;
public b4a.gozreh.toot _toot = null;
public b4a.gozreh.colors _colors = null;
public b4a.gozreh.xuiviewsutils _xuiviewsutils = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the process-wide BA, loads this class's
		// handlers by name and sets the device scale; later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.gozreh", "b4a.gozreh.uzi");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// An earlier instance that only paused is finished here so the new one replaces it.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (uzi).");
				previous.finish();
			}
		}
        // Kept paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // full screen without a title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The shared activity BA is cleared until afterFirstLayout builds the new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		// The content view is set after the window feature request above, because requestFeature
		// fails once content has been added.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new instance's WaitForLayout does the create work again.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // waitForLayout goes to the starter helper, and when that call returns true it is also
        // posted after 5 ms. The afterFirstLayout flag keeps a second run from creating twice.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}

	/**
	 * Polls every 5 ms until the layout has a real width, then runs the create sequence once for
	 * the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means layout has not happened yet, so the check is queued again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The layout parameters are pinned to the first measured size before any views are
			// loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Builds the activity BA over the layout, then runs process globals, the globals event and
	 * activity_create, then resumes. The order matters because _activity_create uses the wrappers
	 * and collections that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.gozreh", "b4a.gozreh.uzi");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts for each created instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode runs announce the creation to the shell runtime and rebind the activity
        // wrapper before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.gozreh.uzi", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (uzi) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user handlers, so the instance is checked again before it is marked
		// resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (uzi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection so it is rebuilt from
        // items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Menu items are collected lazily; onCreateOptionsMenu turns them into real menu entries.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists, and it is reached through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a menu entry with its icon. On API 11 and later, items
		// marked addToBar get show-as-action value 1, which is MenuItem.SHOW_AS_ACTION_IF_ROOM.
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that eventName + "_click" matches the
			// lowercase handler names the runtime loaded.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the
        // default handling.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Raises eventName_click with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	public static Class<?> getObject() {
		return uzi.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup runs on the first key press only and is cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled by a posted runnable so the event runs after
			// onKeyDown returns true; runDirectly then finishes the activity itself when the
			// handler declines the key.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event at once, and a true result consumes the key.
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
		/**
		 * Raises activity_keypress. A null or true result means consumed. A false result on Back
		 * finishes the activity, and false on any other key returns false so the default handling
		 * applies.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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

    /**
     * Raises activity_keyup only if a handler exists, after the hook gets the first chance; null
     * or true consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    /**
     * Raises activity_pause with isFinishing as UserClosed, then unless dontPause is set marks
     * processBA paused and clears mostCurrent.
     */
    @Override
	public void onPause() {
		super.onPause();
        // Nothing to pause before afterFirstLayout has built _activity, or when a newer instance
        // is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (uzi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (uzi) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is not finished again later.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override
	public void onResume() {
		super.onResume();
        // Becomes current again before any resume work is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Only an instance that has already run afterFirstLayout posts a resume; on first creation
        // afterFirstLayout raises the resume itself.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the activity weakly so a queued resume does not keep a finished activity alive, and
     * runs only if that activity is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            uzi current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (uzi) Resume **");
            // mostCurrent is checked a second time because the pause flag change and logging
            // happen first.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to processBA first, and the hook then sees the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raising the globals event runs _globals, which gives every view wrapper and collection a
		// fresh object.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

    /**
     * Raises one activity_permissionresult event per requested permission, pairing the permission
     * name with whether it was granted, through the cross-thread path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // a result of 0 means the permission was granted
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
	        // Looks up initializeProcessGlobals on the main class of the application's package by
	        // reflection; any failure is rethrown unchecked, which stops creation.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Loads the "UZI" layout, prepares the collections, canvas and font, fills the dialog captions,
 * loads both saved maps into sorted name lists, sets up options, rescales text and shows the panel
 * named by _paneltag.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
String _key = "";
mostCurrent._activity.LoadLayout("UZI",mostCurrent.activityBA);
mostCurrent._handmap.Initialize();
mostCurrent._handlist.Initialize();
mostCurrent._playermap.Initialize();
mostCurrent._playerlist.Initialize();
mostCurrent._playerstatlist.Initialize();
mostCurrent._statcanvas.Initialize(mostCurrent._panel7);
// The bold font size is divided by the user's font scale so it does not grow with that setting.
// For example, a scale of 1.3 gives 14.3 / 1.3 = 11.0.
mostCurrent._dfont = mostCurrent._main._xui.CreateDefaultBoldFont((float) (14.3d/(double)anywheresoftware.b4a.objects.Accessibility.GetUserFontScale()));
// Puts back the value that _activity_pause saved.
mostCurrent._main._ui_return = _save_ui_return;
_d_lbls[(int) (0)][(int) (0)] = "Save";
_d_lbls[(int) (0)][(int) (1)] = "Save";
_d_lbls[(int) (0)][(int) (2)] = "Open";
_d_lbls[(int) (0)][(int) (3)] = "Delete";
_d_lbls[(int) (1)][(int) (0)] = "Enter Filename to Save";
_d_lbls[(int) (1)][(int) (1)] = "Enter Filename to Save";
_d_lbls[(int) (1)][(int) (2)] = "Select File to Open";
_d_lbls[(int) (1)][(int) (3)] = "Select File to Delete";
// _loadmaps may replace _handmap and _playermap with maps read from file, so the lists are built
// only after it.
_loadmaps();
{
// Every hand name in the map is copied into _handlist, then the list is sorted ascending.
final anywheresoftware.b4a.BA.IterableList handKeys = mostCurrent._handmap.Keys();
final int handKeyCount = handKeys.getSize();
for (int index = 0; index < handKeyCount; index++){
_key = BA.ObjectToString(handKeys.Get(index));
mostCurrent._handlist.Add((Object)(_key));
 }
};
mostCurrent._handlist.Sort(anywheresoftware.b4a.keywords.Common.True);
{
final anywheresoftware.b4a.BA.IterableList playerKeys = mostCurrent._playermap.Keys();
final int playerKeyCount = playerKeys.getSize();
for (int index = 0; index < playerKeyCount; index++){
_key = BA.ObjectToString(playerKeys.Get(index));
// "Herzog" goes only into the statistics list, so it can be shown in statistics but cannot be
// selected, added or removed as a player.
if ((_key).equals("Herzog") == false) { 
mostCurrent._playerlist.Add((Object)(_key));};
mostCurrent._playerstatlist.Add((Object)(_key));
 }
};
mostCurrent._playerlist.Sort(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._playerstatlist.Sort(anywheresoftware.b4a.keywords.Common.True);
// Orientation is taken from the loaded activity size; equal sides count as landscape.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_portrait = anywheresoftware.b4a.keywords.Common.True;}
else {
_portrait = anywheresoftware.b4a.keywords.Common.False;};
_options_setup();
// When main._optiondirect is set, the options panel is opened directly by setting _paneltag to 3.
// Otherwise _paneltag keeps its static value, so a recreated screen returns to the panel that was
// showing.
if (mostCurrent._main._optiondirect) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (3);
 };
// The whole view tree of the activity is walked once to rescale text for this freshly loaded
// layout.
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
// _reshowpanel hides every panel and shows only the one _paneltag names, so the visibility set
// just above matters only through the tag.
_reshowpanel();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// The value is saved here so _activity_create can restore it on the next creation.
_save_ui_return = mostCurrent._main._ui_return;
return "";
}
public static String _activity_resume() throws Exception{
// A file or player selection that was showing is rebuilt, since its scroll contents depend on
// current state.
if (_paneltag==4) { 
_save_select();};
if (_paneltag==6) { 
_player_select();};
// For every tag except 3, panel 1 is made visible, and the buy button is hidden first when
// main._paid is set.
if (_paneltag!=3) { 
if (mostCurrent._main._paid) { 
_uzibuy_hide();};
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String _btn_hands() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("314548994","@ btn_Hands",0);
anywheresoftware.b4a.keywords.Common.LogImpl("314548995","HandName = "+mostCurrent._main._handname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("314548996"," ",0);
// Hides the menu and opens the hand manager with its buttons enabled for the current state.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panel2setup();
return "";
}
public static String _btn_players() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("314614530","@ btn_Players",0);
anywheresoftware.b4a.keywords.Common.LogImpl("314614531","HandName = "+mostCurrent._main._handname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("314614532"," ",0);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panel5setup();
return "";
}
/**
 * Leaves file selection for the hand manager. A pending delete selection is dropped and open mode
 * ends.
 */
public static String _btncancel4_click() throws Exception{
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (2);
if (_tagg==3) { 
_filelite = (int) (0);};
_openfile = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Returns from player pick to the player list.
 */
public static String _btncancel6_click() throws Exception{
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (5);
return "";
}
/**
 * These Cancel or Exit buttons simply close the screen.
 */
public static String _btncancel7_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _btnexit4_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Applies the Go button on panel 4 according to _tagg and _openfile, rewrites HandMap.txt, and
 * then either shows the next list or finishes.
 */
public static String _btngo_click() throws Exception{
// Save and Open record the typed name as the current hand's name; New clears it before the save.
if (_tagg==0 || _tagg==2) { 
mostCurrent._main._handname = mostCurrent._txtfileselect.getText();};
if (_tagg==1) { 
mostCurrent._main._handname = "";};
// Outside open mode, tags 0 to 2 save the current hand under the typed name and tag 3 deletes the
// selected one.
if (_openfile==anywheresoftware.b4a.keywords.Common.False) { 
if (_tagg<3) { 
_mysave = anywheresoftware.b4a.keywords.Common.True;
_filestring = mostCurrent._crunch._savehand(mostCurrent.activityBA);
// The hand is stored under the name typed in _txtfileselect. Put replaces the stored value when
// the name already exists, and the name is listed once.
mostCurrent._handmap.Put((Object)(mostCurrent._txtfileselect.getText()),(Object)(_filestring));
if (mostCurrent._handlist.IndexOf((Object)(mostCurrent._txtfileselect.getText()))==-1) { 
mostCurrent._handlist.Add((Object)(mostCurrent._txtfileselect.getText()));};
_mysave = anywheresoftware.b4a.keywords.Common.False;
 }else {
// Delete removes by the label text from the map and by position _filelite-1 from the list. Both
// name the same entry because a tap sets _filelite and _loadscroll copies that entry into the
// label.
mostCurrent._handmap.Remove((Object)(mostCurrent._lblfileselect.getText()));
mostCurrent._handlist.RemoveAt((int) (_filelite-1));
 };
// Opening with append false and closing at once empties the file, then WriteMap writes the whole
// map.
anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HandMap.txt",anywheresoftware.b4a.keywords.Common.False).Close();
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HandMap.txt",mostCurrent._handmap);
_kbclose();
// Open with a dealt hand first saves that hand, then switches to open mode with no highlight and
// shows the list again. For example, with Open chosen and a hand dealt, Go saves the hand, then
// the list appears for picking, and a second Go loads the picked hand.
if (_tagg==2) { 
_openfile = anywheresoftware.b4a.keywords.Common.True;
_notfirstpass = anywheresoftware.b4a.keywords.Common.False;
_save_select();
 };
// After a delete the list is rebuilt so the removed name disappears.
if (_tagg==3) { 
_save_select();};
_filelite = (int) (0);
// Open and Delete keep the screen open; Save and New fall through to Finish.
if (_tagg>1) { 
if (true) return "";};
 }else {
// In open mode the stored hand string of the selected name is handed to main._bigstringholder, and
// then the screen closes.
mostCurrent._main._bigstringholder /*String*/  = BA.ObjectToString(mostCurrent._handmap.Get((Object)(mostCurrent._lblfileselect.getText())));
_filelite = (int) (0);
_openfile = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Applies the Go button on panel 6 for the current _ptag: add a new player, select an existing
 * one, or ask to remove one.
 */
public static String _btngo6_click() throws Exception{
int[] _stats = null;
switch (_ptag) {
case 1: {
// The name "Herzog" is refused for a new player; the field is cleared and nothing is saved.
if (mostCurrent._txtplayerselect.getText().equals("Herzog")) { 
mostCurrent._txtplayerselect.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sorry, Herzog will NOT share his name with you!"),anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// A new player starts with 34 zero counters, which crunch._saveplayerstats turns into the stored
// string.
_stats = new int[(int) (34)];
_playerstring = mostCurrent._crunch._saveplayerstats(mostCurrent.activityBA,_stats, anywheresoftware.b4a.keywords.Common.True);
mostCurrent._playermap.Put((Object)(mostCurrent._txtplayerselect.getText()),(Object)(_playerstring));
// The new name is appended at the end of the list without re-sorting and the file is rewritten at
// once.
mostCurrent._playerlist.Add((Object)(mostCurrent._txtplayerselect.getText()));
anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",anywheresoftware.b4a.keywords.Common.False).Close();
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",mostCurrent._playermap);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
// In pass-and-play, a seat question appears; otherwise the player takes seat one and the screen
// closes.
if (mostCurrent._main._passplay) { 
// The question is built by putting "Do You Want " and the name in front of the label's current
// text.
mostCurrent._lblmsgplay12.setText(BA.ObjectToCharSequence("Do You Want "+mostCurrent._txtplayerselect.getText()+mostCurrent._lblmsgplay12.getText()));
_savep1p2 = mostCurrent._txtplayerselect.getText();
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (8);
 }else {
mostCurrent._main._player1 /*String*/  = mostCurrent._txtplayerselect.getText();
mostCurrent._activity.Finish();
 };
 break; }
// Selecting seats the chosen name the same way as adding, but writes nothing to storage.
case 2: {
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._passplay) { 
mostCurrent._lblmsgplay12.setText(BA.ObjectToCharSequence("Do You Want "+mostCurrent._txtplayerselect.getText()+mostCurrent._lblmsgplay12.getText()));
_savep1p2 = mostCurrent._txtplayerselect.getText();
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (8);
 }else {
mostCurrent._main._player1 /*String*/  = mostCurrent._txtplayerselect.getText();
mostCurrent._activity.Finish();
 };
 break; }
// Removal only records the name and opens the confirmation; the real removal is in
// _btnremoveyes_click.
case 3: {
_remplayername = mostCurrent._lblplayerselect.getText();
_playerdelete();
 break; }
}
;
return "";
}
/**
 * Starts the menu-button state machine with no parent; it runs until its first wait or its end.
 */
public static void  _btnmain_click() throws Exception{
ResumableSub_btnMain_Click rsub = new ResumableSub_btnMain_Click(null);
rsub.resume(processBA, null);
}
/**
 * Resumable menu handler. State 0 reads the button tag and hides the menu, state 1 maps the tag to
 * an action state, and state 18 ends. The purchase path pauses at a Wait For and continues in
 * state 19.
 */
public static class ResumableSub_btnMain_Click extends BA.ResumableSub {
public ResumableSub_btnMain_Click(b4a.gozreh.uzi parent) {
this.parent = parent;
}
b4a.gozreh.uzi parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String _result = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag of the pressed menu button picks the action and is kept in _mtag.
_mtag = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
// the tag of the pressed menu button picks the action
this.state = 18;
// Tag 1 opens hands, 2 players, 4 statistics, 5 colors, 6 help, 7 tutorial, 8 purchase and 9
// closes the screen; any other tag goes straight to the end.
switch (_mtag) {
case 1: {
this.state = 3;
if (true) break;
}
case 2: {
this.state = 5;
if (true) break;
}
case 4: {
this.state = 7;
if (true) break;
}
case 5: {
this.state = 9;
if (true) break;
}
case 6: {
this.state = 11;
if (true) break;
}
case 7: {
this.state = 13;
if (true) break;
}
case 8: {
this.state = 15;
if (true) break;
}
case 9: {
this.state = 17;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 18;
_btn_hands();
if (true) break;

case 5:
this.state = 18;
_btn_players();
if (true) break;

case 7:
this.state = 18;
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The statistics panel opens on the player in seat one.
_statname = mostCurrent._main._player1 /*String*/ ;
_drawstats();
if (true) break;

// Colors, help and tutorial each record their flag and close the screen.
case 9:
this.state = 18;
_colorsdirect = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
if (true) break;

case 11:
this.state = 18;
mostCurrent._main._helpdirect /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
if (true) break;

case 13:
this.state = 18;
_tootdirect = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
if (true) break;

case 15:
this.state = 18;
_uzibuy = anywheresoftware.b4a.keywords.Common.True;
// Waits for the "complete" event raised when _registerme returns; execution continues in state 19
// with the returned string.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _registerme());
this.state = 19;
return;
case 19:
this.state = 18;
// After the purchase attempt, whatever its outcome, the menu is shown again.
_result = (String) result[0];
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

// Tag 9 just closes the screen.
case 17:
this.state = 18;
mostCurrent._activity.Finish();
if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * A long press on a menu button shows a short toast naming its action, chosen by the same tag
 * values as the click.
 */
public static String _btnmain_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch ((int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()))) {
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Show Hand Manager"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Player List - Add/Select/Remove"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Quit the Game of Herzog"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Show Player Statistics"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Choose Screen Colors"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Show Herzog Help"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Run The Herzog Tutorial"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("About The Game of Herzog"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Return to the Current Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Leaving options clears the direct-open flag and main._ui_return, then closes the screen.
 */
public static String _btnoptionsok_click() throws Exception{
mostCurrent._main._optiondirect /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._ui_return /*int*/  = (int) (0);
mostCurrent._activity.Finish();
return "";
}
/**
 * Moves the statistics panel to the next name in _playerstatlist, wrapping from the last to the
 * first. For example, with [A, Herzog, Z] and Z showing, the next is A. A name missing from the
 * list gives IndexOf -1, so the step lands on index 0, the first name.
 */
public static String _btnplayer_click() throws Exception{
if (mostCurrent._playerstatlist.IndexOf((Object)(_statname))==mostCurrent._playerstatlist.getSize()-1) { 
_statname = BA.ObjectToString(mostCurrent._playerstatlist.Get((int) (0)));
 }else {
_statname = BA.ObjectToString(mostCurrent._playerstatlist.Get(mostCurrent._playerstatlist.IndexOf((Object)(_statname))+(int) (1)));
 };
// The column headings are switched between "as" and "vs." before the redraw.
_herzogasstats();
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
_drawstats();
return "";
}
public static String _btnremoveno_click() throws Exception{
mostCurrent._pnlplayerremoveyesno.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ptag = (int) (3);
_player_select();
return "";
}
/**
 * Deletes the confirmed player from the map and both lists, rewrites PlayerMap.txt, and returns to
 * the remove list with nothing highlighted.
 */
public static String _btnremoveyes_click() throws Exception{
int _index = 0;
mostCurrent._playermap.Remove((Object)(_remplayername));
_index = 0;
_index = mostCurrent._playerlist.IndexOf((Object)(_remplayername));
// The name is looked up separately in each list because the two lists differ in content and so in
// positions.
mostCurrent._playerlist.RemoveAt(_index);
_index = mostCurrent._playerstatlist.IndexOf((Object)(_remplayername));
mostCurrent._playerstatlist.RemoveAt(_index);
_playerlite = (int) (0);
// The file is emptied and then rewritten with the whole map after the removal.
anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",anywheresoftware.b4a.keywords.Common.False).Close();
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",mostCurrent._playermap);
mostCurrent._lblplayerselect.setText(BA.ObjectToCharSequence("Select a Player to Remove"));
// Go stays disabled until another name is picked.
mostCurrent._btngo6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Rebuilding through _player_select with tag 3 shows panel 6 again with a fresh list.
_ptag = (int) (3);
_player_select();
mostCurrent._pnlplayerremoveyesno.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Asks before zeroing the shown player's statistics and records tag 10 so the question survives
 * recreation.
 */
public static String _btnreset_click() throws Exception{
mostCurrent._panel8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblresetyesno.setText(BA.ObjectToCharSequence("Zero Stats for "+_statname+"?\n(Action Cannot Be Undone)."));
_paneltag = (int) (10);
return "";
}
public static String _btnresetno_click() throws Exception{
mostCurrent._panel8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
_drawstats();
return "";
}
/**
 * Replaces the shown player's statistics with 34 zeros, saves the file and redraws the table.
 */
public static String _btnresetyes_click() throws Exception{
int[] _stats = null;
_stats = new int[(int) (34)];
;
_playerstring = mostCurrent._crunch._saveplayerstats(mostCurrent.activityBA,_stats,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._playermap.Put((Object)(_statname),(Object)(_playerstring));
anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",anywheresoftware.b4a.keywords.Common.False).Close();
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt",mostCurrent._playermap);
mostCurrent._panel8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
_drawstats();
return "";
}
/**
 * Handles a hand-manager button. The tag goes into _tagg and main._ui_return, then selects the
 * panel or action that follows.
 */
public static String _btnwith_hand_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.keywords.Common.LogImpl("314680066","@ btnWith_Hand_Click",0);
anywheresoftware.b4a.keywords.Common.LogImpl("314680067","HandName = "+mostCurrent._main._handname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("314680068"," ",0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tagg = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._main._ui_return /*int*/  = _tagg;
switch (_tagg) {
case 0: {
_save_select();
 break; }
// New always asks through the message panel first.
case 1: {
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (7);
 break; }
// Open asks first only when a hand is dealt; with nothing dealt it goes straight to the open list.
case 2: {
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._dealt /*boolean*/ ) { 
mostCurrent._msgpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (7);
 }else {
_openfile = anywheresoftware.b4a.keywords.Common.True;
_save_select();
 };
 break; }
// Delete and Save go straight to file selection.
case 3: {
_save_select();
 break; }
case 4: {
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (0);
 break; }
case 5: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * A long press on a hand-manager button shows a toast naming its action.
 */
public static String _btnwith_hand_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _tag = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tag = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
switch (_tag) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Save the Current Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Start a New Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Open a Previously Saved Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Delete a Previously Saved Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Return to Menu"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Return to Current Hand"),anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Handles a player-list button: the tag becomes _ptag and _player_select shows the matching panel.
 */
public static String _btnwith_player_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ptag = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
_player_select();
return "";
}
public static String _btnwith_player_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _ptagx = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_ptagx = 0;
_ptagx = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
switch (_ptagx) {
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Add New Player to Player List"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Select Player from Player List"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Remove Player from Player List"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Return to Menu"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Return to Current Hand"),anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Builds the hand list with no highlight: each shown name is a clickable line that raises
 * HandClickYes with its one-based position in _handlist. During a delete the current hand is left
 * out, but the numbering still follows _handlist.
 */
public static String _clearedscroll() throws Exception{
StringUtils _su = null;
CSBuilder _cs = null;
int _i = 0;
boolean _iscurrenthand = false;
_su = new StringUtils();
_cs = new CSBuilder();
_cs.Initialize();
{
final int limit = mostCurrent._handlist.getSize();
for (_i = 1; _i <= limit; _i++) {
_iscurrenthand = false;
if (_tagg==3) { 
if ((mostCurrent._main._handname /*String*/ ).equals(BA.ObjectToString(mostCurrent._handlist.Get((int) (_i-1))))) { 
_iscurrenthand = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Each line gets its own clickable span, which PopAll closes before the next name.
if (anywheresoftware.b4a.keywords.Common.Not(_iscurrenthand)) { 
_cs.Clickable(processBA,"HandClickYes",_i);
_cs.EnableClickEvents((TextView)(mostCurrent._lblscroll.getObject()));
_cs.Append(BA.ObjectToCharSequence(mostCurrent._handlist.Get((int) (_i-1))));
_cs.Append(BA.ObjectToCharSequence("\n"));
_cs.PopAll();
 };
 }
};
// The label gets the built text, then its height is set to the measured height of that text.
mostCurrent._lblscroll.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lblscroll.setHeight(_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lblscroll.getObject()),BA.ObjectToCharSequence(mostCurrent._lblscroll.getText())));
// The label is detached before being added to the scroll panel, since an Android view can have
// only one parent.
mostCurrent._lblscroll.RemoveViewFromParent();
// The scroll panel is made as tall as the label so every line can be scrolled into view.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._lblscroll.getHeight());
mostCurrent._scrollview1.getPanel().AddView((View)(mostCurrent._lblscroll.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mostCurrent._lblscroll.getWidth(),mostCurrent._lblscroll.getHeight());
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Flips main._compshow each time the box changes, without reading the checked argument.
 */
public static String _compshowbox_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._compshow /*boolean*/ )) { 
mostCurrent._main._compshow /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent._main._compshow /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * Reads the named player's statistics and draws them as a grid of 5 columns by 7 rows on panel 7's
 * canvas, aligned to the label positions of the layout.
 */
public static String _drawstats() throws Exception{
String[] _labels = null;
int[] _stats = null;
int _r = 0;
int _c = 0;
float _textx = 0f;
float _texty = 0f;
float _colwidth = 0f;
float _rowheight = 0f;
float _bestrow_ht = 0f;
B4XCanvas.B4XRect _r1 = null;
int _i = 0;
// Both arrays have 35 slots, one for each of the 5 × 7 cells with index r*7+c; _r is the column
// drawn across and _c the row drawn down.
_labels = new String[(int) (35)];
Arrays.fill(_labels,"");
_stats = new int[(int) (35)];
;
// Tag 9 lets _reshowpanel redraw the table after recreation.
_paneltag = (int) (9);
mostCurrent._lblplayer.setText(BA.ObjectToCharSequence("Stats For "+_statname));
_playerstring = BA.ObjectToString(mostCurrent._playermap.Get((Object)(_statname)));
// The stored string and the _stats array are passed to crunch._getplayerstats; the values in
// _stats afterwards are what get drawn.
mostCurrent._crunch._getplayerstats(mostCurrent.activityBA,_stats,_playerstring);
for (_r = 0; _r <= 4; _r++) {
for (_c = 0; _c <= 6; _c++) {
_labels[(int) (_r*7+_c)] = BA.NumberToString(_stats[(int) (_r*7+_c)]);
// column 3 holds a fraction in thousandths, shown as a decimal
if (_c==3) { 
// Examples of the format: 1000 becomes "1.000", 625 ".625", 45 ".045", and 7 ".007".
if (_labels[(int) (_r*7+_c)].length()==4) { 
_labels[(int) (_r*7+_c)] = "1.000";
 }else 
{ 
if (_labels[(int) (_r*7+_c)].length()==3) { 
_labels[(int) (_r*7+_c)] = "."+_labels[(int) (_r*7+_c)];
 }else 
{ 
if (_labels[(int) (_r*7+_c)].length()==2) { 
_labels[(int) (_r*7+_c)] = ".0"+_labels[(int) (_r*7+_c)];
 }else {
_labels[(int) (_r*7+_c)] = ".00"+_labels[(int) (_r*7+_c)];
 };}}
;
 };
// For "Herzog" every cell of the fifth column shows a dash instead of a number.
if (_r==4 && (_statname).equals("Herzog")) { 
_labels[(int) (_r*7+_c)] = "-";};
 }
 }
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.True);
_textx = 0f;
_texty = 0f;
_colwidth = 0f;
_rowheight = 0f;
_bestrow_ht = 0f;
// The first column is centered on lbltotal, and text baselines start three quarters of the way
// down lblwon.
_textx = (float) (mostCurrent._lbltotal.getLeft()+mostCurrent._lbltotal.getWidth()/(double)2);
_texty = (float) (mostCurrent._lblwon.getTop()+mostCurrent._lblwon.getHeight()*0.75);
_colwidth = (float) (mostCurrent._lbltotal.getWidth());
_rowheight = (float) (mostCurrent._lblwon.getHeight());
_bestrow_ht = (float) (mostCurrent._lblbestplay.getHeight());
_r1 = new B4XCanvas.B4XRect();
// The area from 6 dip to 10 pixels inside the right and bottom edges is filled before drawing,
// covering any earlier numbers.
_r1.Initialize((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(float) (mostCurrent._panel7.getWidth()-10),(float) (mostCurrent._panel7.getHeight()-10));
mostCurrent._statcanvas.DrawRect(_r1,-15779,anywheresoftware.b4a.keywords.Common.True,(float) (0));
for (_r = 0; _r <= 4; _r++) {
for (_c = 0; _c <= 6; _c++) {
_i = (int) (_r*7+_c);
// Text is centered, so _textx is the middle of the column.
mostCurrent._statcanvas.DrawText(processBA,_labels[_i],_textx,_texty,mostCurrent._dfont,mostCurrent._main._blue_clr /*int*/ ,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
// Rows 0 to 2 step by one row height; after row 3 the step is (row height + 0.9 × best-row height)
// / 2; later rows step by the best-row height. For example, with heights 40 and 60, the step after
// row 3 is (40 + 54) / 2 = 47.
if (_c<3) { 
_texty = (float) (_texty+_rowheight);}
else if(_c==3) { 
_texty = (float) (_texty+(_rowheight+_bestrow_ht*0.9)/(double)2);}
else {
_texty = (float) (_texty+_bestrow_ht);};
 }
// Each column moves one lbltotal width to the right and starts again at the top baseline.
_textx = (float) (_textx+_colwidth);
_texty = (float) (mostCurrent._lblwon.getTop()+mostCurrent._lblwon.getHeight()*0.75);
 }
// Invalidate makes the canvas drawing appear on the panel.
mostCurrent._statcanvas.Invalidate();
return "";
}
/**
 * Gives every view field a new empty wrapper that LoadLayout can bind later, and creates new, not
 * yet initialized collections. It also resets the per-instance statics, unlike _process_globals,
 * whose values survive recreation.
 */
public static String _globals() throws Exception{
mostCurrent._panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._statcanvas = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._dfont = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
mostCurrent._msgpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._msgselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbjk0 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbjk1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbjk2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbjk3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsk1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsk2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsk3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsoart1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsoart2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbsoart3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._sixbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btndelete = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnnew = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnopen = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._txtfileselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncolors = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnhands = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnplayers = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnstatistics = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btntutorial = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnreturn = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btngo = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnexit2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgcancel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblfileselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
// These four are reset on every creation, so a recreated screen starts with no highlight and no
// pending tap.
_notfirstpass = false;
_portrait = false;
_filelite = (int) (0);
_playerlite = (int) (0);
// Two rows of five empty strings; _activity_create fills columns 0 to 3 of each row.
_d_lbls = new String[(int) (2)][];
{
int rows = _d_lbls.length;
int cols = (int) (5);
for (int row = 0;row < rows;row++) {
_d_lbls[row] = new String[cols];
java.util.Arrays.fill(_d_lbls[row],"");
}
}
;
// The maps and lists are created here and initialized in _activity_create.
mostCurrent._handmap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._handlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._playermap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._playerlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._playerstatlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnoptionsok = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._compshowbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._gridbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblshowgrid = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlcomppass = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcompplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblpassplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbcompplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbpassplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcompshow = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblsixbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblscroll = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnadd = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnexit5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnremove = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btngo6 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblplayerselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblscrollplayer = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._txtplayerselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._scrollview2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnplay1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnplay2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblmsgplay12 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlsk = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblplayer = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblwon = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbllost = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbltied = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblpct = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbestplay = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblhighhand = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblavgscore = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbltotal = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblnovice = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblyeoman = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblexpert = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblliveplayer = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnplayer = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnresetyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnresetno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblresetyesno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnhelp = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlplayerremoveyesno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnremoveyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnremoveno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblremoveplayer = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnbuy = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Flips main._showgrid each time the box changes.
 */
public static String _gridbox_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._showgrid /*boolean*/ )) { 
mostCurrent._main._showgrid /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent._main._showgrid /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * A tap on a hand line highlights it: the one-based index becomes _filelite and the list is
 * rebuilt so the name fills the label and text field.
 */
public static String _handclickyes_click(int _index) throws Exception{
_filelite = _index;
_notfirstpass = anywheresoftware.b4a.keywords.Common.True;
_loadscroll();
return "";
}
/**
 * Sets the difficulty column headings to "as" for "Herzog" and to "vs." for any other player.
 */
public static String _herzogasstats() throws Exception{
if ((_statname).equals("Herzog")) { 
mostCurrent._lblnovice.setText(BA.ObjectToCharSequence("as"+anywheresoftware.b4a.keywords.Common.CRLF+"Novice"));
mostCurrent._lblyeoman.setText(BA.ObjectToCharSequence("as"+anywheresoftware.b4a.keywords.Common.CRLF+"Yeoman"));
mostCurrent._lblexpert.setText(BA.ObjectToCharSequence("as"+anywheresoftware.b4a.keywords.Common.CRLF+"Expert"));
 }else {
mostCurrent._lblnovice.setText(BA.ObjectToCharSequence("vs."+anywheresoftware.b4a.keywords.Common.CRLF+"Novice"));
mostCurrent._lblyeoman.setText(BA.ObjectToCharSequence("vs."+anywheresoftware.b4a.keywords.Common.CRLF+"Yeoman"));
mostCurrent._lblexpert.setText(BA.ObjectToCharSequence("vs."+anywheresoftware.b4a.keywords.Common.CRLF+"Expert"));
 };
return "";
}
/**
 * Hides the soft keyboard for this activity.
 */
public static String _kbclose() throws Exception{
anywheresoftware.b4a.objects.IME _ime1 = null;
_ime1 = new anywheresoftware.b4a.objects.IME();
_ime1.Initialize("");
_ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String _lblfileselect_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("316515074","LblFileSelect = CLicked",0);
return "";
}
/**
 * Replaces each map with the file's contents when the file exists; otherwise the empty map from
 * _activity_create stays. An entry with an empty name is dropped from both.
 */
public static String _loadmaps() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HandMap.txt")) { 
// The file is opened and closed before ReadMap reads it.
anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HandMap.txt").Close();
mostCurrent._handmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HandMap.txt");
 };
mostCurrent._handmap.Remove((Object)(""));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt")) { 
anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt").Close();
mostCurrent._playermap = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PlayerMap.txt");
 };
mostCurrent._playermap.Remove((Object)(""));
return "";
}
/**
 * Builds the hand list with a highlight. When nothing is highlighted it highlights the current
 * hand, and the highlighted name is copied into lblfileselect and txtfileselect.
 */
public static String _loadscroll() throws Exception{
StringUtils _su = null;
CSBuilder _cs = null;
int _i = 0;
boolean _iscurrenthand = false;
_su = new StringUtils();
_cs = new CSBuilder();
_cs.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("314942215","@ btn_LoadScroll",0);
anywheresoftware.b4a.keywords.Common.LogImpl("314942216","HandName = "+mostCurrent._main._handname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("314942217","FileLite = "+BA.NumberToString(_filelite),0);
anywheresoftware.b4a.keywords.Common.LogImpl("314942218"," ",0);
// With no highlight yet, the position of main._handname is searched; if the name appears twice the
// later match wins. For example, with [A, B, C] and hand name B, _filelite becomes 2.
if (_filelite==0) { 
{
final int limit = mostCurrent._handlist.getSize();
for (_i = 1; _i <= limit; _i++) {
if ((mostCurrent._handlist.Get((int) (_i-1))).equals((Object)(mostCurrent._main._handname /*String*/ ))) { 
_filelite = _i;};
 }
};
 };
{
final int limit = mostCurrent._handlist.getSize();
for (_i = 1; _i <= limit; _i++) {
// Every position gets a clickable span, even if its text is left out below, so numbering stays
// tied to _handlist.
_cs.Clickable(processBA,"HandClickYes",_i);
_cs.EnableClickEvents((TextView)(mostCurrent._lblscroll.getObject()));
if (_i==_filelite) { 
// In open mode the highlight waits for a tap, so the first pass of the open list shows the current
// hand uncolored.
if (anywheresoftware.b4a.keywords.Common.Not(_openfile) || (_openfile && _notfirstpass)) { 
_cs.Color(mostCurrent._main._burg_clr /*int*/ );
mostCurrent._lblfileselect.setText(BA.ObjectToCharSequence(mostCurrent._handlist.Get((int) (_i-1))));
mostCurrent._txtfileselect.setText(BA.ObjectToCharSequence(mostCurrent._lblfileselect.getText()));
 };
 };
// During a delete the current hand's name is not written into the list.
_iscurrenthand = false;
if (_tagg==3) { 
if ((mostCurrent._main._handname /*String*/ ).equals(BA.ObjectToString(mostCurrent._handlist.Get((int) (_i-1))))) { 
_iscurrenthand = anywheresoftware.b4a.keywords.Common.True;};
 };
if (anywheresoftware.b4a.keywords.Common.Not(_iscurrenthand)) { 
_cs.Append(BA.ObjectToCharSequence(mostCurrent._handlist.Get((int) (_i-1))));
_cs.Append(BA.ObjectToCharSequence("\n"));
 };
// The span opened for this position is closed before the next one.
_cs.PopAll();
 }
};
// The label is sized to its text and placed inside the scroll panel the same way as in
// _clearedscroll.
mostCurrent._lblscroll.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lblscroll.setHeight(_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lblscroll.getObject()),BA.ObjectToCharSequence(mostCurrent._lblscroll.getText())));
mostCurrent._lblscroll.RemoveViewFromParent();
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._lblscroll.getHeight());
mostCurrent._scrollview1.getPanel().AddView((View)(mostCurrent._lblscroll.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mostCurrent._lblscroll.getWidth(),mostCurrent._lblscroll.getHeight());
mostCurrent._scrollview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Answers the hand message panel by the tag of the pressed button.
 */
public static String _msg_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _result = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_result = 0;
// Tag 1 saves first by opening the save selection, tag 2 goes on without saving, and tag 3 returns
// to the hand manager.
_result = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._msgpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (_result) {
// For New, the save selection's Go then clears the hand name, saves, and finishes.
case 1: {
_save_select();
mostCurrent._main._killyesno /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 2: {
// For Open, declining to save goes straight to the open list; for New it simply closes the screen.
if (_tagg==2) { 
_openfile = anywheresoftware.b4a.keywords.Common.True;
_save_select();
mostCurrent._main._killyesno /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
 };
 break; }
case 3: {
_panel2setup();
 break; }
}
;
return "";
}
/**
 * Seats the name in _savep1p2 as player one for tag 1 or player two for tag 2, then closes the
 * screen whatever the tag.
 */
public static String _msgsel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _result = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_result = 0;
_result = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (_result) {
case 1: {
mostCurrent._main._player1 /*String*/  = _savep1p2;
 break; }
case 2: {
mostCurrent._main._player2 /*String*/  = _savep1p2;
 break; }
}
;
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets every options control from the current values in main and crunch.
 */
public static String _options_setup() throws Exception{
// Joker and play-mode choices are enabled only while no hand is dealt; with a hand dealt they keep
// the state the layout gave them.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._dealt /*boolean*/ )) { 
mostCurrent._rbjk0.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbjk1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbjk2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbjk3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbcompplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbpassplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._sixbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The box is shown checked when crunch._scorelists is false, the opposite of the flag.
mostCurrent._sixbox.setChecked(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._crunch._scorelists /*boolean*/ ));
// Showing the computer's hand is offered only in computer play.
mostCurrent._compshowbox.setEnabled(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._passplay /*boolean*/ ));
mostCurrent._compshowbox.setChecked(mostCurrent._main._compshow /*boolean*/ && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._passplay /*boolean*/ ));
mostCurrent._gridbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gridbox.setChecked(mostCurrent._main._showgrid /*boolean*/ );
// Radio states are set by value; for example, crunch._jokers of 2 checks rbjk2.
_skillsetonetwo();
if (mostCurrent._crunch._jokers /*int*/ ==0) { 
mostCurrent._rbjk0.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._crunch._jokers /*int*/ ==1) { 
mostCurrent._rbjk1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._crunch._jokers /*int*/ ==2) { 
mostCurrent._rbjk2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._crunch._jokers /*int*/ ==3) { 
mostCurrent._rbjk3.setChecked(anywheresoftware.b4a.keywords.Common.True);};
// The sort radios show the computer's sort on its turn and the live player's sort otherwise.
if (mostCurrent._main._herzturn /*boolean*/ ) { 
if (mostCurrent._main._compsort /*int*/ ==1) { 
mostCurrent._rbsoart1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._compsort /*int*/ ==2) { 
mostCurrent._rbsoart2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._compsort /*int*/ ==3) { 
mostCurrent._rbsoart3.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 }else {
if (mostCurrent._main._livesort /*int*/ ==1) { 
mostCurrent._rbsoart1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._livesort /*int*/ ==2) { 
mostCurrent._rbsoart2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._main._livesort /*int*/ ==3) { 
mostCurrent._rbsoart3.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 };
// Pass-and-play disables the skill radios.
if (mostCurrent._main._passplay /*boolean*/ ) { 
mostCurrent._rbpassplay.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbsk1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._rbcompplay.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The wait time is in milliseconds; for example, 1500 shows "Dealing Speed = 1.5 Seconds".
mostCurrent._seekbar1.setValue(mostCurrent._main._waittime /*int*/ );
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("Dealing Speed = "+BA.NumberToString(((double)(mostCurrent._main._waittime /*int*/ ))/(double)1000)+" Seconds"));
// In landscape the play-mode labels are right-aligned and the checkbox labels left-aligned.
if (anywheresoftware.b4a.keywords.Common.Not(_portrait)) { 
mostCurrent._lblcompplay.SetTextAlignment("CENTER","RIGHT");
mostCurrent._lblpassplay.SetTextAlignment("CENTER","RIGHT");
mostCurrent._lblcompshow.SetTextAlignment("CENTER","LEFT");
mostCurrent._lblshowgrid.SetTextAlignment("CENTER","LEFT");
mostCurrent._lblsixbox.SetTextAlignment("CENTER","LEFT");
 };
return "";
}
/**
 * Open and Delete need at least one saved hand; New and Save need a dealt hand.
 */
public static String _panel2setup() throws Exception{
if (mostCurrent._handmap.getSize()==0) { 
mostCurrent._btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnopen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnopen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._dealt /*boolean*/ )) { 
mostCurrent._btnnew.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnnew.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (2);
return "";
}
/**
 * Adding or selecting a player is blocked while a hand is dealt.
 */
public static String _panel5setup() throws Exception{
if (mostCurrent._main._dealt /*boolean*/ ) { 
mostCurrent._btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnselect.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnselect.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (5);
return "";
}
/**
 * Shows the player pick panel for _ptag, or leaves the list for the menu or closes the screen.
 */
public static String _player_select() throws Exception{
// Go starts disabled and is enabled by txtplayerselect's TextChanged handler once a usable name is
// there.
mostCurrent._btngo6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
switch (_ptag) {
// Add shows an editable field with a prompt, which the text handlers treat as empty.
case 1: {
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngo6.setText(BA.ObjectToCharSequence("Add New"));
mostCurrent._txtplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtplayerselect.setText(BA.ObjectToCharSequence("Enter a New Player Name"));
mostCurrent._lblplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
_playerscroll();
 break; }
// Select and Remove show a label instead of the field, and the pick comes from tapping a name.
case 2: {
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngo6.setText(BA.ObjectToCharSequence("Select"));
mostCurrent._txtplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblplayerselect.setText(BA.ObjectToCharSequence("Select a Player Name"));
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
_playerscroll();
 break; }
case 3: {
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngo6.setText(BA.ObjectToCharSequence("Remove"));
mostCurrent._txtplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblplayerselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblplayerselect.setText(BA.ObjectToCharSequence("Select a Player to Remove"));
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);
_playerscroll();
 break; }
// Tag 4 returns to the menu and tag 5 closes the screen.
case 4: {
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (0);
 break; }
case 5: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Taps on the list are ignored while adding, so a tap cannot overwrite a typed name.
 */
public static String _playerclickyes_click(int _index) throws Exception{
if (_ptag==1) { 
if (true) return "";};
// The tapped position becomes the highlight and the list is rebuilt.
_playerlite = _index;
_playerscroll();
return "";
}
/**
 * Shows the remove confirmation for _remplayername with tag 11 so it survives recreation.
 */
public static String _playerdelete() throws Exception{
mostCurrent._pnlplayerremoveyesno.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblremoveplayer.setText(BA.ObjectToCharSequence("Delete "+_remplayername+"?\n(Action Cannot Be Undone)."));
_paneltag = (int) (11);
return "";
}
/**
 * Builds the player list in _lblscrollplayer, one clickable line per name that raises
 * PlayerClickYes with the name's one-based position in _playerlist.
 */
public static String _playerscroll() throws Exception{
StringUtils _su = null;
CSBuilder _cs = null;
int _i = 0;
_su = new StringUtils();
_cs = new CSBuilder();
_cs.Initialize();
_paneltag = (int) (6);
{
final int limit = mostCurrent._playerlist.getSize();
for (_i = 1; _i <= limit; _i++) {
// the players already seated are left out of the list
if (!(mostCurrent._playerlist.Get((int) (_i-1))).equals((Object)(mostCurrent._main._player1 /*String*/ )) && !(mostCurrent._playerlist.Get((int) (_i-1))).equals((Object)(mostCurrent._main._player2 /*String*/ ))) { 
// Numbering follows _playerlist even when seated names are skipped, so _playerlite maps back to
// the right entry.
_cs.Clickable(processBA,"PlayerClickYes",_i);
_cs.EnableClickEvents((TextView)(mostCurrent._lblscrollplayer.getObject()));
// The highlighted name is colored and copied into the label and the text field; the text change is
// what enables Go through the TextChanged handler.
if (_i==_playerlite) { 
_cs.Color(mostCurrent._main._burg_clr /*int*/ );
mostCurrent._lblplayerselect.setText(BA.ObjectToCharSequence(mostCurrent._playerlist.Get((int) (_i-1))));
mostCurrent._txtplayerselect.setText(BA.ObjectToCharSequence(mostCurrent._lblplayerselect.getText()));
 };
_cs.Append(BA.ObjectToCharSequence(mostCurrent._playerlist.Get((int) (_i-1))));
_cs.Append(BA.ObjectToCharSequence("\n"));
_cs.PopAll();
 };
 }
};
// The label is sized to its text and placed inside scrollview2's panel, with the same detach and
// re-add steps as the hand list.
mostCurrent._lblscrollplayer.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lblscrollplayer.setHeight(_su.MeasureMultilineTextHeight((TextView)(mostCurrent._lblscrollplayer.getObject()),BA.ObjectToCharSequence(mostCurrent._lblscrollplayer.getText())));
mostCurrent._lblscrollplayer.RemoveViewFromParent();
mostCurrent._scrollview2.getPanel().setHeight(mostCurrent._lblscrollplayer.getHeight());
mostCurrent._scrollview2.getPanel().AddView((View)(mostCurrent._lblscrollplayer.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mostCurrent._lblscrollplayer.getWidth(),mostCurrent._lblscrollplayer.getHeight());
mostCurrent._scrollview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once per process, so these values survive when the screen is recreated.
 */
public static String _process_globals() throws Exception{
_mysave = false;
_filestring = "";
_playerstring = "";
_statname = "";
_remplayername = "";
_access = new Accessibility();
_tootdirect = false;
_uzibuy = false;
_colorsdirect = false;
_tootdone = false;
_openfile = false;
_paneltag = (int) (0);
_tagg = (int) (0);
_mtag = (int) (0);
_ptag = (int) (0);
_save_ui_return = (int) (0);
_savep1p2 = "";
return "";
}
/**
 * Switches between computer play (tag 1) and pass-and-play (tag 2), updating seat two, the
 * show-computer box and the skill radios.
 */
public static String _rbcomppass_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _butt = null;
int _n = 0;
_butt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_butt = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_n = 0;
_n = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_butt.getTag()));
// Computer play puts "Herzog" in seat two and re-enables the computer-only controls.
if (_n==1) { 
mostCurrent._main._passplay /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._playertwo /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._player2 /*String*/  = "Herzog";
mostCurrent._compshowbox.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// main._passplay is set before _skillsetonetwo runs because that method reads it to decide whether
// to check or clear the radios.
_skillsetonetwo();
mostCurrent._rbsk1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbsk2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rbsk3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Pass-and-play renames seat two, clears and disables the show-computer box, and clears and
// disables the skill radios.
if (_n==2) { 
mostCurrent._main._passplay /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._player2 /*String*/  = "Pass Player Two";
mostCurrent._compshowbox.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._compshowbox.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_skillsetonetwo();
mostCurrent._rbsk1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The joker count is the tag of the radio that changed.
 */
public static String _rbjk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _butt = null;
_butt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_butt = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._crunch._jokers /*int*/  = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_butt.getTag()));
return "";
}
/**
 * The skill level is the tag of the radio that changed.
 */
public static String _rbsk_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _butt = null;
_butt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_butt = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._crunch._skill /*int*/  = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_butt.getTag()));
return "";
}
/**
 * Stores the sort choice for whoever's turn it is and re-sorts that player's hand through
 * crunch._sorthand.
 */
public static String _rbsoart_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.RadioButtonWrapper _btn = null;
_btn = new CompoundButtonWrapper.RadioButtonWrapper();
_btn = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._main._herzturn /*boolean*/ ) { 
mostCurrent._main._compsort /*int*/  = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._crunch._sorthand(mostCurrent.activityBA,mostCurrent._main._comphand /*anywheresoftware.b4a.objects.collections.List*/ ,mostCurrent._main._compsort /*int*/ );
 }else {
mostCurrent._main._livesort /*int*/  = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag()));
mostCurrent._crunch._sorthand(mostCurrent.activityBA,mostCurrent._main._livehand /*anywheresoftware.b4a.objects.collections.List*/ ,mostCurrent._main._livesort /*int*/ );
 };
return "";
}
/**
 * Starts the purchase state machine at once and returns a wrapper so the caller can Wait For its
 * "complete" event.
 */
public static Common.ResumableSubWrapper _registerme() throws Exception{
ResumableSub_RegisterMe rsub = new ResumableSub_RegisterMe(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Purchase state machine: connect to billing, query the product named by starter._purchase_id,
 * launch the billing flow, and report. Any failed step falls through the closing states to the
 * error toast.
 */
public static class ResumableSub_RegisterMe extends BA.ResumableSub {
public ResumableSub_RegisterMe(b4a.gozreh.uzi parent) {
this.parent = parent;
}
b4a.gozreh.uzi parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("317694721","Buying The Game",0);
// Waits for billing_connected; the result arrives in state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, mostCurrent._starter._billing.ConnectIfNeeded(processBA));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

// A failed connection skips to state 12 and its error toast.
case 1:
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Asks for the in-app product details of the single purchase id and waits for
// billing_skuquerycompleted.
_sf = mostCurrent._starter._billing.QuerySkuDetails(processBA,"inapp",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._starter._purchase_id}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 14;
return;
case 14:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
this.state = 11;
// The flow is launched only when the query succeeded and returned exactly one product.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The returned list holds billing-library ProductDetails objects, wrapped here so they can be
// passed to LaunchBillingFlow.
_result = mostCurrent._starter._billing.LaunchBillingFlow(processBA,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0)))));
 if (true) break;

case 7:
this.state = 10;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

// A successful launch hides the buy button, marks the purchase as underway and returns before the
// error toast.
case 9:
this.state = 10;
_uzibuy_hide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Billing Process Started"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._purchaseunderway /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, "");
return;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 12;
;
 if (true) break;

// Every unsuccessful path ends here with an error toast and an empty result.
case 12:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, "");
return;

            }
        }
    }
}
/**
 * Walks a view tree recursively and multiplies the text size of every TextView, which includes
 * buttons and edit fields, and every spinner by 1.1 divided by the user font scale. For example,
 * size 20 at scale 1.0 becomes 22, and at scale 1.1 stays 20. Each call compounds, so it runs once
 * per freshly loaded layout.
 */
public static String _resetuserfontscale(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sp = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_i = 0;
{
final int limit = (int) (_pnl.getSize()-1);
for (_i = 0; _i <= limit; _i++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.Get(_i)));
// Containers are walked before their children are resized, so nested panels are reached at any
// depth.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 }else 
{ 
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
_lbl.setTextSize((float) (_lbl.getTextSize()*1.1/(double)anywheresoftware.b4a.objects.Accessibility.GetUserFontScale()));
 }else 
{ 
if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sp = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_sp.setTextSize((float) (_sp.getTextSize()*1.1/(double)anywheresoftware.b4a.objects.Accessibility.GetUserFontScale()));
};};
 }
 }
};
return "";
}
public static String _reshowpanel() throws Exception{
// Every main panel and both message panels are hidden first, then only the one named by _paneltag
// is shown.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_paneltag==0) { 
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// The hand and player panels rerun their setup so button states match the current game.
if (_paneltag==2) { 
_panel2setup();};
if (_paneltag==3) { 
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_paneltag==4) { 
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_paneltag==5) { 
_panel5setup();};
if (_paneltag==6) { 
mostCurrent._panel6.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (_paneltag==7) { 
mostCurrent._msgpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// The seat question is rebuilt from _savep1p2, since the label text comes from the freshly loaded
// layout.
if (_paneltag==8) { 
mostCurrent._lblmsgplay12.setText(BA.ObjectToCharSequence("Do You Want "+_savep1p2+mostCurrent._lblmsgplay12.getText()));
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Statistics, the reset question and the remove question are rebuilt by the same methods that
// first showed them.
if (_paneltag==9) { 
_drawstats();};
if (_paneltag==10) { 
_btnreset_click();};
if (_paneltag==11) { 
_playerdelete();};
return "";
}
/**
 * Shows panel 4 for the current hand action. Delete and open mode show a read-only label with a
 * prompt and a list without highlight; save shows an editable name and a highlighted list.
 */
public static String _save_select() throws Exception{
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_paneltag = (int) (4);
anywheresoftware.b4a.keywords.Common.LogImpl("314876678","@ Save_Select",0);
anywheresoftware.b4a.keywords.Common.LogImpl("314876679","HandName = "+mostCurrent._main._handname,0);
anywheresoftware.b4a.keywords.Common.LogImpl("314876680"," ",0);
// Captions come from _d_lbls by _tagg; for example, Open in open mode shows "Select File to Open"
// with the button "Open".
if (_tagg==3 || _openfile) { 
mostCurrent._txtfileselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblfileselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
// With no saved hands the label says so instead of showing a prompt.
if (mostCurrent._handlist.getSize()>0) { 
mostCurrent._lblfileselect.setText(BA.ObjectToCharSequence(_d_lbls[(int) (1)][_tagg]));
 }else {
mostCurrent._lblfileselect.setText(BA.ObjectToCharSequence("File List is Empty"));
 };
mostCurrent._btngo.setText(BA.ObjectToCharSequence(_d_lbls[(int) (0)][_tagg]));
 }else {
// In save mode the field shows the current hand's name, or the save prompt when there is none.
mostCurrent._txtfileselect.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblfileselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btngo.setText(BA.ObjectToCharSequence(_d_lbls[(int) (0)][(int) (0)]));
if ((mostCurrent._main._handname /*String*/ ).equals("")) { 
mostCurrent._txtfileselect.setText(BA.ObjectToCharSequence(_d_lbls[(int) (1)][(int) (0)]));
 }else {
mostCurrent._txtfileselect.setText(BA.ObjectToCharSequence(mostCurrent._main._handname /*String*/ ));
 };
 };
// Go is disabled here and comes back on when a non-empty name reaches txtfileselect.
mostCurrent._btngo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Delete, and Open once in open mode, use the list without highlight; other cases highlight the
// current hand.
if (_tagg==3 || (_tagg==2 && _openfile)) { 
_clearedscroll();
 }else {
_loadscroll();
 };
return "";
}
/**
 * Stores the slider value as the dealing wait in milliseconds and updates the caption.
 */
public static String _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._main._waittime /*int*/  = _value;
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("Dealing Speed = "+BA.NumberToString(((double)(mostCurrent._main._waittime /*int*/ ))/(double)1000)+" Seconds"));
return "";
}
/**
 * Flips crunch._scorelists each time the box changes, so the box shows the opposite of the flag.
 */
public static String _sixbox_checkedchange(boolean _checked) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._crunch._scorelists /*boolean*/ )) { 
mostCurrent._crunch._scorelists /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;}
else {
mostCurrent._crunch._scorelists /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * In computer play the skill radio matching crunch._skill is checked; in pass-and-play all three
 * are cleared.
 */
public static String _skillsetonetwo() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._main._passplay /*boolean*/ )) { 
if (mostCurrent._crunch._skill /*int*/ ==1) { 
mostCurrent._rbsk1.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._crunch._skill /*int*/ ==2) { 
mostCurrent._rbsk2.setChecked(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._crunch._skill /*int*/ ==3) { 
mostCurrent._rbsk3.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 }else {
mostCurrent._rbsk1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rbsk3.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * In save mode only, gaining focus while the save prompt is shown clears it and shows the list
 * without highlight; losing focus hides the keyboard.
 */
public static String _txtfileselect_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("315663106","Focus Changed",0);
if (anywheresoftware.b4a.keywords.Common.Not(_tagg==3 || _openfile)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("315663109","FileSelect Cleared",0);
if (_hasfocus) { 
// The literal matches the save prompt in _d_lbls, so only that prompt is cleared and a real name
// is kept.
if (mostCurrent._txtfileselect.getText().equals("Enter Filename to Save")) { 
mostCurrent._txtfileselect.setText(BA.ObjectToCharSequence(""));
_clearedscroll();
mostCurrent._btngo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_kbclose();
 };
 };
return "";
}
/**
 * Go is enabled only for a non-empty name.
 */
public static String _txtfileselect_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txtfileselect.getText().equals("")) { 
mostCurrent._btngo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btngo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// A name longer than 26 characters empties the field; for example, typing the 27th character
// clears it.
if (mostCurrent._txtfileselect.getText().length()>26) { 
mostCurrent._txtfileselect.setText(BA.ObjectToCharSequence(""));}
else {
mostCurrent._txtfileselect.getText();};
return "";
}
/**
 * Focus clears the field and rebuilds the list, which drops any name copied in from a highlight;
 * losing focus hides the keyboard.
 */
public static String _txtplayerselect_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
mostCurrent._txtplayerselect.setText(BA.ObjectToCharSequence(""));
_playerscroll();
mostCurrent._btngo6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_kbclose();
 };
return "";
}
/**
 * Go is enabled only for text that is neither empty nor the add prompt.
 */
public static String _txtplayerselect_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._txtplayerselect.getText().equals("") || mostCurrent._txtplayerselect.getText().equals("Enter a New Player Name")) { 
mostCurrent._btngo6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btngo6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// A name longer than 23 characters empties the field.
if (mostCurrent._txtplayerselect.getText().length()>23) { 
mostCurrent._txtplayerselect.setText(BA.ObjectToCharSequence(""));}
else {
mostCurrent._txtfileselect.getText();};
return "";
}
/**
 * Removes the buy button from the menu and moves the return button toward the middle.
 */
public static String _uzibuy_hide() throws Exception{
mostCurrent._btnbuy.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnbuy.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The left edge is panel width / 2 minus btnbuy's width / 2; for example, 400 and 120 give 140.
mostCurrent._btnreturn.setLeft((int) (mostCurrent._panel1.getWidth()/(double)2-mostCurrent._btnbuy.getWidth()/(double)2));
return "";
}
// event targets for the Wait For calls above
public static void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetails) throws Exception{
}
public static void _complete(String _result) throws Exception{
}
public static String _lblplayerselect_click() throws Exception{
return "";
}
public static String _lblscrollplayer_click() throws Exception{
return "";
}
public static String _scrollview2_scrollchanged(int _position) throws Exception{
return "";
}
}
