/*
 * Loads a rewarded AdColony interstitial for zone values a and b. One listener serves both as the
 * request listener and as the global AdColony reward listener. The adapter then shows the stored
 * interstitial or tears it down.
 */
package adcolony.rewarded;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

public class AdColonyRewardedAdapter extends UnifiedRewarded<AdcolonyV3Network.a_2> {

    public AdColonyRewardedListener listener;
    public AdColonyInterstitial interstitial;

    @Override
    public void load(Activity activity, UnifiedRewardedParams adTypeParams, AdcolonyV3Network.a_2 zoneParams, UnifiedRewardedCallback callback) throws Exception {
        // Kept in a field so onDestroy can check whether the interstitial still points at this
        // adapter's listener before clearing it.
        listener = new AdColonyRewardedListener(callback, this);
        AdColony.setRewardListener(listener);
        AdColony.requestInterstitial(zoneParams.a, listener, zoneParams.b);
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            if (listener == interstitial.getListener()) {
                interstitial.setListener(null);
            }
            interstitial.destroy();
            interstitial = null;
        }
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        // An absent or expired ad reports a show failure instead of calling show.
        if (interstitial != null && !interstitial.isExpired()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }
}
