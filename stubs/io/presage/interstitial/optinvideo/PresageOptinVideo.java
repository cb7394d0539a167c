package io.presage.interstitial.optinvideo;

import android.app.Activity;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.PresageInterstitial;

/**
 * Stand-in for Ogury's rewarded video (an ad network SDK): loads and shows as the interstitial
 * does, and rewards the user while shown.
 */
public class PresageOptinVideo extends PresageInterstitial {
    public PresageOptinVideo(Activity activity, AdConfig config) {
        super(activity, config);
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onShown() {
        ((PresageOptinVideoCallback) callback).onAdRewarded(new RewardItem());
    }
}
