package com.startapp.sdk.ads.banner;

import android.app.Activity;

import com.startapp.sdk.adsbase.AdPreferences;

/**
 * Stand-in for StartApp's medium rectangle (an ad network SDK): a 300x250 banner.
 */
public class Mrec extends Banner {
    public Mrec(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity, preferences, listener);
    }

    public void loadAd() {
        loadAd(300, 250);
    }
}
