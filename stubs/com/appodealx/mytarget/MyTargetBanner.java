// Stand-in for the AppodealX exchange's myTarget banner: a slot fills a MyTargetView that the
// project's BannerShowTask attaches on the main thread; the project's BannerDestroyTask is the
// banner's destroy step. An empty slot gives NoFill.
package com.appodealx.mytarget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.my.target.ads.MyTargetView;

import app.banner.BannerDestroyTask;
import app.banner.BannerShowTask;

public class MyTargetBanner {
    private BannerView bannerView;
    private MyTargetView targetView;
    private final String slotId;
    private final BannerListener listener;

    public MyTargetBanner(BannerView bannerView, String slotId, BannerListener listener) {
        this.bannerView = bannerView;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load(Activity activity) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onBannerFailedToLoad(AdError.NoFill);
            return;
        }
        targetView = new MyTargetView(activity);
        bannerView.setDestroyRunnable(new BannerDestroyTask(this));
        new Handler(Looper.getMainLooper()).post(new BannerShowTask(this));
    }

    public static BannerView a(MyTargetBanner banner) {
        return banner.bannerView;
    }

    public static MyTargetView b(MyTargetBanner banner) {
        return banner.targetView;
    }

    public static BannerListener c(MyTargetBanner banner) {
        return banner.listener;
    }

    public static void a(MyTargetBanner banner, MyTargetView targetView) {
        banner.targetView = targetView;
    }

    public static void a(MyTargetBanner banner, BannerView bannerView) {
        banner.bannerView = bannerView;
    }
}
