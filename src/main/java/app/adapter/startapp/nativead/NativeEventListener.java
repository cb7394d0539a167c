/*
 * Turns StartApp native load results into unified native callback calls. A failure becomes NoFill,
 * and a success reads the ads back from the adapter and reports each one wrapped.
 */
package app.adapter.startapp.nativead;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

// Event listener for our unified native ad
public class NativeEventListener implements AdEventListener {
    public final StartAppNativeAdapter adapter;
    public final UnifiedNativeCallback callback;

    public NativeEventListener(StartAppNativeAdapter adapter, UnifiedNativeCallback nativeCallback) {
        this.adapter = adapter;
        callback = nativeCallback;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // The failed ad may be null, so its error message is logged only when present; NoFill is
        // reported either way.
        if (ad != null) {
            callback.printError(ad.getErrorMessage(), null);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ads come from the adapter's nativeAd, not the Ad argument, so that field must be set
        // before loading ends. An empty or null list counts as IncorrectCreative.
        List<NativeAdDetails> nativeAds = adapter.nativeAd.getNativeAds();
        if (nativeAds == null || nativeAds.size() == 0) {
            callback.onAdLoadFailed(LoadingError.IncorrectCreative);
            return;
        }

        for (NativeAdDetails nativeAdDetails : nativeAds) {
            callback.onAdLoaded(new StartAppNativeAdapter.StartAppNativeAdWrapper(nativeAdDetails, callback));
        }
    }
}
