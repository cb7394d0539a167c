package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's rewarded adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedRewarded<NetworkParams> {
    public abstract void load(Activity activity, UnifiedRewardedParams params, NetworkParams networkParams, UnifiedRewardedCallback callback) throws Exception;

    public abstract void show(Activity activity, UnifiedRewardedCallback callback);

    public abstract void onDestroy();
}
