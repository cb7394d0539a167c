package com.adcolony.sdk;

/**
 * Stand-in for a filled AdColony ad (an ad network SDK). It can be shown once: show reports opened,
 * a reward for its zone to the SDK's reward listener, then closed; after a show or destroy it is
 * expired. The public `expired` field stands in for the network's own expiry.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    private AdColonyInterstitialListener listener;
    public boolean expired;
    public boolean destroyed;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public AdColonyInterstitialListener getListener() {
        return listener;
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

    public boolean destroy() {
        destroyed = true;
        expired = true;
        return true;
    }

    public boolean show() {
        if (destroyed || expired) {
            return false;
        }
        expired = true;
        if (listener != null) {
            listener.onOpened(this);
        }
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(zoneId, true));
        }
        if (listener != null) {
            listener.onClosed(this);
        }
        return true;
    }
}
