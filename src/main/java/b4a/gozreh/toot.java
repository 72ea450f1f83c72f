/*
 * Runs a step-by-step tutorial of the card game, or a help page of rules and scores, as a
 * full-screen activity whose lifecycle calls are passed to event subs through a process-wide BA.
 * onCreate builds the root layout and polls until it has a size. Only then are the globals made
 * and activity_create raised, which loads the "toot" layout, sizes the hexes, fills the position
 * tables and shows either help or step 0. _step is the shared static state: the Next button moves
 * it through _steps, _showstep sets the texts for it, and _drawboard repaints the four panels with
 * that step's highlights. Ending the tutorial, by the last Next, by No, or by a touch on the help
 * page, clears the flags in uzi and main and finishes the activity; a finishing pause clears them
 * too.
 */
package b4a.gozreh;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class toot extends Activity implements B4AActivity{
	/**
	 * The instance whose events are live. onCreate and onResume set it, onPause clears it unless
	 * dontPause is set, and every static sub below reaches its views through it.
	 */
	public static toot mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. onCreate resets it, so each new instance
	 * waits for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that create
	 * receives it as FirstTime.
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
     * Held weakly so a remembered instance can still be collected. onPause sets it for a
     * non-finishing instance and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * null until the first key press, then caches whether an activity_keypress sub exists, so the
     * lookup runs once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public b4a.example.dateutils _dateutils = null;
public b4a.gozreh.main _main = null;
public b4a.gozreh.dr2 _dr2 = null;
public b4a.gozreh.starter _starter = null;
public b4a.gozreh.crunch _crunch = null;
public b4a.gozreh.cv _cv = null;
public b4a.gozreh.uzi _uzi = null;
public b4a.gozreh.colors _colors = null;
public b4a.gozreh.xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_h = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_f = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_d = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_p = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlyesno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnmsgno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblprompt1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblprompt2p5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlrotprompt = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnrotprompt = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlhelpmain2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblhelpstart = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_f = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_h = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_p = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_d = null;
/**
 * Index into _steps of the step on screen, from 0 to _steps.length-1; Next raises it, and
 * _showstep and _drawboard read it.
 */
public static int _step = 0;
public static String[][] _steps = null;
/**
 * Board hex radius in pixels, 25 dip converted for the screen; _cellx, _celly and all board
 * drawing use it.
 */
public static float _radius = 0f;
public static float _handradius = 0f;
/**
 * Ten x,y rows of card centres on the p panel, filled by _loadhandxy in activity_create;
 * _drawboard uses only rows 0 to 4, one per _tuthand entry.
 */
public static float[][] _tpilgxy = null;
/**
 * Ten x,y rows of centres on the h panel, filled like _tpilgxy; _drawboard draws all ten.
 */
public static float[][] _therzxy = null;
/**
 * Two floats handed to both _loadhandxy calls; nothing in this class reads them afterwards.
 */
public static float[] _tmargoffset = null;
/**
 * Card indices into main._bmpup for the tutorial hand. The 7 at index 0 is also the card drawn at
 * board cell (4,4) from step 3, which is why the hand loop then starts at 1.
 */
public static int[] _tuthand = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process and keeps its subs and device scale. A later
		// create only finishes any older instance still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.gozreh", "b4a.gozreh.toot");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (toot).");
				previous.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        // The result of this hook is not used.
        processBA.runHook("oncreate", this, null);
        // full screen without a title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The old activity BA is dropped, so nothing reaches a previous instance's views before
        // afterFirstLayout makes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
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
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Runs once per instance, from WaitForLayout. It builds the activity BA, the globals and the
	 * wrappers, then raises create and resume in that order. The first check drops an instance
	 * that was replaced during the 5 ms polling.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.gozreh", "b4a.gozreh.toot");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.gozreh.toot", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create runs.
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (toot) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first create in the process, so the sub can tell a first
        // start from a re-creation.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so the check is repeated before
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (toot) Resume **");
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
	 * Items are collected before the menu exists; onCreateOptionsMenu adds them in the order they
	 * arrived.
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
            // The home button is enabled only when a sub handles its click. Where getActionBar or
            // ActionBar cannot be found, the reflection throws, and the exception is only printed.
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
		// With no hook and no items, false tells the platform not to show a menu.
		if (menuItems == null)
			return false;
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
        // The action bar home button arrives with the id android.R.id.home and becomes
        // activity_actionbarhomeclick; other items go on to the platform.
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
        // Whatever the hook does, the menu is shown (true).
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
       // The event is raised only when a sub handles it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Each menu item gets its own listener holding its lowercased event name. A click raises
	 * name_click with the item's title as sender, and always reports the click as handled.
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

	/**
	 * Returns the activity class, so callers can name it without an instance.
	 */
	public static Class<?> getObject() {
		return toot.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, Back is consumed at once and the handler is posted to run
			// afterwards.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				// run takes no arguments, so the key code travels on the runnable.
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back below API 18, run the sub at once so that its result
				// decides whether the platform also gets the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Used by both the posted and the direct path, so both read the result of activity_keypress
	 * the same way.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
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
            // false lets onKeyDown pass the key on to the platform; on the posted path the result
            // is dropped.
            return false;
		}
	}

    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
        // _activity is null when the first layout never completed, so no create was raised and
        // there is nothing to pause.
        if (_activity == null)
            return;
        // A replaced instance that pauses late must not raise events for the new one.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // When dontPause is set, the pause event is still raised, but the activity is not marked
        // paused and stays current.
        if (!dontPause)
            BA.LogInfo("** Activity (toot) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (toot) Pause event (activity is not paused). **");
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
		// Any destroyed instance clears the reference, whichever instance it held.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the message is posted, so ResumeMessage can compare its
        // activity against it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, when afterFirstLayout raises
        // activity_resume itself; only later resumes post the event.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds its activity weakly, so a pending message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            toot current = mostCurrent;
			// The resume event is skipped if another instance became current before this message
			// ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (toot) Resume **");
            // This is checked again because the call to setActivityPaused above can change the
            // current instance.
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The BA gets the result before the hook runs; the hook is given the two codes but not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals sub, _globals below, which makes fresh view and canvas wrappers on
	 * mostCurrent.
	 */
	private static void initializeGlobals() {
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
        try {
	        // Process globals live in the main class and are reached by reflection. Any failure is
	        // rethrown and stops the create.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * LoadLayout must come first: it binds the wrappers made by _globals to views, and the canvases
 * and panel sizes below need those views.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("toot",mostCurrent.activityBA);
mostCurrent._cvsgraphs_f.Initialize(mostCurrent._pnlgraphs_f);
mostCurrent._cvsgraphs_p.Initialize(mostCurrent._pnlgraphs_p);
mostCurrent._cvsgraphs_h.Initialize(mostCurrent._pnlgraphs_h);
mostCurrent._cvsgraphs_d.Initialize(mostCurrent._pnlgraphs_d);
_radius = (float) (Common.DipToCurrent((int) (25)));
// Example: at density 1 with a p panel 400 px wide, _radius is 25 and _handradius is min(25,
// (400-20)/15.5) = min(25, 24.5) = 24.5.
_handradius = (float) (Math.min(_radius,(mostCurrent._pnlgraphs_p.getWidth()-Common.DipToCurrent((int) (20)))/(double)15.5));
// _loadhandxy fills _tpilgxy from the p panel's size and the h call below fills _therzxy; the
// fifth argument differs between the two calls, 1 here and 0 below.
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_tpilgxy,mostCurrent._pnlgraphs_p.getWidth(),mostCurrent._pnlgraphs_p.getHeight(),(int) (1),_handradius,Common.True,_tmargoffset);
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_therzxy,mostCurrent._pnlgraphs_h.getWidth(),mostCurrent._pnlgraphs_h.getHeight(),(int) (0),_handradius,Common.True,_tmargoffset);
// In help mode _showstep is not called, so the step texts and panels are not drawn and _step keeps
// its value.
if (mostCurrent._main._helpdirect) { 
_showhelp();}
else {
_step = (int) (0);
_showstep();
 };
