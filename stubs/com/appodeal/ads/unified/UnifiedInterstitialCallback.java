package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's interstitial callback (an ad service, not rebuilt).
 */
public interface UnifiedInterstitialCallback extends UnifiedFullscreenAdCallback {
}
