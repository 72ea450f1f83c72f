package b4a.gozreh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the program under Robolectric as Android would: a new process, the starter service, then the activity. */
final class AppProcess {
    private AppProcess() {
    }

    /** Static fields stand for the process, and Robolectric keeps them between tests: they are set back here. */
    static void fresh() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, uzi.class, colors.class, toot.class}) {
            set(c, "processBA", null);
            set(c, "mostCurrent", null);
            set(c, "isFirst", true);
            set(c, "afterFirstLayout", false);
            set(c, "previousOne", null);
        }
        set(main.class, "processGlobalsRun", false);
        set(starter.class, "processBA", null);
        set(starter.class, "mostCurrent", null);
        ServiceHelper.StarterHelper.starterCreated = false;
        ((java.util.List<?>) get(ServiceHelper.StarterHelper.class, "waitForLayouts")).clear();
        ((java.util.List<?>) get(BA.class, "waiting")).clear();
        BA.handler = new Handler(Looper.getMainLooper());
    }

    /** Launches an activity; the starter service is created first when the process has none. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        idle(100);
        return controller;
    }

    /** Lets the main looper run what comes due in the next ms milliseconds. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger put down on a view at (x, y) and lifted again. */
    static void touch(Object view, float x, float y) {
        View v = (View) view;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void click(Object view) {
        ((View) view).performClick();
    }

    /** Saves a picture of the activity's window as a PNG file. */
    static File screenshot(Activity activity, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File out = new File(path).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    private static Object get(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
