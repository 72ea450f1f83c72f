// Stand-in for the B4A runtime's ServiceHelper and StarterHelper: the starter service is created
// before the first activity's layout is handled, as starter.java describes.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        /** Set once the starter service of this process has been created. */
        public static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        /**
         * Returns true when the starter is already there. Otherwise starts it and keeps the
         * activity's layout wait until the starter has been created.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean dontStart) {
            if (starterCreated)
                return true;
            waitForLayouts.add(waitForLayout);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static Object startServiceFromReceiver(Context context, Intent intent, boolean foreground,
                Class<?> cls) {
            return context.startService(intent);
        }

        /** Called as the starter is created: hands the waiting layouts on; false if none waited. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean any = !waitForLayouts.isEmpty();
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
            return any;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner != null ? inner : intent);
            return iw;
        }
    }
}
