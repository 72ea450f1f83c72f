/*
 * Runs a color-picker screen that previews a hex-grid game board and saves the chosen colors into
 * main's color fields. Creation waits in WaitForLayout until the layout has a size, then
 * afterFirstLayout runs the globals setup and raises activity_create, which loads the "Colors"
 * layout, sizes the hexes in _activity_create and places every piece in _size_up. A radio button's
 * tag picks which of six static colors a palette touch replaces, and each pick redraws the
 * matching preview. The colors and _keepcolors are static, so they survive a rotation, and the
 * save/cancel and defaults dialogs end in _savecolors, _restoredefaults or finish().
 */
package b4a.gozreh;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that forwards its lifecycle, menu, key and permission callbacks to processBA
 * events, while the static underscore methods hold the screen's logic and reach views through
 * mostCurrent.
 */
public class colors extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and read by every static handler below.
	 */
	public static colors mostCurrent;
	/**
	 * When true, onPause still raises activity_pause but keeps processBA unpaused and keeps
	 * mostCurrent.
	 */
	public static boolean dontPause;
	/**
	 * Becomes true once the layout has a non-zero width, which stops WaitForLayout from posting
	 * itself again; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed as FirstTime to
	 * _activity_create.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process: created by the first onCreate and reused by later instances, so events
	 * raised from any instance go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    	public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public b4a.gozreh.main _main = null;
public b4a.gozreh.dr2 _dr2 = null;
public b4a.gozreh.starter _starter = null;
public b4a.gozreh.crunch _crunch = null;
public b4a.gozreh.cv _cv = null;
public b4a.gozreh.uzi _uzi = null;
public b4a.gozreh.toot _toot = null;
public b4a.gozreh.xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button4 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _button5 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _label2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_d = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_f = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_h = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlgraphs_p = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbuttonpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcardpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcards = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblcell = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbldefaults = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblscores = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpalette = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbbuttonpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbbuttons = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcardpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcards = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbcell = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbdefaults = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbfield = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _rbscores = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_f = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_h = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_p = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraphs_d = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmpcardx = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppalette = null;
public anywheresoftware.b4a.objects.collections.List _phand = null;
public anywheresoftware.b4a.objects.collections.List _fieldcards = null;
public anywheresoftware.b4a.objects.Accessibility _access = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _msgselect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnrestoreyes = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnrestoreno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblrestoreyesno = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnsavepalette = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btncancel = null;
/**
 * Tag of the last checked radio button; _pnlpalette_touch uses it to choose which color a touch
 * replaces.
 */
public static int _colorchoice = 0;
/**
 * The six preview colors as ints; filled from main by _startcolors, by palette touches or by
 * _restoredefaults, and copied back to main only by _savecolors.
 */
public static int _clr_field = 0;
public static int _clr_cell = 0;
public static int _clr_cards = 0;
public static int _clr_buttons = 0;
public static int _clr_cardpanel = 0;
public static int _clr_buttonpanel = 0;
/**
 * True after a pause that was not a user close, so the next _size_up keeps the current colors
 * instead of reloading main's.
 */
public static boolean _keepcolors = false;
/**
 * Pixel heights and widths of the four drawing panels, captured in _size_up and passed to the
 * erase and placement calls.
 */
public static int _h_hite = 0;
public static int _h_width = 0;
public static int _f_hite = 0;
public static int _f_width = 0;
public static int _p_hite = 0;
public static int _p_width = 0;
public static int _d_hite = 0;
public static int _d_width = 0;
/**
 * Derived from _radius in _activity_create and used only to offset the grid origin _x1/_y1 in
 * _size_up.
 */
public static float _master_x = 0f;
public static float _master_y = 0f;
/**
 * _radius sizes the field grid hexes, _mrad is _radius times cos 30°, and _handradius sizes the
 * pieces in the hands and the discard spot.
 */
