package com.appodeal.ads.adapters.startapp;

import android.app.Activity;

import com.startapp.sdk.adsbase.AdPreferences;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;

/**
 * Stand-in for the mediation SDK's StartApp network: its per-request params (an ad tag) put into
 * StartApp's ad preferences.
 */
public class StartAppNetwork {
    public static class a_2 {
        public final String a;

        public a_2(String a) {
            this.a = a;
        }

        public AdPreferences a(Activity activity) {
            AdPreferences preferences = new AdPreferences();
            preferences.setAdTag(a);
            return preferences;
        }

        public void a(Activity activity, NativeAdPreferences preferences) {
            preferences.setAdTag(a);
        }
    }
}
