package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

/** Stand-in for the Appodeal mediation SDK's callback for a full-screen ad; the SDK implements it. */
public abstract class UnifiedFullscreenAdCallback {
    public void onAdLoaded() {
    }

    public void onAdLoadFailed(LoadingError error) {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdExpired() {
    }

    public void onAdFinished() {
    }

    public void printError(String message, Object code) {
    }
}
