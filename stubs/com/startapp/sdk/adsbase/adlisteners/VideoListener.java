package com.startapp.sdk.adsbase.adlisteners;

/**
 * Stand-in for StartApp's video listener (an ad network SDK).
 */
public interface VideoListener {
    void onVideoCompleted();
}
