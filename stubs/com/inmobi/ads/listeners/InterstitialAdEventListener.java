package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/** Stand-in for the InMobi SDK's interstitial event listener. */
public abstract class InterstitialAdEventListener {
    /**
     * InMobi's listener also declares callbacks such as onAdWillDisplay, which are absent here.
     */
    public void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
    }

    public void onAdDisplayed(InMobiInterstitial interstitial, AdMetaInfo info) {
    }

    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
    }

    public void onAdDismissed(InMobiInterstitial interstitial) {
    }

    public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
    }
}
