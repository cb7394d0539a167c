/*
 * Loads and shows an IronSource interstitial for the placement named in the load data. load
 * registers an IronSourceInterstitialListener for that placement, and the listener later reports
 * ready, failure, show and close events through the callback. The loaded and failed flags set in
 * onLoaded and onError let the listener tell a first ready event from a later one. show reuses the
 * placementName stored by load, so load must run first.
 */
package app.ads.ironsource.interstitial;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceInterstitial extends UnifiedInterstitial<IronSourceNetwork.b_2> {
    public String placementName;
    public boolean loaded = false;
    public boolean failed = false;

    @Override
    public void load(Activity activity, UnifiedInterstitialParams params, IronSourceNetwork.b_2 data, UnifiedInterstitialCallback callback) throws Exception {
        placementName = data.a;
        // Hands the "instances" array from the data's JSON to IronSourceNetwork before the
        // placement is checked. optJSONArray yields null when the key is absent or is not an
        // array.
        IronSourceNetwork.a(data.b.optJSONArray("instances"));

        // When IronSourceNetwork.a rejects the placement, the failure is Canceled if
        // IronSourceNetwork.a() is true and IncorrectAdunit otherwise.
        if (IronSourceNetwork.a(placementName)) {
            IronSourceInterstitialListener interstitialListener = new IronSourceInterstitialListener(this, callback);
            IronSourceNetwork.a(placementName, interstitialListener);
            // When IronSource.a is true, loading is reported at once. Otherwise
            // IronSourceNetwork.a(true) is set and IronSource.c is called for the placement, which
            // leaves the result to the listener's callbacks.
            if (IronSource.a(placementName) /*is interstitial ready*/) {
                callback.onAdLoaded();
            } else {
                IronSourceNetwork.a(true);
                IronSource.c(placementName);
            }
        } else {
            if (IronSourceNetwork.a()) {
                callback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        failed = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        loaded = true;
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // Applies the same IronSource.a check as load. When it is false, the callback gets a show
        // failure and IronSource.g is not called.
        if (IronSource.a(placementName)) {
            IronSource.g(placementName);
        } else {
            callback.onAdShowFailed();
        }
    }
}
