package com.adcolony.sdk;

/**
 * Stand-in for a filled AdColony ad (an ad network SDK). It can be shown once: show reports opened,
 * a reward, then closed; after a show or destroy it is expired.
 */
public class AdColonyInterstitial {
    private AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public AdColonyInterstitialListener getListener() {
        return listener;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    public void destroy() {
        expired = true;
    }

    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        if (listener != null) {
            listener.onOpened(this);
        }
        if (AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(true));
        }
        if (listener != null) {
            listener.onClosed(this);
        }
        return true;
    }
}
