package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's MREC adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedMrec<NetworkParams> {
    public abstract void load(Activity activity, UnifiedMrecParams params, NetworkParams networkParams, UnifiedMrecCallback callback) throws Exception;

    public abstract void onDestroy();
}
