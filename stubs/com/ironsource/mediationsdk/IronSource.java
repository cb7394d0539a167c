package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import c.h.d.d.c_2;
import c.h.d.g.i;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the IronSource SDK (demand-only interstitials, by instance, and the app's
 * pause/resume). A load of a named instance fills it; a show of a filled one reports shown then
 * closed.
 */
public class IronSource {
    /** Whether the app was last reported paused. */
    public static boolean paused;
    static final Set<String> ready = new HashSet<>();
    static i listener;

    public static void setISDemandOnlyInterstitialListener(i interstitialListener) {
        listener = interstitialListener;
    }

    /** The app was paused. */
    public static void a(Activity activity) {
        paused = true;
    }

    /** The app was resumed. */
    public static void b(Activity activity) {
        paused = false;
    }

    /** Whether the instance has an interstitial ready. */
    public static boolean a(String instanceId) {
        return ready.contains(instanceId);
    }

    /** Loads an interstitial for the instance. */
    public static void c(String instanceId) {
        if (TextUtils.isEmpty(instanceId)) {
            listener.a(instanceId, new c_2(c_2.NO_FILL, "No instance"));
        } else {
            ready.add(instanceId);
            listener.a(instanceId);
        }
    }

    /** Shows the instance's interstitial. */
    public static void g(String instanceId) {
        if (ready.remove(instanceId)) {
            listener.b(instanceId);
            listener.c(instanceId);
        } else {
            listener.b(instanceId, new c_2(c_2.NO_FILL, "No ads to show"));
        }
    }
}
