package ad.core.utils;

import android.app.Activity;

/** Stand-in for the mediation SDK's activity watcher: keeps the watched activity. */
public class ActivityHelper {
    public static class Watcher {
        public static Activity watched;

        public static void watch(Activity activity) {
            watched = activity;
        }
    }
}
