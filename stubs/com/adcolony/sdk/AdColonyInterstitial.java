// Stand-in for the AdColony SDK's filled interstitial. show() reports opened, a reward for its zone
// to the SDK's reward listener, then closed. `expired` stands in for the network's expiry.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    public boolean expired;
    public boolean destroyed;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (destroyed || expired) {
            return false;
        }
        listener.onOpened(this);
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(zoneId, true));
        }
        listener.onClosed(this);
        return true;
    }

    public boolean destroy() {
        destroyed = true;
        return true;
    }
}
