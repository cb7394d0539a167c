// Stand-in for the AppodealX exchange's MRAID banner listener: a loaded view hides its spinner and is
// shown by the project's MraidBanner; no fill goes to the banner listener.
package com.appodealx.mraid;

import android.os.Handler;
import android.os.Looper;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.explorestack.iab.mraid.MRAIDNativeFeatureListener;
import com.explorestack.iab.mraid.MRAIDView;
import com.explorestack.iab.mraid.MRAIDViewListener;

import adapter.mraid.MraidBanner;
import adapter.mraid.MraidSpinnerHideRunnable;

public class MraidBannerListener implements MRAIDViewListener, MRAIDNativeFeatureListener {
    private final MraidBanner banner;
    private final BannerListener listener;

    public MraidBannerListener(MraidBanner banner, BannerListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    public static MraidBanner a(MraidBannerListener listener) {
        return listener.banner;
    }

    @Override
    public void mraidViewLoaded(MRAIDView view) {
        new Handler(Looper.getMainLooper()).post(new MraidSpinnerHideRunnable(this));
        banner.show();
    }

    @Override
    public void mraidViewNoFill(MRAIDView view) {
        listener.onBannerFailedToLoad(AdError.NoFill);
    }
}
