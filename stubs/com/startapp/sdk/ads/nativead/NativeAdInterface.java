package com.startapp.sdk.ads.nativead;

/**
 * Stand-in for StartApp's native ad type (an ad network SDK).
 */
public interface NativeAdInterface {
}
