package com.appodeal.ads.unified;

import android.view.View;

/** Stand-in for the Appodeal mediation SDK's MREC callback; the SDK implements it. */
public abstract class UnifiedMrecCallback extends UnifiedViewAdCallback {
    public void onAdLoaded(View view) {
    }
}
