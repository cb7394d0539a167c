package com.appodeal.ads.unified;

/** Stand-in for the Appodeal mediation SDK's Rewarded callback; the SDK implements it. */
public abstract class UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {
}
