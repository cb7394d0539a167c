package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Appodeal mediation SDK's facade (an ad service, not rebuilt). It starts up once,
 * keeps the current activity and context, answers isLoaded from its own loaded set (empty unless a
 * test fills it) and records each show without putting anything on screen.
 */
public class Appodeal {
    public static Activity activity;
    public static Context context;
    public static boolean initialized;
    /** Ad types that a test has marked loaded (bit flags, as the SDK's types are). */
    public static int loadedTypes;
    /** Every show asked for, as "type@ActivityClass". */
    public static final List<String> shows = new ArrayList<>();

    public static void initialize(Activity activity, String appKey, int adTypes) {
        if (initialized) {
            return;
        }
        initialized = true;
        Appodeal.activity = activity;
        Appodeal.context = activity.getApplicationContext();
    }

    /** The SDK version the project itself names. */
    public static String getVersion() {
        return "2.7.3";
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) == adTypes && adTypes != 0;
    }

    public static boolean show(Activity activity, int adTypes) {
        shows.add(adTypes + "@" + activity.getClass().getSimpleName());
        boolean wasLoaded = isLoaded(adTypes);
        loadedTypes &= ~adTypes;
        return wasLoaded;
    }
}
