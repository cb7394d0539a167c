package com.appodeal.ads.unified;

import com.appodeal.ads.Native;

/**
 * Stand-in for the mediation SDK's native request params (an ad service, not rebuilt).
 */
public interface UnifiedNativeParams {
    Native.NativeAdType getNativeAdType();

    int getAdCountToLoad();
}
