package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the Appodeal mediation SDK's Native adapter base; the SDK calls load and onDestroy. */
public abstract class UnifiedNative<NetworkParams> {
    public abstract void load(Activity activity, UnifiedNativeParams params, NetworkParams networkParams,
                              UnifiedNativeCallback callback) throws Exception;

    public abstract void onDestroy();
}
