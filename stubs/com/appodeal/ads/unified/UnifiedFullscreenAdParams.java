package com.appodeal.ads.unified;

/** Stand-in for the mediation SDK's fullscreen ad parameters (a marker type). */
public interface UnifiedFullscreenAdParams {
}
