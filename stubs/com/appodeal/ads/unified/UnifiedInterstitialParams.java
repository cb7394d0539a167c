package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's interstitial request params (an ad service, not rebuilt).
 */
public interface UnifiedInterstitialParams {
}
