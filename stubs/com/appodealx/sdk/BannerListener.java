// Stand-in for the AppodealX exchange SDK's banner listener.
package com.appodealx.sdk;

public interface BannerListener {
    void onBannerLoaded(BannerView bannerView);

    void onBannerFailedToLoad(AdError error);

    void onBannerClicked();

    void onBannerExpired();
}
