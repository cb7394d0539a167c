package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's native adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedNative<NetworkParams> {
    public abstract void load(Activity activity, UnifiedNativeParams params, NetworkParams networkParams, UnifiedNativeCallback callback) throws Exception;

    public abstract void onDestroy();
}
