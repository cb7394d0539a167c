package com.appodeal.ads.unified;

import android.view.View;

/** Stand-in for the Appodeal mediation SDK's banner callback; the SDK implements it. */
public abstract class UnifiedBannerCallback extends UnifiedViewAdCallback {
    public void onAdLoaded(View view, int width, int height) {
    }
}
