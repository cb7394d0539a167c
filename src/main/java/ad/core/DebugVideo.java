/*
 * Drives a video ad flow over three lazily created static singletons: a controller that decides
 * when to request, load and show, a listener that turns ad events into follow-up loads, and an
 * AdStorage tagged "debug_video". A per-network video-showing flag is set on load and cleared when
 * the video is hidden. The controller reads that flag to decide availability and to hand a network
 * response to the next request. Failures and finished shows queue a fresh DebugVideoRequest
 * through the interstitial secondary adapter.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;

import org.json.JSONObject;

public final class DebugVideo {
    /**
     * getHandler builds the controller from getCallback, so the listener always exists before the
     * controller that reports to it.
     */
    public static DebugVideoListener callback;
    public static DebugVideoController handler;
    public static AdStorage<AdUnit, VideoAd> manager;

    static class DebugVideoController extends AdRequester<VideoAd, AdUnit, DebugVideoRequest> {
        public DebugVideoController(AdProvider<VideoAd, AdUnit, ?> adProvider) {
            super(adProvider, AdType.Video, AdRules.getDefault());
            minFactor = 1.1f;
            maxFactor = 1.4f;
        }

        @Override
        public void tryShow(Activity activity) {
            // A new request starts only if there is no last request or it has completed, so
            // requests never overlap here.
            if (isInitialized() && isEnabled()) {
                AdUnit current = getLastRequest();
                if (current == null || current.isCompleted()) {
                    requestAd(activity);
                }
            }
        }

        @Override
        public String getDisabledTag() {
            return "video_disabled";
        }

        @Override
        public void onJsonConfig(JSONObject jsonConfig) {
        }

        @Override
        public boolean isEnabled() {
            return InterstitialManager.getInstance().isCacheEnabled();
        }

        @Override
        public AdUnit createAdObject(DebugVideoRequest debugVideoRequest) {
            return new AdUnit(debugVideoRequest);
        }

        @Override
        public VideoAd createAd(AdUnit adUnit, AdNetwork adNetwork, AdRequest adRequest) {
            return new VideoAd(adUnit, adNetwork, adRequest);
        }

        @Override
        public boolean isAdAvailable(AdUnit adUnit, int offset) {
            // Special case: with exactly one waterfall item that is the very pending-config object
            // (compared by identity), availability depends on the config's "status" naming a
            // network that is showing video; anything else uses the base rule.
            if (adUnit.getWaterfallSize() != 1 || adUnit.getPendingConfig() == null || adUnit.getPendingConfig() != adUnit.getWaterfallItem(offset)) {
                return super.isAdAvailable(adUnit, offset);
            }
            String status = adUnit.getPendingConfig().optString("status");
            // optString yields an empty string for a missing key, so a config without "status"
            // counts as unavailable.
            if (TextUtils.isEmpty(status)) {
                return false;
            }
            AdNetwork network = this.getNetworks().findNetwork(status);
            return network != null && network.isVideoShowing();
        }

        @Override
        public boolean handleNetworkResult(AdNetwork adNetwork, JSONObject response, String id, boolean loadRequired) {
            // Applies only when no load is required, the network is showing video and at least two
            // requests exist.
            if (!loadRequired && adNetwork != null && adNetwork.isVideoShowing() && this.getRequests().size() > 1) {
                AdUnit next = this.getNextRequest();
                AdUnit current = this.getCurrentRequest();
                if (!(next == null || current == null || current.getAdObject() == null)) {
                    // The response becomes the next request's pending config only if the id
                    // matches the current ad object's id.
                    if (id.equals(current.getAdObject().getId())) {
                        next.setPendingConfig(response);
                    }
                    // The next request is loaded even when the id did not match, and returning
                    // true skips the base handling.
                    DebugVideo.loadAd(next, 0, false, false);
                    return true;
                }
            }
            return super.handleNetworkResult(adNetwork, response, id, loadRequired);
        }

        @Override
        public void startCaching(Context context) {
            InterstitialManager.getInstance().secondaryAdapter.load(context, new DebugVideoRequest());
        }

        @Override
        public void requestLoad(Context context, DebugVideoRequest request) {
            // With Appodeal.d set, the passed request is not used; RetryLoadRunnable is posted and
            // loads a new DebugVideoRequest instead.
            if (Appodeal.d) {
                ActivityUtils.post(new RetryLoadRunnable(this));
            } else {
                super.requestLoad(context, request);
            }
        }
    }

    /**
     * Each AdEvent/AdObject override below casts to AdUnit/VideoAd and forwards to a typed method,
     * so other types fail with ClassCastException.
     */
    static class DebugVideoListener extends AbstractAdListener {
        public DebugVideoListener() {
            super(InterstitialManager.getInstance().secondaryAdapter);
        }

        @Override
        public void handleLoaded(AdEvent adRequest, AdObject adObject) {
            // The flag set here stays on until onVideoHidden clears it, and isAdAvailable and
            // handleNetworkResult read it meanwhile.
            markVideoShowing((AdUnit) adRequest, (VideoAd) adObject);
        }

        public void loadNext(AdUnit unit) {
            // Differs from loadNextAd only by loadEvenIfActive being true, so it also loads a
            // request that is already active.
            DebugVideo.loadAd(unit, 0, false, true);
        }

        public void loadNextAd(AdUnit unit) {
            DebugVideo.loadAd(unit, 0, false, false);
        }

        public void markVideoShowing(AdUnit unit, VideoAd videoAd) {
            videoAd.getAdNetwork().setVideoShowing(true);
        }

        public void onAdDisplayed(AdUnit unit, VideoAd videoAd) {
            super.onAdStarted(unit, videoAd);
            // Identity comparison: the pending config is cleared only if it is the exact JSON
            // object this ad was built from.
            if (unit.getPendingConfig() == videoAd.getJsonData()) {
                unit.setPendingConfig(null);
            }
        }

        public void onAdFetchFailed(AdUnit unit, VideoAd videoAd, LoadingError loadingError) {
            super.onAdLoadError(unit, videoAd, loadingError);
            // After a failed fetch a fresh request is queued, so loading continues down to new
            // requests.
            InterstitialManager.getInstance().secondaryAdapter.load(Appodeal.f, new DebugVideoRequest());
        }

        public void onAdFinished(AdUnit unit, VideoAd videoAd, boolean skipped) {
            super.onAdExpired(unit, videoAd, skipped);
            // A finished, non-precached load is shown immediately only if a show had already been
            // requested for this unit.
            if (!videoAd.isPrecached() && isReady(unit, videoAd)) {
                DebugVideo.showAd(Appodeal.e, new AdParams(controller.getPlacement()));
            }
        }

        public void onVideoHidden(AdUnit unit, VideoAd videoAd) {
            // Storage, volume, displayed request and video flag are reset before the unit is
            // released.
            DebugVideo.getManager().reset();
            VolumeController.restoreVolume();
            controller.setDisplayedRequest(null);
            videoAd.getAdNetwork().setVideoShowing(false);
            releaseRequest(unit);
        }

        public void onAdShowFailed(AdUnit unit, VideoAd videoAd, LoadingError loadingError) {
            super.onAdShowError(unit, videoAd, loadingError);
            VolumeController.restoreVolume();
            // A replacement load is queued only when the unit is known and the controller still
            // holds requests.
            if (unit != null && !controller.getRequests().isEmpty()) {
                InterstitialManager.getInstance().secondaryAdapter.load(Appodeal.f, new DebugVideoRequest());
            }
        }

        public void tryReloadAd(AdUnit unit) {
            // Destroyed units, disabled caching and an unfinished last request all skip the
            // reload.
            if (!unit.isDestroyed() && InterstitialManager.getInstance().isCacheEnabled()) {
                AdUnit current = (AdUnit) controller.getLastRequest();
                if (current == null || current.isCompleted()) {
                    controller.requestAd(Appodeal.f);
                }
            }
        }

        public boolean hasMatchingId(AdUnit unit, VideoAd videoAd) {
            // With no pending config any ad matches, even null; otherwise the ad's id must equal
            // the config's "id", e.g. "a1" against "a1" is true and a null ad is false.
            return unit.getPendingConfig() == null || (videoAd != null && unit.getPendingConfig().optString("id").equals(videoAd.getId()));
        }

        public boolean shouldRetry(AdUnit unit, VideoAd videoAd, Object error) {
            // Always false, so canRetry never allows a retry.
            return false;
        }

        public boolean isAdMissing(AdUnit unit) {
            return unit.getPendingConfig() == null;
        }

        public boolean isReady(AdUnit unit, VideoAd videoAd) {
            return unit.isShowRequested();
        }

        public boolean canLoadVideo(AdUnit unit, VideoAd videoAd) {
            // Example: an empty waterfall makes this false, so loading then rests on the base
            // isLoadable; a ready unit is never loadable.
            boolean pendingConfigFirst = unit.getWaterfallSize() > 0 && unit.getWaterfallItem(0) == unit.getPendingConfig();
            return !isReady(unit, videoAd) && (pendingConfigFirst || super.isLoadable(unit, videoAd));
        }

        @Override
        public boolean isPreloadable() {
            return true;
        }

        @Override
        public boolean isNoRequest(AdEvent adRequest) {
            return isAdMissing((AdUnit) adRequest);
        }

        @Override
        public boolean isLoadable(AdEvent adRequest, AdObject adObject) {
            return canLoadVideo((AdUnit) adRequest, (VideoAd) adObject);
        }

        @Override
        public void onAdShowError(AdEvent adRequest, AdObject adObject, LoadingError loadingError) {
            onAdShowFailed((AdUnit) adRequest, (VideoAd) adObject, loadingError);
        }

        @Override
        public void onAdStarted(AdEvent adRequest, AdObject adObject) {
            onAdDisplayed((AdUnit) adRequest, (VideoAd) adObject);
        }

        @Override
        public void onAdLoadError(AdEvent adRequest, AdObject adObject, LoadingError loadingError) {
            onAdFetchFailed((AdUnit) adRequest, (VideoAd) adObject, loadingError);
        }

        @Override
        public void onAdExpired(AdEvent adRequest, AdObject adObject, boolean skipped) {
            onAdFinished((AdUnit) adRequest, (VideoAd) adObject, skipped);
        }

        @Override
        public void onAdHiddenEvent(AdEvent adRequest, AdObject adObject) {
            onVideoHidden((AdUnit) adRequest, (VideoAd) adObject);
        }

        @Override
        public void onAdReloadRequested(AdEvent adRequest) {
            tryReloadAd((AdUnit) adRequest);
        }

        @Override
        public void onAdLoadRequested(AdEvent adRequest) {
            loadNext((AdUnit) adRequest);
        }

        @Override
        public void onAdClosed(AdEvent adRequest) {
            loadNextAd((AdUnit) adRequest);
        }

        @Override
        public boolean canRetry(AdEvent adRequest, AdObject adObject, Object error) {
            return shouldRetry((AdUnit) adRequest, (VideoAd) adObject, error);
        }

        @Override
        public boolean isMatchingAd(AdEvent adRequest, AdObject adObject) {
            return hasMatchingId((AdUnit) adRequest, (VideoAd) adObject);
        }
    }

    /**
     * Uses the same "debug_video" tag as the storage built in getOrCreateManager.
     */
    public static class DebugVideoRequest extends AdConfigBuilder<DebugVideoRequest> {
        public DebugVideoRequest() {
            super("video", "debug_video");
        }
    }

    public static AdRequester<VideoAd, AdUnit, DebugVideoRequest> getHandler() {
        if (handler == null) {
            handler = new DebugVideoController(getCallback());
        }
        return handler;
    }

    public static void loadAd(AdUnit next, int loadingPriority, boolean prioritize, boolean loadEvenIfActive) {
        // The last two arguments are swapped relative to loadRequest's parameter order, so callers
        // pass prioritize before loadEvenIfActive.
        getHandler().loadRequest(next, loadingPriority, loadEvenIfActive, prioritize);
    }

    public static boolean showAd(Activity activity, AdParams adParams) {
        return getOrCreateManager().show(activity, adParams, getHandler());
    }

    public static AdProvider<VideoAd, AdUnit, Object> getCallback() {
        if (callback == null) {
            callback = new DebugVideoListener();
        }
        return callback;
    }

    public static AdStorage getManager() {
        return getOrCreateManager();
    }

    public static AdStorage<AdUnit, VideoAd> getOrCreateManager() {
        if (manager == null) {
            // Created once on first use and kept for the process; onVideoHidden resets it rather
            // than replacing it.
            manager = new AdStorage<>("debug_video");
        }
        return manager;
    }
}
