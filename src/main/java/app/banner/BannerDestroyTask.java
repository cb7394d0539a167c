/*
 * Runnable: if MyTargetBanner.b returns an object, its destroy is called and a is called with a
 * null of that type. a with a null BannerView runs in every case.
 */
package app.banner;

import com.appodealx.mytarget.MyTargetBanner;
import com.appodealx.sdk.BannerView;
import com.my.target.ads.MyTargetView;

public class BannerDestroyTask implements Runnable {
    public final MyTargetBanner banner;

    public BannerDestroyTask(MyTargetBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (MyTargetBanner.b(banner) != null) {
            MyTargetBanner.b(banner).destroy();
            MyTargetBanner.a(banner, (MyTargetView) null);
        }
        MyTargetBanner.a(banner, (BannerView) null);
    }
}