public static float _radius = 0f;
public static float _mrad = 0f;
public static float _handradius = 0f;
/**
 * Coordinate tables of rows [x, y]: ten rows each for the two hands and one for the discard,
 * filled by the _loadhandxy and _loaddiscxy calls in _size_up.
 */
public static float[][] _tpilgxy = null;
public static float[][] _therzxy = null;
public static float[][] _tdiscxy = null;
public static float[] _tmargoffset = null;
public static boolean _portrait = false;
/**
 * Field grid bounds handed to _griddraw; _x2/_y2 are the field panel size and _x1/_y1 the
 * centering origin.
 */
public static float _x1 = 0f;
public static float _y1 = 0f;
public static float _x2 = 0f;
public static float _y2 = 0f;
/**
 * Hex columns and rows that fit in the field panel, computed in _size_up.
 */
public static int _i_max = 0;
public static int _j_max = 0;
public static float _dev_scale = 0f;
 
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
	  mostCurrent = this; 
      // The first instance in the process builds processBA and sets the device scale; a later
      // instance instead finishes an earlier one still kept in previousOne.
      if (processBA == null) {
		  processBA = new BA(this.getApplicationContext(), null, null, "b4a.gozreh", "b4a.gozreh.colors");
		  processBA.loadHtSubs(this.getClass());
	      float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	      BALayout.setDeviceScale(deviceScale);
      }
      else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
           BA.LogInfo("Killing previous instance (colors).");
		   p.finish();
		}
      }
      // The process stays marked paused until afterFirstLayout or a ResumeMessage clears the flag
      // once the views exist.
      processBA.setActivityPaused(true);
      processBA.runHook("oncreate", this, null);
      // Window features have to be requested before setContentView, so the title and fullscreen
      // settings come before the layout is set.
      if (!includeTitle) {
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
      }
      if (fullScreen) {
    	  getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    			  android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
        // Drops the link to any earlier activity BA; afterFirstLayout stores a weak link to this
        // instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout polls again for this instance's layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

  }
 /**
  * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
  * measured size and runs afterFirstLayout once.
  */
 static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// mostCurrent is null if the activity paused before the layout was measured, which ends
		// the polling.
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout to its measured pixels so the panel sizes read in _activity_create and
		// _size_up are stable.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance has replaced this one, so its create must not run.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "b4a.gozreh", "b4a.gozreh.colors");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view id numbering for the views the layout load creates.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "b4a.gozreh.colors", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are set up first through main, then _globals replaces this activity's view
    // wrappers, before activity_create loads the layout into them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (colors) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// The create handler may have finished this instance or let another one take over, in which
	// case no resume is raised.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (colors) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists only from API 11, so it is called through reflection, and a
    // failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set through reflection because the
				        // method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click raises the item's event name in lower case plus "_click", with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick, and any other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return colors.class;
	}
    /**
     * Cached answers to whether the key handlers exist; null means not checked yet, and the first
     * key event fills them.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
			else {
				Boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
				if (res == null || res == true)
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
		 * A true or null result means handled; a false result for Back finishes the activity, and
		 * false for any other key lets the system handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 	
	public void onPause() {
		super.onPause();
        // Skips the pause if create has not finished (_activity is still null) or another instance
        // is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (colors) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (colors) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance kept alive is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume after create is raised by afterFirstLayout, so a ResumeMessage is
        // posted only once activityBA exists.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			colors current = mostCurrent;
			if (current == null || current != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (colors) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA, then to the onactivityresult hook with only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets this screen's views and
		// geometry.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one
            // activity_permissionresult event is raised per permission, carrying its name and
            // whether it was granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Looks up the main class of this package by name and runs its
                // initializeProcessGlobals; any failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Loads the layout, binds a canvas to each of the four preview panels, shows the palette image and
 * fills the hand lists; the radius rules and _size_up below need the panel sizes the layout gives.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
float _prop_w = 0f;
float _prop_h = 0f;
mostCurrent._activity.LoadLayout("Colors",mostCurrent.activityBA);
mostCurrent._cvsgraphs_f.Initialize(mostCurrent._pnlgraphs_f);
mostCurrent._cvsgraphs_p.Initialize(mostCurrent._pnlgraphs_p);
mostCurrent._cvsgraphs_h.Initialize(mostCurrent._pnlgraphs_h);
mostCurrent._cvsgraphs_d.Initialize(mostCurrent._pnlgraphs_d);
mostCurrent._phand.Initialize();
mostCurrent._fieldcards.Initialize();
// The asset is resized to exactly the palette panel's size with aspect not kept, so touch
// coordinates on the panel index the bitmap's pixels directly.
mostCurrent._bmppalette = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"FullColor.jpeg",(int) (mostCurrent._pnlpalette.getWidth()),(int) (mostCurrent._pnlpalette.getHeight()),anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._pnlpalette.SetBitmap((android.graphics.Bitmap)(mostCurrent._bmppalette.getObject()));
// Ten card indices, matching the ten rows of _tpilgxy drawn by _draw_pilghand.
mostCurrent._phand.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int)(53),(int)(6),(int)(8),(int)(18),(int)(19),(int)(30),(int)(33),(int)(45),(int)(46),(int)(47)}));
mostCurrent._fieldcards.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new int[]{(int)(28),(int)(27),(int)(41),(int)(40)}));
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_dev_scale = _lv.Scale;
_prop_w = (float) (mostCurrent._pnlgraphs_p.getWidth());
_prop_h = (float) (mostCurrent._pnlgraphs_p.getHeight());
// hex size depends on how large the card panel is in inches
if (_prop_w/(double)(_dev_scale*android.util.DisplayMetrics.DENSITY_DEFAULT)>3.65 || _prop_h/(double)(_dev_scale*android.util.DisplayMetrics.DENSITY_DEFAULT)>3.65) { 
// DENSITY_DEFAULT is 160, so dividing pixels by scale times 160 gives inches; at scale 2 the limit
// of 3.65 inches is 1168 px. Example in landscape: a width of 1200 px is over 1168 and under 640
// dip (1280 px), giving (1200 - 152) / 20 = 52.4 px, and _radius takes the same value.
_handradius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (_prop_w>_prop_h) { 
if (_prop_w<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (640))) { 
_handradius = (float) ((_prop_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)))/(double)20);
 };
 }else {
// In portrait on a large panel, a width under 65 dip shrinks the hex to (width - 5 dip) / 2.
if (_prop_w<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))) { 
_handradius = (float) ((_prop_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))/(double)2);
 }}
;
_radius = _handradius;
 }else {
// In this branch only _handradius follows the panel size, and _radius stays at 25 dip. Example at
// scale 2 in landscape: 700 px is under 814 px, giving (700 - 40) / 15.5 = 42.6 px.
_handradius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
if (_prop_w>_prop_h) { 
if (_prop_w<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (407))) { 
_handradius = (float) ((_prop_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)15.5);
 };
 }else {
// Portrait example at scale 2: a height of 800 px is under 880 px, giving (800 - 14) / 17.32 =
// 45.4 px.
if (_prop_h<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (440))) { 
_handradius = (float) ((_prop_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)))/(double)17.32);
 }}
;
_radius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
 };
// cos 30° is about 0.866, so a radius of 50 px gives _mrad = 43.3 px, the distance used per hex
// row in _size_up.
_mrad = (float) (_radius*anywheresoftware.b4a.keywords.Common.CosD(30));
// With a radius of 50 px, _master_x = 4137.5 and _master_y = 43.3 × 110 = 4763; both are used only
// for the grid origin.
_master_x = (float) (_radius*82.5+12.5);
_master_y = _mrad*110f;
// Must follow the radius values above, since _size_up derives the grid counts, origin and piece
// positions from them.
_size_up();
// Starts the font rescale at the activity's root view so that every nested panel is reached.
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A user close clears uzi's _colorsdirect flag and drops the kept colors; any other pause keeps
// them for the recreated screen.
if (_userclosed) { 
mostCurrent._uzi._colorsdirect = anywheresoftware.b4a.keywords.Common.False;
_keepcolors = anywheresoftware.b4a.keywords.Common.False;}
else {_keepcolors = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _colorbuttons() throws Exception{
// Each of the five views gets the button color, a 1 dip border in main's black and 5 dip rounded
// corners.
mostCurrent._button1.SetColorAndBorder(_clr_buttons,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._main._black_clr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._button2.SetColorAndBorder(_clr_buttons,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._main._black_clr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._button4.SetColorAndBorder(_clr_buttons,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._main._black_clr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._button5.SetColorAndBorder(_clr_buttons,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._main._black_clr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._label2.SetColorAndBorder(_clr_buttons,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),mostCurrent._main._black_clr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Clears the panel to the card-panel color, then draws ten hexes filled with the cards color at
 * the _therzxy positions.
 */
