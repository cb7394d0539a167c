package com.appodeal.ads.utils;

/** Stand-in for the Appodeal mediation SDK's logger: writes to the Android log. */
public class Log {
    public static void log(Throwable throwable) {
        android.util.Log.w("Appodeal", throwable);
    }

    public static void log(String tag, String event, String message) {
        android.util.Log.d(tag, event + ": " + message);
    }
}
