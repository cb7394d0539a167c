package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the mediation SDK's fullscreen unified ad: an adapter shows through its callback. */
public abstract class UnifiedFullscreenAd<UnifiedAdParamsType extends UnifiedFullscreenAdParams, UnifiedAdCallbackType extends UnifiedFullscreenAdCallback> {
    public abstract void show(Activity activity, UnifiedAdCallbackType callback);
}
