/*
 * Loads and shows one AdColony full-screen ad for a zone read from JSON, reporting through a
 * FullScreenAdListener. load builds an AdColonyAdListener, registers it with the shared reward
 * dispatcher when rewards are tracked, and starts the request. The listener later stores the
 * filled interstitial here through setInterstitial. show needs that interstitial to be present and
 * unexpired. destroy unregisters the listener and releases the interstitial.
 */
package network.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColonyInterstitial;
import com.appodealx.adcolony.AdColonyAdapter;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.FullScreenAdObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdColonyFullScreenAd extends FullScreenAdObject {
    public FullScreenAdListener callback;
    public AdColonyInterstitial interstitial;
    /**
     * When true, the listener joins AdColonyRewardDispatcher so that rewards for its zone reach
     * it.
     */
    public boolean trackRewards;
    public AdColonyAdListener adListener;

    public AdColonyFullScreenAd(FullScreenAdListener callback, boolean trackRewards) {
        this.callback = callback;
        this.trackRewards = trackRewards;
    }

    public void load(JSONObject data) {
        try {
            // getString throws JSONException when the key is missing, and that case is reported as
            // an internal error below.
            String zoneId = data.getString("zone_id");

            if (TextUtils.isEmpty(zoneId)) {
                callback.onFullScreenAdFailedToLoad(AdError.InternalError);
                return;
            }

            adListener = new AdColonyAdListener(zoneId, this, callback);

            if (trackRewards) {
                // Registered only here and removed only in destroy, so each tracking ad must be
                // destroyed to leave the shared list.
                AdColonyRewardDispatcher.getInstance().addAdListener(adListener);
            }

            AdColonyAdapter.a(zoneId, adListener);
        } catch (JSONException e) {
            callback.onFullScreenAdFailedToLoad(AdError.InternalError);
        }
    }

    @Override
    public void destroy() {
        // The listener leaves the dispatcher even when no interstitial has filled.
        if (trackRewards && adListener != null) {
            AdColonyRewardDispatcher.getInstance().removeAdListener(adListener);
        }

        if (interstitial == null) return;

        interstitial.destroy();
        // Cleared so that a later show reports RendererNotReady instead of reaching the destroyed
        // ad.
        interstitial = null;
    }

    @Override
    public void show(Activity activity) {
        if (interstitial == null) {
            callback.onFullScreenAdFailedToShow(AdError.RendererNotReady);
            return;
        }

        // An expired ad reports expiry and is not shown, though the reference stays set.
        if (interstitial.isExpired()) {
            callback.onFullScreenAdExpired();
            return;
        }

        interstitial.show();
    }

    public void setInterstitial(AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;
    }
}
