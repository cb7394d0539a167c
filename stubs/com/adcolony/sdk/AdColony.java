package com.adcolony.sdk;

import android.text.TextUtils;

/**
 * Stand-in for the AdColony SDK's entry point (an ad network SDK): a request for a non-empty zone
 * is filled, an empty one is not; rewards go to the one reward listener set last.
 */
public class AdColony {
    static AdColonyRewardListener rewardListener;

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        requestInterstitial(zoneId, listener);
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (TextUtils.isEmpty(zoneId)) {
            listener.onRequestNotFilled(new AdColonyZone());
        } else {
            listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        }
    }
}
