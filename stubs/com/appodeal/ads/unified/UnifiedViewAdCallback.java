package com.appodeal.ads.unified;

import com.appodeal.ads.LoadingError;

/** Stand-in for the Appodeal mediation SDK's callback for an ad shown in a view; the SDK implements it. */
public abstract class UnifiedViewAdCallback {
    public void onAdLoadFailed(LoadingError error) {
    }

    public void onAdClicked() {
    }

    public void printError(String message, Object code) {
    }
}
