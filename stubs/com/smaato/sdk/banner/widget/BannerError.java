package com.smaato.sdk.banner.widget;

/**
 * Stand-in for Smaato's banner errors (an ad network SDK).
 */
public enum BannerError {
    NETWORK_ERROR,
    INVALID_REQUEST,
    AD_UNLOADED,
    CREATIVE_RESOURCE_EXPIRED,
    INTERNAL_ERROR
}
