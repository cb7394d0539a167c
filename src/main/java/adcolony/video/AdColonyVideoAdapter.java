/*
 * Loads an AdColony video interstitial for zone values a and b. show plays the stored interstitial
 * if it is present and unexpired, or reports failure, and onDestroy detaches and destroys it.
 */
package adcolony.video;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

public class AdColonyVideoAdapter extends UnifiedVideo<AdcolonyV3Network.a_2> {

    public AdColonyInterstitial interstitial;

    @Override
    public void load(Activity activity, UnifiedVideoParams videoParams, AdcolonyV3Network.a_2 zoneParams, UnifiedVideoCallback callback) throws Exception {
        // The listener is local and no global reward listener is set, unlike the rewarded path.
        AdColonyVideoListener listener = new AdColonyVideoListener(callback, this);
        AdColony.requestInterstitial(zoneParams.a, listener, zoneParams.b);
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            // The listener is cleared without checking which one it is, and the field is nulled
            // afterwards so a repeat call does nothing.
            interstitial.setListener(null);
            interstitial.destroy();
            interstitial = null;
        }
    }

    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        if (interstitial != null && !interstitial.isExpired()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }
}
