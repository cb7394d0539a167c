package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Facebook Audience Network SDK's rewarded video. A load for a placement fills it;
 * an empty placement reports a no-fill error. A show of a filled ad logs the impression, completes
 * and closes.
 */
public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    /**
     * Reports within this call and always fills a non-empty placement, while Audience Network
     * fetches over the network and calls back later.
     */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        } else {
            loaded = true;
            listener.onAdLoaded(this);
        }
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    /**
     * No video screen opens here; the listener gets every callback before show returns.
     */
    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }
}
