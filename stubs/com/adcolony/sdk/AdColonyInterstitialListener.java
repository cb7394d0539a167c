// Stand-in for the AdColony SDK's interstitial listener.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial interstitial);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial interstitial) {
    }

    public void onClosed(AdColonyInterstitial interstitial) {
    }

    public void onClicked(AdColonyInterstitial interstitial) {
    }

    public void onExpiring(AdColonyInterstitial interstitial) {
    }

    public void onLeftApplication(AdColonyInterstitial interstitial) {
    }
}
