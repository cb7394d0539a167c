package com.appodeal.ads.unified;

/** Stand-in for the Appodeal mediation SDK's Interstitial callback; the SDK implements it. */
public abstract class UnifiedInterstitialCallback extends UnifiedFullscreenAdCallback {
}
