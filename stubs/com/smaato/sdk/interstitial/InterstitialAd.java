package com.smaato.sdk.interstitial;

/**
 * Stand-in for a loaded Smaato interstitial (an ad network SDK).
 */
public class InterstitialAd {
}
