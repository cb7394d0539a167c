package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

/** Stand-in for the Appodeal mediation SDK's native callback; the SDK implements it. */
public abstract class UnifiedNativeCallback {
    public void onAdLoaded(UnifiedNativeAd ad) {
    }

    public void onAdLoadFailed(LoadingError error) {
    }

    public void onAdClicked() {
    }

    public void printError(String message, Object code) {
    }
}
