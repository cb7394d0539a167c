package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

/** Stand-in for the InMobi SDK's native event listener. */
public abstract class NativeAdEventListener {
    /**
     * InMobi's native listener declares more callbacks than these.
     */
    public void onAdLoadSucceeded(InMobiNative nativeAd, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiNative nativeAd, InMobiAdRequestStatus status) {
    }

    public void onAdClicked(InMobiNative nativeAd) {
    }
}