public static String  _draw_herzhand() throws Exception{
int _a = 0;
_a = 0;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_h_width,_h_hite,_clr_cardpanel);
{
final int step10 = 1;
final int limit10 = (int) (9);
_a = (int) (0) ;
for (;_a <= limit10 ;_a = _a + step10 ) {
mostCurrent._dr2._drawhex(mostCurrent.activityBA,mostCurrent._cvsgraphs_h,_therzxy[_a][(int) (0)],_therzxy[_a][(int) (1)],_handradius,_clr_cards,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
 }
};
return "";
}
/**
 * Draws ten cards, each chosen from main._bmpup by the index stored at the same position of
 * _phand, at the _tpilgxy positions on the card-panel color.
 */
public static String  _draw_pilghand() throws Exception{
int _a = 0;
_a = 0;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,_p_width,_p_hite,_clr_cardpanel);
{
final int step10 = 1;
final int limit10 = (int) (9);
_a = (int) (0) ;
for (;_a <= limit10 ;_a = _a + step10 ) {
mostCurrent._bmpcardx = mostCurrent._main._bmpup[(int) (BA.ObjectToNumber(mostCurrent._phand.Get(_a)))];
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_p,mostCurrent._bmpcardx,_tpilgxy[_a][(int) (0)],_tpilgxy[_a][(int) (1)],_handradius,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
 }
};
mostCurrent._cvsgraphs_p.Invalidate();
return "";
}
/**
 * Draws a single card, main._bmpup entry 48, at _tdiscxy row 0 on the button-panel color.
 */
