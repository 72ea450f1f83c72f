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

    /** Opens the activity that from started, pausing from as Android does. */
    static <T extends Activity> ActivityController<T> open(ActivityController<? extends Activity> from, Class<T> cls) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError(cls.getSimpleName() + " was not started: " + intent);
        from.pause();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(100);
        return controller;
    }

    /** Closes an activity that has finished itself and resumes the one under it. */
    static void back(ActivityController<? extends Activity> finished, ActivityController<? extends Activity> to) {
        if (!finished.get().isFinishing())
            throw new AssertionError(finished.get().getClass().getSimpleName() + " has not finished");
        finished.pause().stop().destroy();
        to.resume();
        idle(100);
    }

    /** Lets the main looper run what comes due in the next ms milliseconds. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A known deal: two loose fives on the board beside the cell (28, 28), a third five first in
     * the player's hand, the computer's hand 11..21, the discard 22, the rest in the deck.
     */
    static void twoFivesOnTheBoard() throws Exception {
        main._bigarray[28][27][0] = 5;
        main._bigarray[29][28][0] = 18;
        main._playlist.Add(5);
        main._playlist.Add(18);
        main._ijk[0][0][0] = 28;
        main._ijk[0][1][0] = 27;
        main._ijk[1][0][0] = 29;
        main._ijk[1][1][0] = 28;
        main._findbox();
        crunch._v_offset = 0;
        main._livehand.Clear();
        main._comphand.Clear();
        main._discards.Clear();
        main._deck.Clear();
        for (int card = 1; card <= 52; card++) {
            if (card == 5 || card == 18)
                continue;
            if (card == 31 || card <= 10)
                main._livehand.Add(card);
            else if (card <= 21)
                main._comphand.Add(card);
            else if (card == 22)
                main._discards.Add(card);
            else
                main._deck.Add(card);
        }
        main._livehand.Set(main._livehand.getSize() - 1, main._livehand.Get(0));
        main._livehand.Set(0, 31);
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
