package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's rewarded ad callback (an ad service, not rebuilt).
 */
public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
}
