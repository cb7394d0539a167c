package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's callback for a full-screen ad (an ad service, not rebuilt).
 */
public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {
    default void onAdLoaded() {
    }

    default void onAdShown() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClosed() {
    }

    default void onAdFinished() {
    }
}
