/*
 * Base for fullscreen ad objects whose show step hands the activity and callback to the unified
 * ad. If there is no unified ad, show reports a failure through the callback instead.
 */
package ad.core;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

public abstract class FullscreenAdController<AdRequestType extends AdEvent, UnifiedAdType extends UnifiedFullscreenAd, UnifiedAdParamsType extends UnifiedFullscreenAdParams, UnifiedAdCallbackType extends UnifiedFullscreenAdCallback> extends AdObject<AdRequestType, UnifiedAdType, UnifiedAdParamsType, UnifiedAdCallbackType> {
    public FullscreenAdController(AdRequestType adRequest, AdNetwork adNetwork, AdRequest request, int offset) {
        super(adRequest, adNetwork, request, offset);
    }

    public void show(Activity activity) {
        UnifiedFullscreenAd ad = (UnifiedFullscreenAd) getUnifiedAd();
        UnifiedFullscreenAdCallback callback = (UnifiedFullscreenAdCallback) getUnifiedAdCallback();
        if (ad != null && callback != null) {
            ad.show(activity, callback);
        } else if (callback != null) {
            callback.onAdShowFailed();
        }
    }
}
