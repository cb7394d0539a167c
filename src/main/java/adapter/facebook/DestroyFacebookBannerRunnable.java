/*
 * Tears down a FacebookBanner. If FacebookBanner.c returns an ad view, that view is destroyed and
 * null is passed to the AdView overload of a. In every case, null is then passed to the BannerView
 * overload. The casts on null select which overload of a is called.
 */
package adapter.facebook;

import com.appodealx.facebook.FacebookBanner;
import com.appodealx.sdk.BannerView;
import com.facebook.ads.AdView;

public class DestroyFacebookBannerRunnable implements Runnable {

    public final FacebookBanner banner;

    public DestroyFacebookBannerRunnable(FacebookBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (FacebookBanner.c(banner) != null) {
            FacebookBanner.c(banner).destroy();
            FacebookBanner.a(banner, (AdView) null);
        }
        FacebookBanner.a(banner, (BannerView) null);

    }
}
