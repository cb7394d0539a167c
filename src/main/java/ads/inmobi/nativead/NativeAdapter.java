/*
 * Loads one InMobi native ad and wraps it as a UnifiedNativeAd for the unified native callback.
 * load builds an InMobiNative with a NativeListener obtained from createListener. On success, the
 * listener reads the main image URL from the custom ad content and builds an
 * InMobiUnifiedNativeAd. That wrapper copies title, description, call-to-action, icon, rating and
 * landing page from the SDK object. It then handles video detection, click reporting, the media
 * view and the final destroy of the SDK object, while the adapter's own onDestroy only drops its
 * field.
 */
package ads.inmobi.nativead;

import android.app.Activity;
import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.utils.Log;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public class NativeAdapter extends UnifiedNative<InmobiNetwork.a_2> {
    public InMobiNative nativeAd;

    @Override
    public void load(Activity activity, UnifiedNativeParams params, InmobiNetwork.a_2 placementParams, UnifiedNativeCallback callback) throws Exception {
        // The listener keeps params so that the wrapper built on success can check the requested
        // native ad type when it fills the media view.
        nativeAd = new InMobiNative(activity, placementParams.b, createListener(params, callback));
        nativeAd.setExtras(InmobiNetwork.a_2.a);
        nativeAd.load();
    }

    /**
     * Only the reference is dropped here. destroy() on the SDK object is called by
     * InMobiUnifiedNativeAd.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd = null;
        }
    }

    /**
     * As a public, non-final method, this can be overridden to supply a different listener for
     * load.
     */
    public NativeAdEventListener createListener(UnifiedNativeParams params, UnifiedNativeCallback callback) {
        return new NativeListener(params, callback);
    }
    
    private static class NativeListener extends NativeAdEventListener {
        public final UnifiedNativeParams params;
        public final UnifiedNativeCallback callback;
        
        public NativeListener(UnifiedNativeParams params, UnifiedNativeCallback callback) {
            this.params = params;
            this.callback = callback;
        }
        
        @Override
        public void onAdLoadSucceeded(final InMobiNative inMobiNative, AdMetaInfo info) {
            // Any exception while reading content or building InMobiUnifiedNativeAd, including its
            // getters, is logged and turned into InternalError. This way the caller still gets
            // exactly one load result.
            try {
                // The main image comes from the "screenshots" entry of the custom ad content
                String imageUrl = null;
                final JSONObject contentJson = inMobiNative.getCustomAdContent();
                if (contentJson != null) {
                    // optJSONObject gives null for a missing or non-object entry, so an ad without
                    // screenshots gets a null image URL and still loads.
                    final JSONObject screenshots = contentJson.optJSONObject("screenshots");
                    if (screenshots != null && screenshots.has("url")) {
                        imageUrl = screenshots.getString("url");
                    }
                }
                callback.onAdLoaded(new InMobiUnifiedNativeAd(params, inMobiNative, imageUrl));
            } catch (Exception e) {
                Log.log(e);
                callback.onAdLoadFailed(LoadingError.InternalError);
            }
        }
        
        @Override
        public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
            // The message and code are printed only when a status exists, and every failure is
            // reported as NoFill.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
        
        @Override
        public void onAdClicked(InMobiNative inMobiNative) {
            callback.onAdClicked();
        }
    }
    
    /**
     * Keeps params and the SDK object for later media view, click and destroy calls, and never
     * clears either reference.
     */
    static class InMobiUnifiedNativeAd extends UnifiedNativeAd {
        public final UnifiedNativeParams params;
        public final InMobiNative inMobiNative;
        
        public InMobiUnifiedNativeAd(UnifiedNativeParams params, InMobiNative inMobiNative, String imageUrl) {
            // A rating of exactly 0.0 counts as absent and is passed as null. For example, 4.5
            // becomes Float 4.5, while 0.0 becomes null.
            super(
                    inMobiNative.getAdTitle(),
                    inMobiNative.getAdDescription(),
                    inMobiNative.getAdCtaText(),
                    imageUrl,
                    inMobiNative.getAdIconUrl(),
                    inMobiNative.getAdRating() != 0.0F ? Float.valueOf(inMobiNative.getAdRating()) : null
            );
            this.params = params;
            this.inMobiNative = inMobiNative;
            // The landing page becomes the click URL. onAdClick below also asks the SDK to report
            // the click and open that page itself.
            setClickUrl(inMobiNative.getAdLandingPageUrl());
        }

        @Override
        public boolean containsVideo() {
            // Delegates so that both queries share the same fallback chain.
            return hasVideo();
        }

        @Override
        public boolean hasVideo() {
            // isVideo() returns a Boolean that may be null. The order is the SDK flag, then the
            // content's isVideo entry, then the base default. optBoolean gives false when content
            // exists but lacks the entry, so the base default applies only when there is no
            // content at all.
            Boolean isVideo = inMobiNative.isVideo();
            if (isVideo == null) {
                // Fall back to the "isVideo" flag of the custom ad content
                final JSONObject contentJson = inMobiNative.getCustomAdContent();
                if (contentJson != null) {
                    return contentJson.optBoolean("isVideo");
                }
                return super.hasVideo();
            }
            return isVideo;
        }

        @Override
        public void onAdClick(View view) {
            // Base click handling runs first, then the SDK records the click and opens the landing
            // page.
            super.onAdClick(view);
            inMobiNative.reportAdClickAndOpenLandingPage();
        }

        @Override
        public boolean onConfigureMediaView(NativeMediaView nativeMediaView) {
            // The SDK's primary view is used only when the requested type allows video and the ad
            // has video; for example, a video ad with type NoVideo falls through to the base
            // method. The view is sized to the media view's current width, which is 0 if it has
            // not been laid out yet.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo
                    && hasVideo()) {
                View vast = inMobiNative.getPrimaryViewOfWidth(nativeMediaView.getContext(), nativeMediaView, nativeMediaView, nativeMediaView.getWidth());
                nativeMediaView.addView(vast);
                return true;
            }
            return super.onConfigureMediaView(nativeMediaView);
        }
        
        @Override
        public void onDestroy() {
            // Base cleanup runs before the SDK object is destroyed; this is where the adapter's
            // loaded ad is finally released.
            super.onDestroy();
            inMobiNative.destroy();
        }
    }
}
