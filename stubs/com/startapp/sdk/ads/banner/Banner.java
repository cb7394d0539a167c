package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.View;

import com.startapp.sdk.adsbase.AdPreferences;

/**
 * Stand-in for StartApp's banner view (an ad network SDK): a load with an ad tag fills the view at
 * the asked size, one without fails; a click on the view reaches the listener.
 */
public class Banner extends View {
    private final AdPreferences preferences;
    private final BannerListener listener;

    public Banner(Activity activity, AdPreferences preferences, BannerListener listener) {
        super(activity);
        this.preferences = preferences;
        this.listener = listener;
        setOnClickListener(v -> listener.onClick(this));
    }

    public void loadAd(int width, int height) {
        if (preferences.hasAdTag()) {
            setMinimumWidth(width);
            setMinimumHeight(height);
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }
}
