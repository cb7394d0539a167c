// Stand-in for the AppodealX exchange's MRAID interstitial listener.
package com.appodealx.mraid;

public class MraidInterstitialListener {
    private final MraidInterstitial interstitial;

    public MraidInterstitialListener(MraidInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    public static MraidInterstitial a(MraidInterstitialListener listener) {
        return listener.interstitial;
    }
}
