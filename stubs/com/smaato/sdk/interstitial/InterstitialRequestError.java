package com.smaato.sdk.interstitial;

/**
 * Stand-in for a failed Smaato interstitial request (an ad network SDK): the error it carries.
 */
public class InterstitialRequestError {
    private final InterstitialError interstitialError;

    public InterstitialRequestError(InterstitialError interstitialError) {
        this.interstitialError = interstitialError;
    }

    public InterstitialError getInterstitialError() {
        return interstitialError;
    }
}