public static String  _drawdiscard() throws Exception{
int _a = 0;
_a = 0;
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,_d_width,_d_hite,_clr_buttonpanel);
mostCurrent._bmpcardx = mostCurrent._main._bmpup[(int) (48)];
mostCurrent._dr2._drawing(mostCurrent.activityBA,mostCurrent._cvsgraphs_d,mostCurrent._bmpcardx,_tdiscxy[_a][(int) (0)],_tdiscxy[_a][(int) (1)],_handradius,mostCurrent._main._black_clr,(int) (mostCurrent._main._brd1));
mostCurrent._cvsgraphs_d.Invalidate();
return "";
}
/**
 * Clears the field to the field color, then draws the hex grid between (_x1, _y1) and (_x2, _y2)
 * with hex size _radius and the cell color.
 */
public static String  _fielddraw() throws Exception{
mostCurrent._dr2._erase_panel(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_f_width,_f_hite,_clr_field);
mostCurrent._dr2._griddraw(mostCurrent.activityBA,mostCurrent._cvsgraphs_f,_x1,_y1,_x2,_y2,(float) (1),_radius,_clr_cell,(int) (2),(int) (1));
mostCurrent._cvsgraphs_f.Invalidate();
return "";
}
/**
 * Runs before the layout loads, giving each view field a fresh wrapper for LoadLayout to fill. The
 * six colors and _keepcolors are not reset here, so they persist into a recreated screen.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_f = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_h = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlgraphs_d = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbuttonpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblbuttons = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcardpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcards = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblcell = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lbldefaults = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblfield = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblscores = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlbuttons = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlholder = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._pnlpalette = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbbuttonpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbbuttons = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbcardpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbcards = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbcell = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbdefaults = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbfield = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rbscores = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cvsgraphs_f = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_h = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_p = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._cvsgraphs_d = new anywheresoftware.b4a.objects.B4XCanvas();
_colorchoice = (int) (0);
mostCurrent._bmpcardx = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
mostCurrent._bmppalette = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_h_hite = (int) (0);
_h_width = (int) (0);
_f_hite = (int) (0);
_f_width = (int) (0);
_p_hite = (int) (0);
_p_width = (int) (0);
_d_hite = (int) (0);
_d_width = (int) (0);
_master_x = (float) (0);
_master_y = (float) (0);
// Starts at 25 dip, and _activity_create replaces it with the value its size rules choose.
_radius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_mrad = (float) (0);
_handradius = (float) (0);
// Allocates ten [x, y] rows per hand and one for the discard, the sizes the drawing loops index.
_tpilgxy = new float[(int) (10)][];
{
int d0 = _tpilgxy.length;
int d1 = (int) (2);
for (int i0 = 0;i0 < d0;i0++) {
_tpilgxy[i0] = new float[d1];
}
}
;
_therzxy = new float[(int) (10)][];
{
int d0 = _therzxy.length;
int d1 = (int) (2);
for (int i0 = 0;i0 < d0;i0++) {
_therzxy[i0] = new float[d1];
}
}
;
_tdiscxy = new float[(int) (1)][];
{
int d0 = _tdiscxy.length;
int d1 = (int) (2);
for (int i0 = 0;i0 < d0;i0++) {
_tdiscxy[i0] = new float[d1];
}
}
;
_tmargoffset = new float[(int) (2)];
_portrait = anywheresoftware.b4a.keywords.Common.False;
_x1 = (float) (0);
_y1 = (float) (0);
_x2 = (float) (0);
_y2 = (float) (0);
_i_max = (int) (0);
_j_max = (int) (0);
mostCurrent._phand = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._fieldcards = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility();
_dev_scale = 0f;
mostCurrent._msgselect = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnrestoreyes = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnrestoreno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._lblrestoreyesno = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btnsavepalette = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
/**
 * Any button of the defaults dialog hides it, and only the button tagged 1 also restores the
 * defaults first.
 */
