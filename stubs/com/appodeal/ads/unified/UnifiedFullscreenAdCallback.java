package com.appodeal.ads.unified;

/** Stand-in for the mediation SDK's fullscreen ad callback; subclasses take what they need. */
public abstract class UnifiedFullscreenAdCallback {
    public void onAdShowFailed() {
    }
}
