// Stand-in for the AppodealX exchange SDK's full-screen ad listener.
package com.appodealx.sdk;

public interface FullScreenAdListener {
    void onFullScreenAdLoaded(FullScreenAdObject ad);

    void onFullScreenAdFailedToLoad(AdError error);

    void onFullScreenAdShown();

    void onFullScreenAdFailedToShow(AdError error);

    void onFullScreenAdClicked();

    void onFullScreenAdCompleted();

    void onFullScreenAdClosed(boolean finished);

    void onFullScreenAdExpired();
}