public static String  _msgsel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tag 1 means: restore the default colors
if ((int)(BA.ObjectToNumber(_btn.getTag()))==1) { 
_restoredefaults();
 };
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _action is not checked, so a drag keeps sampling colors on each touch event, not only on the
 * first touch.
 */
public static String  _pnlpalette_touch(int _action,float _x,float _y) throws Exception{
// ignore touches outside the palette bitmap
if (_x<=0 || _x>=mostCurrent._bmppalette.getWidth() || _y<=0 || _y>=mostCurrent._bmppalette.getHeight()) { 
if (true) return "";
 };
// Values 1 to 7 of _colorchoice map to cases 0 to 6 in that order. Any other value, including the
// 0 set in _globals, matches no case, so palette touches change nothing until a radio button has
// set a tag.
switch (BA.switchObjectToInt(_colorchoice,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
// Tag 1: field color, then the field grid is redrawn.
case 0:
{
_clr_field = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_fielddraw();
 break; }
// Tag 2: cell color, shown by redrawing the field grid.
case 1:
{
_clr_cell = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_fielddraw();
 break; }
// Tag 3: card-panel color, the background of both hand panels, so both are redrawn.
case 2:
{
_clr_cardpanel = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_draw_pilghand();
_draw_herzhand();
 break; }
// Tag 4: button-panel color, the background of the discard panel.
case 3:
{
_clr_buttonpanel = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_drawdiscard();
 break; }
// Tags 5 and 7 both set the button color and recolor the five button views.
case 4:
{
_clr_buttons = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_colorbuttons();
 break; }
// Tag 6: card color, seen only on the hexes of _draw_herzhand.
case 5:
{
_clr_cards = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_draw_herzhand();
 break; }
case 6:
{
_clr_buttons = mostCurrent._bmppalette.GetPixel((int) (_x),(int) (_y));
_colorbuttons();
 break; }
}
;
return "";
}
/**
 * Resets the six colors to 0 and clears _keepcolors; _startcolors or _restoredefaults fills the
 * colors before they are drawn.
 */
public static String  _process_globals() throws Exception{
_clr_field = 0;
_clr_cell = 0;
_clr_cards = 0;
_clr_buttons = 0;
_clr_cardpanel = 0;
_clr_buttonpanel = 0;
_keepcolors = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Checking the defaults radio button opens the dialog; _msgsel_click then acts on the button
 * pressed.
 */
public static String  _rbdefaults_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shared handler for the selection radio buttons; the sender is cast to RadioButton, and the event
 * fires for both the checked and the unchecked button, so the last call made sets the choice.
 */
public static String  _rbselect_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd = null;
_rd = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rd.setObject((android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the radio button's tag selects which color the palette changes
_colorchoice = (int) (BA.ObjectToNumber(_rd.getTag()));
return "";
}
/**
 * Walks the view tree depth first, recursing into each ViewGroup before TextView is tested. Each
 * text size becomes size × 1.1 / user font scale; for example 20 at a font scale of 1.3 gives
 * 16.9, and at 1.0 gives 22.
 */
public static String  _resetuserfontscale(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sp = null;
int _i = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_p.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_view.setObject((android.view.View)(_p.Get(_i)));
if (_view.getObjectOrNull() instanceof android.view.ViewGroup) { 
_resetuserfontscale((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_view.getObject())));
 }else if(_view.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_view.getObject()));
_lbl.setTextSize((float) (_lbl.getTextSize()*1.1/(double)mostCurrent._access.GetUserFontScale()));
 }else if(_view.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_sp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sp.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_view.getObject()));
