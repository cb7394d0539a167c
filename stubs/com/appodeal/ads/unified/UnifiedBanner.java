package com.appodeal.ads.unified;

import android.app.Activity;

/** Stand-in for the Appodeal mediation SDK's Banner adapter base; the SDK calls load and onDestroy. */
public abstract class UnifiedBanner<NetworkParams> {
    public abstract void load(Activity activity, UnifiedBannerParams params, NetworkParams networkParams,
                              UnifiedBannerCallback callback) throws Exception;

    public abstract void onDestroy();
}
