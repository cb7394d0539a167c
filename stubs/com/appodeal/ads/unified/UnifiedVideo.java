package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's video adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedVideo<NetworkParams> {
    public abstract void load(Activity activity, UnifiedVideoParams params, NetworkParams networkParams, UnifiedVideoCallback callback) throws Exception;

    public abstract void show(Activity activity, UnifiedVideoCallback callback);

    public abstract void onDestroy();
}
