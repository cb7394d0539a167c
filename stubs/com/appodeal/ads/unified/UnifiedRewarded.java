package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the Appodeal mediation SDK's Rewarded adapter base; the SDK calls load, show and onDestroy. */
public abstract class UnifiedRewarded<NetworkParams> {
    public abstract void load(Activity activity, UnifiedRewardedParams params, NetworkParams networkParams,
                              UnifiedRewardedCallback callback) throws Exception;

    public abstract void show(Activity activity, UnifiedRewardedCallback callback);

    public abstract void onDestroy();
}
