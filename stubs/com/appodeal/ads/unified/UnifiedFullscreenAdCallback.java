package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's callback for a full-screen ad (an ad service, not rebuilt).
 */
public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdShowFailed();

    void onAdClosed();

    void onAdFinished();
}