// Help and the tutorial are laid out for a device held upright.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._pnlrotprompt.setVisible(Common.True);};
return "";
}
/**
 * UserClosed is true when the activity is finishing, so leaving with Back clears the flags just as
 * the End paths do.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_clearflags();};
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _btnmsgno_click() throws Exception{
_endtoot();
return "";
}
/**
 * Example with six steps: a click at _step 2 shows step 3, while a click at _step 5, where the
 * button reads Done, ends the tutorial.
 */
public static String _btnmsgyes_click() throws Exception{
if (_step==_steps.length-1) { 
_endtoot();
if (true) return "";
 };
_step = (int) (_step+1);
_showstep();
return "";
}
public static String _btnrotprompt_click() throws Exception{
mostCurrent._pnlrotprompt.setVisible(Common.False);
return "";
}
/**
 * Columns are 1.5 radii apart, moved left by half a radius. Example: radius 25 and column 2 give
 * 1.5*25*2 - 12.5 = 62.5.
 */
public static float _cellx(int _i) throws Exception{
return (float) (1.5*_radius*_i-0.5*_radius);
}
/**
 * Rows are 2*0.866 radii apart, about √3 radii, and even columns are raised by 0.866 radius.
 * Example with radius 25: cell (2,4) gives (8-1)*21.65 = 151.55 and cell (3,4) gives 8*21.65 =
 * 173.2. For column 0, Java's -1 % 2 is -1, so that column moves down instead of up.
 */
