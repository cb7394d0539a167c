/*
 * Loads a StartApp banner for the unified banner pipeline and picks its size from the request
 * params. The nested listener reads the adapter's width and height when the ad arrives, so load
 * must set them before loadAd runs. onDestroy only drops the banner reference.
 */
package app.adapter.startapp.banner;

import android.app.Activity;
import android.view.View;

import app.adapter.startapp.CallbackAdListener;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.startapp.sdk.ads.banner.Banner;

public class StartAppBannerAdapter extends UnifiedBanner<StartAppNetwork.a_2> {
    public int height;
    public int width;
    public Banner banner;

    @Override
    public void load(Activity activity, UnifiedBannerParams bannerParams, StartAppNetwork.a_2 serverParams, UnifiedBannerCallback callback) throws Exception {
        BannerAdListener adListener = new BannerAdListener(callback, this);
        banner = new Banner(activity, serverParams.a(activity), adListener);

        // Leaderboard requests get 728x90 and every other request gets 320x50; the same pair goes
        // to loadAd and later to onAdLoaded.
        if (bannerParams.needLeaderBoard(activity)) {
            height = 90;
            width = 728;
        } else {
            height = 50;
            width = 320;
        }

        banner.loadAd(width, height);
    }

    @Override
    public void onDestroy() {
        banner = null;
    }

    static final class BannerAdListener extends CallbackAdListener<UnifiedBannerCallback> {
        public final StartAppBannerAdapter adapter;

        public BannerAdListener(UnifiedBannerCallback callback, StartAppBannerAdapter adapter) {
            super(callback);
            this.adapter = adapter;
        }

        /**
         * Reports the received view with the size chosen in load, read from the adapter at
         * callback time.
         */
        @Override
        public void onReceiveAd(View view) {
            callback.onAdLoaded(view, adapter.width, adapter.height);
        }
    }
}
