package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's video ad callback (an ad service, not rebuilt).
 */
public interface UnifiedVideoCallback extends UnifiedFullscreenAdCallback {
}
