// Stand-in for the AppodealX exchange SDK's full-screen listener wrapper: like the project's
// BannerListenerWrapper it tracks fill, click and load errors, then hands each event on.
package com.appodealx.sdk;

import ads.fullscreen.EventTracker;

public class InternalFullScreenAdListener implements FullScreenAdListener {
    public final FullScreenAdListener listener;
    public final EventTracker eventTracker;

    public InternalFullScreenAdListener(FullScreenAdListener listener, EventTracker eventTracker) {
        this.listener = listener;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onFullScreenAdLoaded(FullScreenAdObject ad) {
        eventTracker.trackFill();
        listener.onFullScreenAdLoaded(ad);
    }

    @Override
    public void onFullScreenAdFailedToLoad(AdError error) {
        eventTracker.trackError("1010");
        listener.onFullScreenAdFailedToLoad(error);
    }

    @Override
    public void onFullScreenAdShown() {
        listener.onFullScreenAdShown();
    }

    @Override
    public void onFullScreenAdFailedToShow(AdError error) {
        listener.onFullScreenAdFailedToShow(error);
    }

    @Override
    public void onFullScreenAdClicked() {
        eventTracker.trackClick();
        listener.onFullScreenAdClicked();
    }

    @Override
    public void onFullScreenAdCompleted() {
        listener.onFullScreenAdCompleted();
    }

    @Override
    public void onFullScreenAdClosed(boolean finished) {
        listener.onFullScreenAdClosed(finished);
    }

    @Override
    public void onFullScreenAdExpired() {
        listener.onFullScreenAdExpired();
    }

    /** Nothing in the project reads what this reports, so the stand-in sends nothing. */
    public void trackCloseTimeError() {
    }
}
