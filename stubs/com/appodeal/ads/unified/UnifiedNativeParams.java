package com.appodeal.ads.unified;

import com.appodeal.ads.Native;

/** Stand-in for the Appodeal mediation SDK's native request parameters; the SDK supplies them. */
public abstract class UnifiedNativeParams {
    public abstract Native.NativeAdType getNativeAdType();
}
