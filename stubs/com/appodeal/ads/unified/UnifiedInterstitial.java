package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the Appodeal mediation SDK's Interstitial adapter base; the SDK calls load, show and onDestroy. */
public abstract class UnifiedInterstitial<NetworkParams> {
    public abstract void load(Activity activity, UnifiedInterstitialParams params, NetworkParams networkParams,
                              UnifiedInterstitialCallback callback) throws Exception;

    public abstract void show(Activity activity, UnifiedInterstitialCallback callback);

    public abstract void onDestroy();

    /** Called by the SDK after the adapter reported a load. */
    public void onLoaded() {
    }

    /** Called by the SDK after the adapter reported a load failure. */
    public void onError(com.appodeal.ads.LoadingError error) {
    }
}
