package io.presage.interstitial;

import android.app.Activity;

import io.presage.common.AdConfig;

/**
 * Stand-in for Ogury's interstitial (an ad network SDK): a load with a non-empty ad unit fills,
 * one without is not loaded; a loaded ad shows once (displayed, then closed), else it is not
 * available.
 */
public class PresageInterstitial {
    protected final AdConfig config;
    protected PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Activity activity) {
        this(activity, null);
    }

    public PresageInterstitial(Activity activity, AdConfig config) {
        this.config = config;
    }

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        loaded = config != null && config.getAdUnitId() != null && !config.getAdUnitId().isEmpty();
        if (loaded) {
            callback.onAdLoaded();
        } else {
            callback.onAdNotLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            callback.onAdNotAvailable();
            return;
        }
        loaded = false;
        callback.onAdDisplayed();
        onShown();
        callback.onAdClosed();
    }

    /** Runs between displayed and closed. */
    protected void onShown() {
    }
}
