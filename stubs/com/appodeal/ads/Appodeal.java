package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;

import ad.core.AppSession;
import ad.core.SdkInitializer;
import ad.core.utils.init.InitResult;
import ad.sdk.core.utils.Session;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Appodeal mediation SDK's facade (an ad service, not rebuilt). It starts up once,
 * keeps the current activity and context, answers isLoaded from its own loaded set (empty unless a
 * test fills it) and records each show without putting anything on screen. Start-up starts the
 * project's AppSession and hands on to its SdkInitializer; the one-letter members are the SDK's
 * internal state that the project's ad.core reads and writes.
 */
public class Appodeal {
    public static boolean initialized;
    /** Ad types that a test has marked loaded (bit flags, as the SDK's types are). */
    public static int loadedTypes;
    /** Every show asked for, as "type@ActivityClass". */
    public static final List<String> shows = new ArrayList<>();

    /** Current activity and application context, as ad.core reads them. */
    public static Activity e;
    public static Context f;
    /** b: initialising; c_4: init response handled; d: paused after a long pause. */
    public static boolean b;
    public static boolean c_4;
    public static boolean d;
    /** SDK defaults object; framework, plugin version and framework version (null unless set). */
    public static Object h;
    public static String i;
    public static String j;
    public static String k;
    /** Ad types whose start-up finished (Appodeal.a) and types marked precache. */
    public static int initializedTypes;
    public static int precacheTypes;

    private static final Session session = new Session();
    private static final Services services = new Services();

    /** The SDK's service starter: keeps the activity and the services list it was given. */
    public static class Services {
        public Activity activity;
        public JSONArray list;

        public void a(Activity activity) {
            this.activity = activity;
        }

        public void a(Activity activity, JSONArray list) {
            this.activity = activity;
            this.list = list;
        }
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        if (initialized) {
            return;
        }
        initialized = true;
        e = activity;
        f = activity.getApplicationContext();
        b = true;
        AppSession.getInstance().start(f);
        new SdkInitializer(null, null, appKey, adTypes).onComplete(new InitResult());
    }

    public static void a(int adTypes) {
        initializedTypes |= adTypes;
    }

    public static void b() {
    }

    public static Services c() {
        return services;
    }

    public static Session getSession() {
        return session;
    }

    public static boolean isPrecache(int adTypes) {
        return (precacheTypes & adTypes) != 0;
    }

    public static void hide(Activity activity, int adTypes) {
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
