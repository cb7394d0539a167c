package com.appodeal.ads.unified;

/**
 * Stand-in for the mediation SDK's video request params (an ad service, not rebuilt).
 */
public interface UnifiedVideoParams {
}