_sp.setTextSize((float) (_sp.getTextSize()*1.1/(double)mostCurrent._access.GetUserFontScale()));
 };
 }
};
return "";
}
/**
 * Sets the six fixed default colors and redraws every preview; nothing reaches main until the save
 * button runs _savecolors.
 */
public static String  _restoredefaults() throws Exception{
_clr_field = (int) (-5643271);
_clr_cardpanel = (int) (-7867140);
_clr_buttonpanel = (int) (-2949147);
_clr_cards = (int) (-14511364);
_clr_cell = (int) (-4986628);
_clr_buttons = (int) (-14353276);
_setcolors();
return "";
}
/**
 * Either button hides the dialog, clears uzi's _colorsdirect flag and finishes; finishing makes
 * the pause report UserClosed as true, so _keepcolors is cleared as well.
 */
public static String  _savecancel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._msgselect.setVisible(anywheresoftware.b4a.keywords.Common.False);
// tag 1 means: save the chosen colors
if ((int)(BA.ObjectToNumber(_btn.getTag()))==1) { 
_savecolors();
 };
mostCurrent._uzi._colorsdirect = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
return "";
}
public static String  _savecolors() throws Exception{
// The single card-panel color is written to both main._h_clr and main._p_clr.
mostCurrent._main._f_clr = _clr_field;
mostCurrent._main._h_clr = _clr_cardpanel;
mostCurrent._main._p_clr = _clr_cardpanel;
mostCurrent._main._d_clr = _clr_buttonpanel;
mostCurrent._main._z_clr = _clr_cards;
mostCurrent._main._lfld_clr = _clr_cell;
mostCurrent._main._btn_clr = _clr_buttons;
return "";
}
public static String  _setcolors() throws Exception{
// Redraws all five previews from the current colors; the geometry from _size_up must already be
// set.
_fielddraw();
_draw_pilghand();
_draw_herzhand();
_drawdiscard();
_colorbuttons();
return "";
}
/**
 * Reads the panel sizes, computes the grid counts and origin, fills the piece tables and then
 * draws everything, so it must run after the layout has loaded and the radii are set.
 */
