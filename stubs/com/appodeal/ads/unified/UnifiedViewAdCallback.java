package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's callback for an ad shown in a view (an ad service, not rebuilt).
 */
public interface UnifiedViewAdCallback extends UnifiedAdCallback {
}
