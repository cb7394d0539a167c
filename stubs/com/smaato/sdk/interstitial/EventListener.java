package com.smaato.sdk.interstitial;

/**
 * Stand-in for Smaato's interstitial event listener (an ad network SDK).
 */
public interface EventListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(InterstitialRequestError error);

    void onAdError(InterstitialAd interstitialAd, InterstitialError error);

    void onAdOpened(InterstitialAd interstitialAd);

    void onAdImpression(InterstitialAd interstitialAd);

    void onAdClicked(InterstitialAd interstitialAd);

    void onAdClosed(InterstitialAd interstitialAd);

    void onAdTTLExpired(InterstitialAd interstitialAd);
}
