/*
 * Runnable that does nothing when MyTargetBanner.a returns null. Otherwise it sets that view's
 * height to 50, adds b's result as its child, and passes the view to onBannerLoaded of c's result.
 */
package app.banner;

import com.appodealx.mytarget.MyTargetBanner;

public class BannerShowTask implements Runnable {
    public final MyTargetBanner banner;

    public BannerShowTask(MyTargetBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (MyTargetBanner.a(banner) != null) {
            MyTargetBanner.a(banner).setBannerHeight(50);
            MyTargetBanner.a(banner).addView(MyTargetBanner.b(banner));
            MyTargetBanner.c(banner).onBannerLoaded(MyTargetBanner.a(banner));
        }
    }
}
