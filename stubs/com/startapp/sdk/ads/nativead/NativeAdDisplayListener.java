package com.startapp.sdk.ads.nativead;

/**
 * Stand-in for StartApp's native ad display listener (an ad network SDK).
 */
public interface NativeAdDisplayListener {
    void adDisplayed(NativeAdInterface ad);

    void adHidden(NativeAdInterface ad);

    void adClicked(NativeAdInterface ad);

    void adNotDisplayed(NativeAdInterface ad);
}
