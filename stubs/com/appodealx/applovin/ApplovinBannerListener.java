// Stand-in for the AppodealX exchange's AppLovin banner load listener: a received ad goes to the
// project's ApplovinBanner to show, a failure and a click to the banner listener.
package com.appodealx.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;

import adapter.applovin.ApplovinBanner;

public class ApplovinBannerListener implements AppLovinAdLoadListener, AppLovinAdClickListener {
    private final ApplovinBanner banner;
    private final BannerListener listener;

    public ApplovinBannerListener(ApplovinBanner banner, BannerListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        banner.showAd(ad, this);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        listener.onBannerFailedToLoad(AdError.NoFill);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        listener.onBannerClicked();
    }
}
