package io.presage.interstitial;

/**
 * Stand-in for Ogury's interstitial listener (an ad network SDK).
 */
public interface PresageInterstitialCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdError(int code);
}
