package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's native ad callback (an ad service, not rebuilt).
 */
public interface UnifiedNativeCallback extends UnifiedAdCallback {
    default void onAdLoaded(UnifiedNativeAd nativeAd) {
    }

    default void onAdClicked(int adId, Object clickListener) {
    }
}
