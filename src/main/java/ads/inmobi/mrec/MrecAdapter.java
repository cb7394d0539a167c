/*
 * Loads a single InMobi medium rectangle ad and reports its outcome through the unified MREC
 * callback. load builds an InMobiBanner sized to 300x250 dp and disables auto refresh. It attaches
 * an MrecListener around the callback and starts the request. The listener turns SDK success,
 * failure and click events into callback calls. The banner field holds the view from load until
 * onDestroy destroys and clears it.
 */
package ads.inmobi.mrec;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class MrecAdapter extends UnifiedMrec<InmobiNetwork.a_2> {
    
    public InMobiBanner banner;
    
    @Override
    public void load(final Activity activity, final UnifiedMrecParams unifiedMrecParams,
                     final InmobiNetwork.a_2 placementParams, final UnifiedMrecCallback unifiedAdCallback) throws Exception {
        // The wrapper around the activity is both the SDK's context and the source of the density
        // used for the size below.
        ContextWrapper context = new ContextWrapper(activity);
        // Example sizing: at density 3 the layout params below come out as 900 by 750 px, and
        // fractional results are rounded per side.
        banner = new InMobiBanner(context, placementParams.b);
        // 300x250 dp MREC size converted to pixels
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(UnifiedAdUtils.getScreenDensity(context) * 300.0F),
                Math.round(UnifiedAdUtils.getScreenDensity(context) * 250.0F)
        ));
        // Auto refresh is disabled, so the view only shows what this one load() fetches.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new MrecListener(unifiedAdCallback));
        banner.setExtras(InmobiNetwork.a_2.a);
        banner.load();
    }
    
    @Override
    public void onDestroy() {
        // Clearing the field after destroy() turns any later call into a no-op.
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }
    
    static final class MrecListener extends BannerAdEventListener {
        public final UnifiedMrecCallback callback;
        
        public MrecListener(UnifiedMrecCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {
            // Unlike the banner adapter, no size goes with the loaded view. A success that leaves
            // the banner without child views is still reported as InvalidAssets.
            if (banner != null && banner.getChildCount() != 0) {
                callback.onAdLoaded(banner);
            } else {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
            }
        }
        
        @Override
        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
            // Any SDK failure is printed when a status is present and then reported as NoFill.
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
