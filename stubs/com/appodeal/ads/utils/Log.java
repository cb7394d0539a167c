package com.appodeal.ads.utils;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's logger: writes to android.util.Log under the tag "Appodeal". */
public class Log {
    public static final String TAG = "Appodeal";

    public enum LogLevel {
        debug, verbose
    }

    public static void log(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }

    public static void log(String key, String event) {
        android.util.Log.d(TAG, String.format("%s [%s]", key, event));
    }

    public static void log(String key, String event, String message) {
        android.util.Log.d(TAG, String.format("%s [%s]: %s", key, event, message));
    }

    public static void log(String key, String event, LogLevel level) {
        log(key, event);
    }

    public static void log(String key, String event, String message, LogLevel level) {
        log(key, event, message);
    }

    public static void logObject(String key, String event, JSONObject object, LogLevel level) {
        log(key, event, String.valueOf(object));
    }
}
