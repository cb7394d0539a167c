package com.appodeal.ads.unified;

/** Stand-in for the Appodeal mediation SDK's Interstitial request parameters; the SDK supplies them. */
public abstract class UnifiedInterstitialParams {
}
