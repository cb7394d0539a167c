/*
 * Loads a Facebook Audience Network rectangle banner 250 pixels high and relays its events to the
 * mediation callback. load builds the AdView, stores it in the adView field and starts loading
 * with an inner listener that wraps the callback. Because the listener is a non-static inner
 * class, it reads that same field to hand the view over once loading succeeds. onDestroy releases
 * the view and clears the field.
 */
package ads.mrec;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookMrecAdapter extends UnifiedMrec<FacebookNetwork.a_2> {

    public AdView adView;

    @Override
    public void onDestroy() {
        // Clearing the field after destroy makes any repeated onDestroy call a no-op.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void load(
        Activity activity,
        UnifiedMrecParams mrecParams,
        FacebookNetwork.a_2 data,
        UnifiedMrecCallback callback
    ) throws Exception {
        adView = new AdView(activity, data.a, AdSize.RECTANGLE_HEIGHT_250);
        adView.loadAd(
            adView.buildLoadAdConfig()
                .withAdListener(new MrecAdListener(callback))
                .build()
        );
    }

    //---------------------------------------------------------------------------------------------
    // Listeners
    //---------------------------------------------------------------------------------------------

    private final class MrecAdListener implements AdListener {

        public final UnifiedMrecCallback callback;

        public MrecAdListener(UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Do nothing
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Passes the adapter's adView field, read when this event fires, rather than the Ad
            // argument.
            callback.onAdLoaded(adView);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                ad.destroy();
            }
            // Details are printed only when an error object exists, but the load failure is
            // reported either way, with adError (possibly null) passed to FacebookNetwork.a.
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            callback.onAdLoadFailed(FacebookNetwork.a(adError));
        }
    }
}