public static float _celly(int _i,int _j) throws Exception{
return (float) ((_j*2-(_i-1)%2)*0.866*_radius);
}
/**
 * Called both from _endtoot and from a finishing pause, so it can run twice in a row; it only
 * assigns fixed values.
 */
public static String _clearflags() throws Exception{
mostCurrent._uzi._tootdone = Common.True;
mostCurrent._uzi._tootdirect = Common.False;
mostCurrent._main._helpdirect = Common.False;
return "";
}
public static String _drawboard() throws Exception{
// A small position: five and six of clubs in a run, the five of diamonds beside the five of clubs,
// and after step 3 the seven of clubs that makes the run a 3 Card Set.
int _a = 0;
int[][] _cells = null;
// Each row is column, row and card index into main._bmpup; row 3 is the card placed in step 3.
_cells = new int[][]{{2,4,5},{3,4,6},{1,4,18},{4,4,7}};
// Every panel is erased and fully redrawn on each step, so no highlight from an earlier step
// remains.
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,mostCurrent._pnlgraphs_f.getWidth(),mostCurrent._pnlgraphs_f.getHeight(),mostCurrent._main._f_clr);
mostCurrent._dr2._griddraw(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,(float) (0),(float) (0),(float) (mostCurrent._pnlgraphs_f.getWidth()),(float) (mostCurrent._pnlgraphs_f.getHeight()),(float) (1),_radius,mostCurrent._main._lfld_clr,(int) (2),(int) (0));
// Rows 0 to 2 are drawn at every step, row 3 only from step 3 on.
for (_a = 0; _a <= (_step>=3 ? 3 : 2); _a++) {
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,mostCurrent._main._bmpup[_cells[_a][2]],_cellx(_cells[_a][0]),_celly(_cells[_a][0],_cells[_a][1]),_radius,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
// At step 3, stars mark rows 0, 1 and 3, every drawn cell except row 2.
if (_step==3 && _a!=2) { 
mostCurrent._dr2._drawstar(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(_cells[_a][0]),_celly(_cells[_a][0],_cells[_a][1]),(float) (_radius/(double)12),(int) (0xffffd700),(int) (1));};
 }
