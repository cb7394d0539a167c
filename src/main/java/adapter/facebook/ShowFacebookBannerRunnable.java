/*
 * When FacebookBanner.a returns a non-null value, sets its height from b, adds the view returned
 * by c to it, and then reports it as loaded through the listener returned by d. When a returns
 * null, nothing happens, so no loaded callback fires.
 */
package adapter.facebook;

import com.appodealx.facebook.FacebookBanner;

public class ShowFacebookBannerRunnable implements Runnable {
    public final FacebookBanner banner;

    public ShowFacebookBannerRunnable(FacebookBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (FacebookBanner.a(banner) != null) {
            FacebookBanner.a(banner).setBannerHeight(FacebookBanner.b(banner));
            FacebookBanner.a(banner).addView(FacebookBanner.c(banner));
            FacebookBanner.d(banner).onBannerLoaded(FacebookBanner.a(banner));
        }
    }
}
