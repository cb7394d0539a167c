package com.smaato.sdk.interstitial;

/**
 * Stand-in for Smaato's interstitial errors (an ad network SDK).
 */
public enum InterstitialError {
    NETWORK_ERROR,
    INVALID_REQUEST,
    AD_UNLOADED,
    CREATIVE_RESOURCE_EXPIRED,
    INTERNAL_ERROR
}
