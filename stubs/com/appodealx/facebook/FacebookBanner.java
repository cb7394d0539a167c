// Stand-in for the AppodealX exchange's Facebook banner: a placement fills an AdView that the
// project's ShowFacebookBannerRunnable attaches on the main thread; the project's
// DestroyFacebookBannerRunnable is the banner's destroy step. An empty placement gives NoFill.
package com.appodealx.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.facebook.ads.AdView;

import adapter.facebook.DestroyFacebookBannerRunnable;
import adapter.facebook.ShowFacebookBannerRunnable;

public class FacebookBanner {
    private BannerView bannerView;
    private AdView adView;
    private final String placementId;
    private final BannerListener listener;

    public FacebookBanner(BannerView bannerView, String placementId, BannerListener listener) {
        this.bannerView = bannerView;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load(Activity activity) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onBannerFailedToLoad(AdError.NoFill);
            return;
        }
        adView = new AdView(activity);
        bannerView.setDestroyRunnable(new DestroyFacebookBannerRunnable(this));
        new Handler(Looper.getMainLooper()).post(new ShowFacebookBannerRunnable(this));
    }

    public static BannerView a(FacebookBanner banner) {
        return banner.bannerView;
    }

    /** The banner height in dp. */
    public static int b(FacebookBanner banner) {
        return 50;
    }

    public static AdView c(FacebookBanner banner) {
        return banner.adView;
    }

    public static BannerListener d(FacebookBanner banner) {
        return banner.listener;
    }

    public static void a(FacebookBanner banner, AdView adView) {
        banner.adView = adView;
    }

    public static void a(FacebookBanner banner, BannerView bannerView) {
        banner.bannerView = bannerView;
    }
}
