/*
 * Loads an MRAID banner of a given ad unit and size, and later attaches it to a BannerView. load
 * registers the destroy runnable on the banner view, builds a preloading MRAIDView, and starts
 * loading it. One MraidBannerListener serves as both the view's listener and its native-feature
 * listener. show then adds the view to the banner and reports success. The destroy runnable and
 * the spinner-hide runnable reach this object's state through setBanner and getMraidView.
 */
package adapter.mraid;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appodealx.mraid.MraidBannerListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.explorestack.iab.mraid.MRAIDView;

public class MraidBanner {

    public int width, height;

    public MRAIDView mraidView;
    public BannerListener listener;
    public String adUnit;
    public BannerView banner;
    /**
     * Created once per instance, so the runnable registered in load acts on this object's own view
     * and banner.
     */
    public Runnable destroyRunnable = new DestroyMraidBannerRunnable(this);


    public MraidBanner(BannerView banner, String adUnit, int width, int height, BannerListener listener) {
        this.banner = banner;
        this.adUnit = adUnit;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    // Static accessor used by the destroy runnable.
    public static BannerView setBanner(MraidBanner owner, BannerView banner) {
        owner.banner = banner;
        return banner;
    }

    public MRAIDView getMraidView() {
        return mraidView;
    }

    public void load(Activity activity) {
        banner.setDestroyRunnable(destroyRunnable);
        MraidBannerListener bannerListener = new MraidBannerListener(this, listener);
        mraidView = new MRAIDView.builder(activity, adUnit, width, height)
                .setListener(bannerListener)
                .setNativeFeatureListener(bannerListener)
                .setPreload(true)
                .build();
        mraidView.load();
    }

    public void show() {
        // A view that already has a parent has been shown before. A second show call reports
        // InternalError instead of adding the view twice, as does a call before load or after
        // destroy.
        if (mraidView != null && mraidView.getParent() == null) {
            mraidView.show();
            banner.addView(mraidView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Success is reported only after the view is attached to the banner.
            listener.onBannerLoaded(banner);

        } else {
            listener.onBannerFailedToLoad(AdError.InternalError);
        }
    }

}
