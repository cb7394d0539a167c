/*
 * Loads StartApp native ads and exposes each one as a unified native ad. load rejects video
 * requests, builds preferences for the requested count, lets the server params adjust them, and
 * then starts the load with a NativeEventListener that reads results back from the nativeAd field.
 * The nested wrapper maps one ad's details onto the unified fields and registers or unregisters
 * the StartApp views as the unified view is attached or detached.
 */
package app.adapter.startapp.nativead;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppNativeAdapter extends UnifiedNative<StartAppNetwork.a_2> {
    public StartAppNativeAd nativeAd;

    @Override
    public void load(Activity activity, UnifiedNativeParams nativeParams, StartAppNetwork.a_2 serverParams, UnifiedNativeCallback nativeCallback) throws Exception {
        // Video native ads are refused up front with AdTypeNotSupportedInAdapter, so nothing is
        // created or loaded for them.
        if (nativeParams.getNativeAdType() == Native.NativeAdType.Video) {
            nativeCallback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }

        NativeAdPreferences nativeAdPreferences = createPreferences(nativeParams.getAdCountToLoad());
        serverParams.a(activity, nativeAdPreferences);
        // The field is assigned before loadAd because the event listener reads the ads from it.
        nativeAd = createNativeAd(activity);
        nativeAd.loadAd(nativeAdPreferences, createEventListener(nativeCallback));
    }

    public NativeAdPreferences createPreferences(int adsCount) {
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
        // Bitmaps are not fetched automatically; the wrapper only passes the image URLs on.
        nativeAdPreferences.setAutoBitmapDownload(false);
        nativeAdPreferences.setAdsNumber(adsCount);
        nativeAdPreferences.setPrimaryImageSize(4);
        nativeAdPreferences.setSecondaryImageSize(2);
        return nativeAdPreferences;
    }

    /**
     * load obtains the ad and the listener through these public factories, so a subclass can
     * replace either one.
     */
    public StartAppNativeAd createNativeAd(Activity activity) {
        return new StartAppNativeAd(activity);
    }

    public AdEventListener createEventListener(UnifiedNativeCallback callback) {
        return new NativeEventListener(this, callback);
    }

    @Override
    public void onDestroy() {

    }

    // Wraps StartApp native ad details and hands view registration over to them
    static class StartAppNativeAdWrapper extends UnifiedNativeAd {
        public final NativeAdDetails details;
        public final UnifiedNativeCallback callback;

        public StartAppNativeAdWrapper(NativeAdDetails details, UnifiedNativeCallback callback) {
            // The call-to-action text is "Install" for app ads and "Learn more" otherwise; the
            // titles, image URLs and rating come straight from details.
            super(details.getTitle(),
                    details.getDescription(),
                    details.isApp() ? "Install" : "Learn more",
                    details.getImageUrl(),
                    details.getSecondaryImageUrl(),
                    details.getRating()
            );
            this.details = details;
            this.callback = callback;
        }

        /**
         * NativeDisplayListener uses this to reach the callback when it reports clicks.
         */
        public static UnifiedNativeCallback getCallback(StartAppNativeAdWrapper nativeAd) {
            return nativeAd.callback;
        }

        @Override
        public void onRegisterForInteraction(NativeAdView view) {
            super.onRegisterForInteraction(view);
            details.registerViewForInteraction(view, view.getClickableViews(), new NativeDisplayListener(this));
            details.registerViewForInteraction(view);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            details.unregisterView();
        }
    }
}
