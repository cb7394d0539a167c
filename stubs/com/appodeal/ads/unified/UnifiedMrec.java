package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the Appodeal mediation SDK's Mrec adapter base; the SDK calls load and onDestroy. */
public abstract class UnifiedMrec<NetworkParams> {
    public abstract void load(Activity activity, UnifiedMrecParams params, NetworkParams networkParams,
                              UnifiedMrecCallback callback) throws Exception;

    public abstract void onDestroy();
}
