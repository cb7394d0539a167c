package com.appodeal.ads.unified;

import android.content.Context;

/** Stand-in for the Appodeal mediation SDK's adapter helpers. */
public class UnifiedAdUtils {
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
