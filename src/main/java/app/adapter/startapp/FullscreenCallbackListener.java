/*
 * Forwards StartApp's load, display and video events of one full-screen ad to a unified fullscreen
 * callback. One instance is meant to serve as all three listener types, so a single object follows
 * the ad from load to close.
 */
package app.adapter.startapp;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * One StartApp listener for load, show and video events of a full-screen ad, reported to the
 * unified fullscreen callback; a completed video finishes the ad.
 */
public class FullscreenCallbackListener<Callback extends UnifiedFullscreenAdCallback> implements AdEventListener, AdDisplayListener, VideoListener {
    public final Callback callback;

    public FullscreenCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The Ad may be null, so its error message is printed only when there is one. The failure
        // is reported either way.
        if (ad != null) {
            callback.printError(ad.getErrorMessage(), null);
        }
        // Every load failure is reported as NoFill, whatever the message.
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adHidden(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A failed display becomes a show failure, not a load failure.
        callback.onAdShowFailed();
    }

    @Override
    public void onVideoCompleted() {
        // Only video ads call this, so an ad without video never reports finished.
        callback.onAdFinished();
    }
}
