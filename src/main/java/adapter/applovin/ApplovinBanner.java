/*
 * Loads an AppLovin banner for an ad token and later renders it inside the given BannerView. load
 * registers the destroy runnable on the banner view and asks the SDK ad service for the next ad,
 * with an ApplovinBannerListener as the callback. showAd then posts a ShowBannerRunnable to the
 * main looper, which builds and attaches the ad view. The static getters and setters let the show
 * and destroy runnables read and replace the shared banner and ad view fields.
 */
package adapter.applovin;

import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.applovin.ApplovinBannerListener;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;

public class ApplovinBanner {
    public String adToken;
    public AppLovinSdk sdk;
    public AppLovinAdView adView;
    public BannerListener listener;
    public BannerView banner;
    /**
     * Created once per instance, so the same runnable handed to the banner view in load clears
     * this object's views.
     */
    public Runnable destroyRunnable = new DestroyBannerRunnable(this);


    public ApplovinBanner(BannerView banner, String adToken, AppLovinSdk sdk, BannerListener listener) {
        this.banner = banner;
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    // Static accessors used by the banner runnables.
    public static BannerView getBanner(ApplovinBanner owner) {
        return owner.banner;
    }

    public static AppLovinAdView getAdView(ApplovinBanner owner) {
        return owner.adView;
    }

    public static AppLovinSdk getSdk(ApplovinBanner owner) {
        return owner.sdk;
    }

    public static BannerListener getListener(ApplovinBanner owner) {
        return owner.listener;
    }

    public static BannerView setBanner(ApplovinBanner owner, BannerView banner) {
        owner.banner = banner;
        return banner;
    }

    public static AppLovinAdView setAdView(ApplovinBanner owner, AppLovinAdView adView) {
        owner.adView = adView;
        return adView;
    }

    public void load() {
        // Registered before the load request, so a banner destroyed while the ad is still loading
        // already clears this object's references.
        banner.setDestroyRunnable(destroyRunnable);
        sdk.getAdService().loadNextAdForAdToken(adToken, new ApplovinBannerListener(this, listener));
    }

    public void showAd(final AppLovinAd ad, final AppLovinAdClickListener adClickListener) {
        // The ad view is built and attached to the view hierarchy, so the work is posted to the
        // main looper instead of running on the calling thread.
        new Handler(Looper.getMainLooper()).post(new ShowBannerRunnable(this, adClickListener, ad));
    }

}
