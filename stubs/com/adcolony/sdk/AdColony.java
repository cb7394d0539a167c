// Stand-in for the AdColony SDK's entry class (an ad network SDK, not rebuilt): a zone fills, an
// empty one does not; it keeps the one reward listener.
package com.adcolony.sdk;

import android.text.TextUtils;

public class AdColony {
    static AdColonyRewardListener rewardListener;

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (TextUtils.isEmpty(zoneId)) {
            listener.onRequestNotFilled(new AdColonyZone());
        } else {
            listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
        }
    }
}
