package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's banner adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedBanner<NetworkParams> {
    public abstract void load(Activity activity, UnifiedBannerParams params, NetworkParams networkParams, UnifiedBannerCallback callback) throws Exception;

    public abstract void onDestroy();
}
