package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

/**
 * Stand-in for the mediation SDK's callback that an adapter reports any ad's load outcome,
 * clicks and errors to (an ad service, not rebuilt).
 */
public interface UnifiedAdCallback {
    void onAdLoadFailed(LoadingError error);

    void printError(String message, Object code);

    void onAdClicked();

    void onAdExpired();
}
