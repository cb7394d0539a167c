/*
 * Loads a single InMobi banner and reports its outcome through the unified banner callback. load
 * builds an InMobiBanner sized to 320x50 dp and turns off its auto refresh. It then attaches a
 * BannerListener that wraps the callback and starts the request. The SDK later calls the listener,
 * which maps success, failure and clicks onto the callback. The banner field holds the live view
 * between load and onDestroy, which destroys and clears it.
 */
package ads.inmobi.banner;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class BannerAdapter extends UnifiedBanner<InmobiNetwork.a_2> {
    
    public InMobiBanner banner;
    
    @Override
    public void load(final Activity activity, final UnifiedBannerParams unifiedBannerParams,
                     final InmobiNetwork.a_2 placementParams, final UnifiedBannerCallback unifiedAdCallback) throws Exception {
        // The banner is built on a ContextWrapper around the activity, and the same wrapper
        // supplies the screen density used for sizing.
        ContextWrapper context = new ContextWrapper(activity);
        // Each side is rounded on its own: at density 2.625 the layout params become 840 by 131
        // px, since 50 × 2.625 = 131.25.
        banner = new InMobiBanner(context, placementParams.b);
        // 320x50 dp banner size converted to pixels
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(UnifiedAdUtils.getScreenDensity(context) * 320.0F),
                Math.round(UnifiedAdUtils.getScreenDensity(context) * 50.0F)
        ));
        // With auto refresh off, the view only shows what this single load() fetches.
        banner.setEnableAutoRefresh(false);
        // The listener is set before load() so this request's outcome reaches the callback.
        banner.setListener(new BannerListener(unifiedAdCallback));
        banner.setExtras(InmobiNetwork.a_2.a);
        banner.load();
    }
    
    @Override
    public void onDestroy() {
        // A second call, or one before load, does nothing, because the field is cleared after
        // destroy().
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }
    
    static final class BannerListener extends BannerAdEventListener {
        public final UnifiedBannerCallback callback;
        
        public BannerListener(UnifiedBannerCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {
            // A reported success with no child views counts as InvalidAssets. The size passed on
            // success is 320x50 in dp, not pixels.
            if (banner != null && banner.getChildCount() != 0) {
                callback.onAdLoaded(banner, 320, 50);
            } else {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
            }
        }
        
        @Override
        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
            // Message and code are printed only when a status exists, and the failure is reported
            // as NoFill whatever the status says.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
        
        @Override
        public void onAdClicked(InMobiBanner banner, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