public static String  _size_up() throws Exception{
_f_hite = (int) (mostCurrent._pnlgraphs_f.getHeight());
_f_width = (int) (mostCurrent._pnlgraphs_f.getWidth());
_p_hite = (int) (mostCurrent._pnlgraphs_p.getHeight());
_p_width = (int) (mostCurrent._pnlgraphs_p.getWidth());
_h_hite = (int) (mostCurrent._pnlgraphs_h.getHeight());
_h_width = (int) (mostCurrent._pnlgraphs_h.getWidth());
_d_hite = (int) (mostCurrent._pnlgraphs_d.getHeight());
_d_width = (int) (mostCurrent._pnlgraphs_d.getWidth());
// number of hex columns and rows that fit in the field panel
_i_max = (int) (anywheresoftware.b4a.keywords.Common.Floor(_f_width-_radius*0.5)/(double)(1.5*_radius));
_j_max = (int) (anywheresoftware.b4a.keywords.Common.Floor(_f_hite-_mrad)/(double)(2*_mrad));
// Portrait when the activity is taller than it is wide; the flag is passed to every table-filling
// call below.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_portrait = anywheresoftware.b4a.keywords.Common.True;}
else {_portrait = anywheresoftware.b4a.keywords.Common.False;};
// The two hand tables are filled with mode 1 for the pilg hand and 0 for the herz hand, sharing
// _tmargoffset and using the hand radius.
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_tpilgxy,_p_width,_p_hite,(int) (1),_handradius,_portrait,_tmargoffset);
mostCurrent._dr2._loadhandxy(mostCurrent.activityBA,_therzxy,_h_width,_h_hite,(int) (0),_handradius,_portrait,_tmargoffset);
// The discard spot is placed using the discard panel size, the pilg panel height and the four
// buttons.
mostCurrent._dr2._loaddiscxy(mostCurrent.activityBA,_tdiscxy,_d_width,_d_hite,_handradius,_p_hite,_portrait,(anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button1.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button2.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button4.getObject())),(anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(mostCurrent._button5.getObject())));
_x2 = (float) (_f_width);
_y2 = (float) (_f_hite);
// grid origin, centering the hex grid inside the field panel
_x1 = (float) ((_master_x-_f_width)/(double)2-(float) ((_x2-(_i_max*1.5*_radius+_radius*0.5))/(double)2));
_y1 = (float) ((_master_y-_f_hite)/(double)2-(float) ((_y2-(_j_max*2*_mrad+_mrad))/(double)2));
// _keepcolors is a process global that _globals never resets. After a non-user pause (such as a
// rotation) it is true, so the recreated screen keeps the colors picked so far instead of
// reloading them from main. Closing the screen clears it.
if (_keepcolors==anywheresoftware.b4a.keywords.Common.False) { 
_startcolors();
 };
_setcolors();
return "";
}
public static String  _startcolors() throws Exception{
// Loads the colors saved in main; _clr_cardpanel is assigned twice, so main._p_clr is the value
// that remains.
_clr_field = mostCurrent._main._f_clr;
_clr_cardpanel = mostCurrent._main._h_clr;
_clr_cardpanel = mostCurrent._main._p_clr;
_clr_buttonpanel = mostCurrent._main._d_clr;
_clr_cards = mostCurrent._main._z_clr;
_clr_cell = mostCurrent._main._lfld_clr;
_clr_buttons = mostCurrent._main._btn_clr;
return "";
}
}