// At step 2 the target cell (4,4) is outlined; row 3 fills that cell from the next step on.
if (_step==2) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_cellx(4),_celly(4,4),_radius,(int) (0),mostCurrent._main._burg_clr,Common.DipToCurrent((int) (3)));};
mostCurrent._cvsgraphs_f.Invalidate();
// the player's hand, the computer's face down, and the discard pile
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,mostCurrent._pnlgraphs_p.getWidth(),mostCurrent._pnlgraphs_p.getHeight(),mostCurrent._main._p_clr);
// From step 3 the loop starts at 1, leaving hand position 0 empty because that card is on the
// board.
for (_a = (_step>=3 ? 1 : 0); _a <= (int) (_tuthand.length-1); _a++) {
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,mostCurrent._main._bmpup[_tuthand[_a]],_tpilgxy[_a][(int) (0)],_tpilgxy[_a][(int) (1)],_handradius,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
 }
// At steps 1 and 2 the card at hand position 0, the one about to be played, is outlined.
if (_step==1 || _step==2) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_tpilgxy[(int) (0)][(int) (0)],_tpilgxy[(int) (0)][(int) (1)],_handradius,(int) (0),mostCurrent._main._burg_clr,Common.DipToCurrent((int) (3)));};
mostCurrent._cvsgraphs_p.Invalidate();
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,mostCurrent._pnlgraphs_h.getWidth(),mostCurrent._pnlgraphs_h.getHeight(),mostCurrent._main._h_clr);
for (_a = 0; _a <= 9; _a++) {
// All ten hexes of the h panel get the same fill; only at step 5 is their outline in the highlight
// colour.
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_therzxy[_a][(int) (0)],_therzxy[_a][(int) (1)],_handradius,mostCurrent._main._z_clr,(_step==5 ? mostCurrent._main._burg_clr : mostCurrent._main._black_clr),(int) (mostCurrent._main._brd1));
 }
mostCurrent._cvsgraphs_h.Invalidate();
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,mostCurrent._pnlgraphs_d.getWidth(),mostCurrent._pnlgraphs_d.getHeight(),mostCurrent._main._d_clr);
// The discard panel shows card index 40 at 1.5 hand radii from the left, centred vertically; step
// 4 outlines it.
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,mostCurrent._main._bmpup[(int) (40)],(float) (_handradius*1.5),(float) (mostCurrent._pnlgraphs_d.getHeight()/(double)2),_handradius,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
if (_step==4) { 
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,(float) (_handradius*1.5),(float) (mostCurrent._pnlgraphs_d.getHeight()/(double)2),_handradius,(int) (0),mostCurrent._main._burg_clr,Common.DipToCurrent((int) (3)));};
mostCurrent._cvsgraphs_d.Invalidate();
return "";
}
public static String _endtoot() throws Exception{
// back to main's hand as it was
_clearflags();
mostCurrent._activity.Finish();
return "";
}
/**
 * Fresh wrappers for this instance; LoadLayout in _activity_create binds them to views, and the
 * canvases are initialized only there, after the layout is loaded.
 */
