package com.appodeal.ads.utils;

/**
 * Stand-in for the mediation SDK's logger; it writes to the Android log.
 */
public class Log {
    public static void log(String key, String event, String message) {
        android.util.Log.d(key, event + ": " + message);
    }

    public static void log(Throwable throwable) {
        android.util.Log.e("Log", String.valueOf(throwable), throwable);
    }
}
