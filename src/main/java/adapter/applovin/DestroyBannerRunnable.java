package adapter.applovin;

import com.applovin.adview.AppLovinAdView;
import com.appodealx.sdk.BannerView;

public class DestroyBannerRunnable implements Runnable {
    public final ApplovinBanner owner;

    public DestroyBannerRunnable(ApplovinBanner owner) {
        this.owner = owner;
    }

    @Override public void run() {
        if (ApplovinBanner.getAdView(owner) != null) {
            ApplovinBanner.getAdView(owner).destroy();
            ApplovinBanner.setAdView(owner, (AppLovinAdView) null);
        }
        // Cleared even when no ad view exists, so a later ShowBannerRunnable does nothing.
        ApplovinBanner.setBanner(owner, (BannerView) null);
    }
}
