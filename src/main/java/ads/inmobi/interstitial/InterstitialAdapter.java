/*
 * Loads and shows one InMobi full-screen interstitial through the unified interstitial callback.
 * load creates the InMobiInterstitial with an InterstitialListener and then starts the request.
 * The listener forwards load, display, dismiss, display-failure and click events to the callback.
 * show only reaches the SDK after a load that the SDK reports as ready; otherwise it reports a
 * show failure at once. The interstitial field is the state that load, show and onDestroy share.
 */
package ads.inmobi.interstitial;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

public class InterstitialAdapter extends UnifiedInterstitial<InmobiNetwork.a_2> {
    
    public InMobiInterstitial interstitial;
    
    @Override
    public void load(final Activity activity, final UnifiedInterstitialParams unifiedInterstitialParams,
                     final InmobiNetwork.a_2 placementParams, final UnifiedInterstitialCallback unifiedAdCallback) throws Exception {
        // Because the listener goes into the constructor, every SDK event for this request,
        // including the load result, reaches the callback given to this call.
        interstitial = new InMobiInterstitial(activity, placementParams.b, new InterstitialListener(unifiedAdCallback));
        interstitial.setExtras(InmobiNetwork.a_2.a);
        interstitial.load();
    }
    
    @Override
    public void onDestroy() {
        if (interstitial != null) {
            interstitial = null;
        }
    }
    
    @Override
    public void show(Activity activity, UnifiedInterstitialCallback unifiedAdCallback) {
        // This covers show before any load and show while the ad is not ready, such as during a
        // load or after a failed one. Neither case touches the SDK; the callback gets
        // onAdShowFailed instead.
        if (interstitial == null || !interstitial.isReady()) {
            unifiedAdCallback.onAdShowFailed();
        } else {
            // The result arrives later through the listener: onAdShown on display, or
            // onAdShowFailed if the SDK cannot display it.
            interstitial.show();
        }
    }
    
    /**
     * Each SDK event maps to one callback method, and only load failure adds logging.
     */
    static final class InterstitialListener extends InterstitialAdEventListener {
        public final UnifiedInterstitialCallback callback;
        
        public InterstitialListener(UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo info) {
            callback.onAdLoaded();
        }
        
        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            // Dismissal is the only path that leads to onAdClosed.
            callback.onAdClosed();
        }
        
        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            callback.onAdShowFailed();
        }
        
        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo info) {
            callback.onAdShown();
        }
        
        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus status) {
            // Any failure status, whatever its code, is printed and then reported as NoFill.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
        
        @Override
        public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> map) {
            callback.onAdClicked();
        }
    }
}
