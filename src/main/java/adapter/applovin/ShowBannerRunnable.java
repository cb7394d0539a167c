/*
 * Renders a loaded AppLovin ad into the owner's banner view on whatever thread runs it, which
 * ApplovinBanner.showAd makes the main thread. After the destroy runnable has cleared the banner,
 * it does nothing, so an ad that arrives late is dropped without a loaded callback.
 */
package adapter.applovin;

import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;

public class ShowBannerRunnable implements Runnable {
    public final ApplovinBanner owner;
    public final AppLovinAdClickListener clickListener;
    public final AppLovinAd ad;

    public ShowBannerRunnable(ApplovinBanner owner, AppLovinAdClickListener clickListener, AppLovinAd ad) {
        this.owner = owner;
        this.clickListener = clickListener;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Checked because the banner can be destroyed between the post and this run.
        if (ApplovinBanner.getBanner(owner) != null) {
            ApplovinBanner.getBanner(owner).setBannerHeight(50);

            // Stored on the owner so the destroy runnable can later destroy this ad view.
            ApplovinBanner.setAdView(owner, new AppLovinAdView(ApplovinBanner.getSdk(owner), AppLovinAdSize.BANNER, ApplovinBanner.getBanner(owner).getContext()));

            // Attached before rendering, so clicks on the rendered ad reach the listener.
            ApplovinBanner.getAdView(owner).setAdClickListener(clickListener);
            ApplovinBanner.getAdView(owner).renderAd(ad);

            ApplovinBanner.getBanner(owner).addView(ApplovinBanner.getAdView(owner), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            // Fires only after the ad view has been added to the banner.
            ApplovinBanner.getListener(owner).onBannerLoaded(ApplovinBanner.getBanner(owner));
        }
    }
}