public static String _globals() throws Exception{
mostCurrent._pnlgraphs_h = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_f = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlyesno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnmsgno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblprompt1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblprompt2p5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlrotprompt = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnrotprompt = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlhelpmain2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblhelpstart = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cvsgraphs_f = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_h = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_p = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_d = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
/**
 * On the help page a touch anywhere on the panel ends the activity.
 */
public static String _pnlhelpmain2_click() throws Exception{
_endtoot();
return "";
}
/**
 * Static tutorial data; the two position tables start at zero and are filled per instance in
 * _activity_create.
 */
public static String _process_globals() throws Exception{
_step = (int) (0);
// Each step of one turn: the instruction, the detail under it.
_steps = new String[][]{{"The board is in the middle. Your hand is at the bottom, the other hand at the top.","The discard pile is beside the buttons. Next goes on, End closes the tutorial."},{"Choose a card: touch it in your hand.","Here the seven of clubs is chosen."},{"Place it: touch an empty cell beside cards it matches.","Each card it touches must have the same rank, or the next rank of the same suit. Jokers match any card."},{"It scores: five, six and seven of clubs make a 3 Card Set, 5 points.","The stars show the cards that scored. Help lists every kind of score."},{"Or discard: with a card chosen, touch the discard pile.","Touch the top discard instead to choose it, then place it on the board."},{"Then the other player moves.","Undo takes back your last move, and Hint suggests one."}};
_tpilgxy = new float[(int) (10)][(int) (2)];
_therzxy = new float[(int) (10)][(int) (2)];
_tmargoffset = new float[(int) (2)];
// Five entries, so _drawboard uses _tpilgxy rows 0 to 4.
_tuthand = new int[]{7,31,48,26,53};
return "";
}
public static String _showhelp() throws Exception{
// The rules, and the points of each kind of score as crunch records them. crunch's table of the
// side to move is put back afterwards.
String _text = "";
String[][] _table = null;
String[][] _kept = null;
int _count = 0;
int _n = 0;
// The table is chosen by main._herzturn, and its first eight rows are cloned because the nine
// _scoretable calls below may overwrite them; the table must have at least eight rows, or this
// loop throws.
_table = mostCurrent._main._herzturn ? mostCurrent._crunch._scoretypeherz : mostCurrent._crunch._scoretypepilg;
_kept = new String[(int) (8)][];
for (_n = 0; _n <= 7; _n++) {
_kept[_n] = _table[_n].clone();
 }
_count = mostCurrent._crunch._scoretypecount;
_text = "Each turn, place a card from your hand or the top discard on the board, or discard a card. A card goes beside cards on the board, and every card it touches must match it: the same rank, or the rank next to it in the same suit (king and ace are next to each other). Jokers match any card. From the second card on, one cell in three is blocked. A card played from your hand is replaced from the deck. The hand ends when a hand is empty; the higher total wins."+Common.CRLF+Common.CRLF+"Scores:"+Common.CRLF;
// Nine kinds, n = 0 to 8. Each line is read from row 0 of the same table right after
// _scoretable(n), so the text depends on what those two calls leave there.
for (_n = 0; _n <= 8; _n++) {
mostCurrent._crunch._clearscoretable(mostCurrent.activityBA);
mostCurrent._crunch._scoretable(mostCurrent.activityBA,_n);
_text = _text+_table[(int) (0)][(int) (0)]+"  "+_table[(int) (0)][(int) (1)]+Common.CRLF;
 }
// The cloned rows go back in place of whatever the calls left, and the count is restored next, so
// crunch's state matches what it was before help.
for (_n = 0; _n <= 7; _n++) {
_table[_n] = _kept[_n];
 }
mostCurrent._crunch._scoretypecount = _count;
mostCurrent._lblhelpstart.setText(BA.ObjectToCharSequence(_text+Common.CRLF+"Touch to return to the game."));
mostCurrent._pnlhelpmain2.setVisible(Common.True);
return "";
}
/**
 * Example: _step 0 with six steps sets "Step 1 of 6" and Next, while _step 5 sets "Step 6 of 6"
 * and Done. The redraw runs last, after the texts are set.
 */
public static String _showstep() throws Exception{
mostCurrent._lblprompt1.setText(BA.ObjectToCharSequence(_steps[_step][(int) (0)]));
mostCurrent._lblprompt2p5.setText(BA.ObjectToCharSequence(_steps[_step][(int) (1)]));
mostCurrent._label1.setText(BA.ObjectToCharSequence("Step "+BA.NumberToString(_step+1)+" of "+BA.NumberToString(_steps.length)));
mostCurrent._btnmsgyes.setText(BA.ObjectToCharSequence(_step==_steps.length-1 ? "Done" : "Next"));
_drawboard();
return "";
}
}
