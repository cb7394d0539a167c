package com.appodeal.ads.unified;

import android.view.View;

/**
 * Stand-in for the mediation SDK's banner callback (an ad service, not rebuilt).
 */
public interface UnifiedBannerCallback extends UnifiedViewAdCallback {
    default void onAdLoaded(View view, int width, int height) {
    }
}
