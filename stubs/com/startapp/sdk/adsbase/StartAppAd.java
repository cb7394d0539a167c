package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Stand-in for StartApp's full-screen ad (an ad network SDK): a load with an ad tag fills, one
 * without fails; a ready ad shows once (displayed, the video completed in the video modes, then
 * hidden), else it is not displayed.
 */
public class StartAppAd extends Ad {
    public enum AdMode {
        FULLPAGE,
        VIDEO,
        REWARDED_VIDEO
    }

    private AdMode mode;
    private VideoListener videoListener;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode mode, AdPreferences preferences, AdEventListener listener) {
        this.mode = mode;
        ready = preferences.hasAdTag();
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            errorMessage = "No ad tag";
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return;
        }
        ready = false;
        listener.adDisplayed(this);
        if (mode != AdMode.FULLPAGE && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        listener.adHidden(this);
    }
}
