package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * Stand-in for the InMobi SDK's interstitial. A load for a placement fills it; placement 0 fails.
 * A show of a filled ad reports displayed then dismissed.
 */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        if (placementId == 0) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                    InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id"));
        } else {
            ready = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed(this, new AdMetaInfo());
            listener.onAdDismissed(this);
        } else {
            listener.onAdDisplayFailed(this);
        }
    }
}
