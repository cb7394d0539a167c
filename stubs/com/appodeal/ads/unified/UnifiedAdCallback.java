package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

/**
 * Stand-in for the mediation SDK's callback that an adapter reports any ad's load outcome,
 * clicks and errors to (an ad service, not rebuilt).
 */
public interface UnifiedAdCallback {
    default void onAdLoadFailed(LoadingError error) {
    }

    default void printError(String message, Object code) {
    }

    default void onAdClicked() {
    }

    default void onAdExpired() {
    }
}
