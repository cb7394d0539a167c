package com.appodeal.ads.unified;

import android.content.Context;

/**
 * Stand-in for the mediation SDK's banner request params (an ad service, not rebuilt).
 */
public interface UnifiedBannerParams {
    boolean needLeaderBoard(Context context);
}
