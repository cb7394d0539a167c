package com.appodeal.ads.unified;

import android.view.View;

/**
 * Stand-in for the mediation SDK's MREC callback (an ad service, not rebuilt).
 */
public interface UnifiedMrecCallback extends UnifiedViewAdCallback {
    default void onAdLoaded(View view) {
    }
}
