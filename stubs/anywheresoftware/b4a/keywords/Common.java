// Stand-in for the B4A runtime's Common keywords: the members the project's code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static float Density = 1f;
    public static File File = null;
    private static Random random = new Random();

    /**
     * The id and colour are ignored; B4A's LogImpl uses the colour in its IDE log.
     */
    public static void LogImpl(String id, String message, int color) {
        android.util.Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static double Floor(double value) {
        return Math.floor(value);
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int Abs(int value) {
        return Math.abs(value);
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static List ArrayToList(int[] values) {
        List list = new List();
        list.Initialize();
        for (int v : values)
            list.Add(Integer.valueOf(v));
        return list;
    }

    public static List ArrayToList(Object[] values) {
        List list = new List();
        list.Initialize();
        for (Object v : values)
            list.Add(v);
        return list;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Scale = dm.density;
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        return lv;
    }

    /** Starts an activity given as its class, as StartActivity does. */
    public static void StartActivity(BA ba, Object activity) {
        // Only a class is accepted; B4A's StartActivity also takes an Intent or a module name.
        ba.activity.startActivity(new Intent(ba.activity, (Class<?>) activity));
    }

    /**
     * Calls a sub of another component at once. The component's process BA is read from its
     * processBA field; while that component is paused, the call is skipped and "" is returned.
     */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        try {
            BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
            if (target == null || target.isActivityPaused())
                return "";
            return target.raiseEvent(null, sub.toLowerCase(BA.cul));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers rs to be resumed when the event arrives from sender; it never resumes at once. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        if (sender instanceof ResumableSubWrapper)
            sender = ((ResumableSubWrapper) sender).getObject();
        BA.addWaiter(event, ba, rs, sender);
    }

    /** Delivers the sub's result as its "complete" event, later, through the handler. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter("complete", rs, new Object[] {value});
            }
        });
    }

    /** Resumes rs after the given time, through the handler. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    /**
     * Returns null, and the OK button has no listener, so no Msgbox_Result event is ever raised;
     * B4A returns the dialog and raises that event when it closes. With no activity BA, a long
     * toast is shown instead.
     */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        if (activityBA == null)
            ToastMessageShow(title + ": " + message, true);
        else
            new AlertDialog.Builder(activityBA.activity).setTitle(title).setMessage(message)
                    .setPositiveButton("OK", null).show();
        return null;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }
}
