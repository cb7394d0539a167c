package com.appodeal.ads.unified;

import android.app.Activity;

/**
 * Stand-in for the mediation SDK's interstitial adapter base: the SDK hands the adapter its activity,
 * params, network params and callback.
 */
public abstract class UnifiedInterstitial<NetworkParams> {
    public abstract void load(Activity activity, UnifiedInterstitialParams params, NetworkParams networkParams, UnifiedInterstitialCallback callback) throws Exception;

    public abstract void show(Activity activity, UnifiedInterstitialCallback callback);

    public abstract void onDestroy();

    /** Called by the SDK after the adapter reported a load. */
    public void onLoaded() {
    }

    /** Called by the SDK after the adapter reported a load failure. */
    public void onError(com.appodeal.ads.LoadingError error) {
    }
}
