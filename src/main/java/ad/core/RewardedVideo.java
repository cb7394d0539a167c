/*
 * Static entry point for rewarded video. It lazily creates one requester, one callback listener
 * and one storage, and routes load, reload, show and price queries to them. The requester subclass
 * holds back requests while a rewarded ad is on screen and diverts responses arriving meanwhile to
 * the next queue. The listener tracks each network's rewarded-showing flag, reloads when
 * auto-cache is on, and shows fullscreen queues as soon as an ad loads.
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

public final class RewardedVideo {

    public static final AdSettings settings = new AdSettings();
    /**
     * Overwritten by the max_duration server setting in applySettings.
     */
    public static int maxDuration = 90000;
    public static RewardedVideoManager manager;
    public static RewardedVideoCallbacks callbacks;
    public static AdStorage<RewardedVideoQueue, RewardedVideoAd> storage;

    /**
     * Created on first use with the shared callback listener as its provider.
     */
    public static AdRequester<RewardedVideoAd, RewardedVideoQueue, RewardedVideoConfig> getManager() {
        if (manager == null) {
            manager = new RewardedVideoManager(getCallbacks());
        }
        return manager;
    }

    public static void loadAd(Context context, RewardedVideoConfig params) {
        getManager().load(context, params);
    }

    /**
     * The last two arguments reach loadNext in swapped positions: skipFilters goes third and
     * stopLoading fourth.
     */
    public static void reloadAd(RewardedVideoQueue queue, int requestThreshold, boolean stopLoading, boolean skipFilters) {
        getManager().loadNext(queue, requestThreshold, skipFilters, stopLoading);
    }

    /**
     * Shows through the shared storage, with the shared manager as requester.
     */
    public static boolean tryShow(Activity activity, AdParams adParams) {
        return getOrCreateStorage().show(activity, adParams, getManager());
    }

    public static AdProvider<RewardedVideoAd, RewardedVideoQueue, Object> getCallbacks() {
        if (callbacks == null) {
            callbacks = new RewardedVideoCallbacks();
        }
        return callbacks;
    }

    /**
     * The price and the rewarded id both come from the manager's current placement object.
     */
    public static double getPrice() {
        return getManager().getPlacement().getPrice();
    }

    public static String getRewardedId() {
        return getManager().getPlacement().getRewardedId();
    }

    public static AdStorage getStorage() {
        return getOrCreateStorage();
    }

    /**
     * Created on first use with the debug rewarded placement name.
     */
    public static AdStorage<RewardedVideoQueue, RewardedVideoAd> getOrCreateStorage() {
        if (storage == null) {
            storage = new AdStorage<>("debug_rewarded_video");
        }
        return storage;
    }

    /**
     * Requester bound to the rewarded ad type and the rewarded rules.
     */
    static class RewardedVideoManager extends AdRequester<RewardedVideoAd, RewardedVideoQueue, RewardedVideoConfig> {

        public RewardedVideoManager(AdProvider<RewardedVideoAd, RewardedVideoQueue, ?> provider) {
            super(provider, AdType.Rewarded, AdRules.forRewarded());
        }

        @Override
        public RewardedVideoAd createAdObject(RewardedVideoQueue adUnit, AdNetwork network, AdRequest adRequest) {
            return new RewardedVideoAd(adUnit, network, adRequest);
        }

        /**
         * Steps in only when exactly one loaded entry exists and it is the raw response sitting at
         * the threshold index (same object). An empty status then never blocks; a non-empty one
         * blocks only while the network found under that status reports a rewarded ad showing.
         * Every other case goes to the base rule.
         */
        @Override
        public boolean isRequestBlocked(RewardedVideoQueue adUnit, int requestThreshold) {
            if (adUnit.getLoadedCount() == 1 && adUnit.getRawResponse() != null && adUnit.getRawResponse() == adUnit.getLoadedJson(requestThreshold)) {
                String status = adUnit.getRawResponse().optString("status");
                if (TextUtils.isEmpty(status)) {
                    return false;
                } else {
                    AdNetwork network = getNetworkRegistry().find(status);
                    return network != null && network.isRewardedShowing();
                }
            }
            return super.isRequestBlocked(adUnit, requestThreshold);
        }

        /**
         * While a rewarded ad from this network is showing and more than one event exists, the
         * response is consumed here. If its data matches the current ad's id, it becomes the next
         * queue's raw response, and the next queue is reloaded from index 0 either way. With no
         * next queue, no current queue or no current ad, the base class handles it.
         */
        @Override
        public boolean interceptResponse(AdNetwork network, JSONObject response, String data, boolean logIgnoringRequests) {
            if (!logIgnoringRequests && network != null && network.isRewardedShowing() && getEvents().size() > 1) {
                RewardedVideoQueue nextQueue = getNextEvent();
                RewardedVideoQueue activeQueue = getCurrentEvent();
                if (nextQueue != null && activeQueue != null && activeQueue.getCurrentAd() != null) {
                    if (data.equals(activeQueue.getCurrentAd().getId())) {
                        nextQueue.setRawResponse(response);
                    }
                    RewardedVideo.reloadAd(nextQueue, 0, false, false);
                    return true;
                }
            }
            return super.interceptResponse(network, response, data, logIgnoringRequests);
        }

        @Override
        public void startLoad(Context context) {
            // Starts with a fresh config, so precache, fullscreen and auto-load are all false.
            RewardedVideo.loadAd(context, new RewardedVideoConfig());
        }

        @Override
        public void applySettings(JSONObject params) {
            // optInt yields 0 for a non-numeric value, so a present but unusable key sets the
            // duration to 0.
            if (params.has("max_duration")) {
                RewardedVideo.maxDuration = params.optInt("max_duration", 0);
            }
        }

        @Override
        public String getCustomPlacement() {
            return null;
        }

        @Override
        public RewardedVideoQueue createAdEvent(RewardedVideoConfig params) {
            return new RewardedVideoQueue(params);
        }

        /**
         * Reloads only when auto-cache is on and the requester is initialized, and then only if
         * there is no previous event or it asks for a reload through shouldReload.
         */
        @Override
        public void checkAutoCache(Activity activity) {
            if (isAutoCache() && isInitialized()) {
                RewardedVideoQueue queue = getLastEvent();
                if (queue == null || queue.shouldReload()) {
                    reload(activity);
                }
            }
        }

    }

    static class RewardedVideoCallbacks extends AbstractAdListener<RewardedVideoAd, RewardedVideoQueue> {

        public RewardedVideoCallbacks() {
            super(RewardedVideo.settings);
        }

        @Override
        public boolean isRawResponseEmpty(RewardedVideoQueue adUnit) {
            return adUnit.getRawResponse() == null;
        }

        @Override
        public void reloadAdAfterLoad(RewardedVideoQueue adUnit) {
            // Reloads from index 0 without stopping; the keep-cache variant below differs only by
            // passing true in the position loadNext receives as skipFilters.
            RewardedVideo.reloadAd(adUnit, 0, false, false);
        }

        @Override
        public void reloadAdKeepCache(RewardedVideoQueue adUnit) {
            RewardedVideo.reloadAd(adUnit, 0, false, true);
        }

        @Override
        public boolean canUseLoadedAd(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // Fullscreen queues never reuse a loaded ad here. Otherwise the ad must be the first
            // loaded entry matching the raw response, a precache ad, a multi-id ad, or one the
            // requester prefers, and must also pass the base check.
            return !isFullscreenAd(adUnit, ad)
                    && (adUnit.getLoadedJson(0) == adUnit.getRawResponse()
                    || ad.isPrecache()
                    || ad.isMultiple()
                    || requester.isAdPreferred(adUnit, ad))
                    && super.canUseLoadedAd(adUnit, ad);
        }

        @Override
        public boolean shouldSkipAd(RewardedVideoQueue adUnit, RewardedVideoAd ad, Object error) {
            // Rewarded ads are never skipped on error.
            return false;
        }

        @Override
        public boolean matchesRawResponse(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // With no raw response every ad matches. Otherwise the raw response's id must equal
            // the ad's id, and a null ad does not match.
            return adUnit.getRawResponse() == null || ad != null && adUnit.getRawResponse().optString("id").equals(ad.getId());
        }

        @Override
        public boolean isRewardedType() {
            return true;
        }

        @Override
        public void handleLoaded(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // Sets the flag that isRequestBlocked and interceptResponse read until onAdDismissed
            // clears it. Non-precache queues with auto-cache then apply the same reload test as
            // checkAutoCache.
            ad.getAdNetwork().setRewardedShowing(true);
            if (!adUnit.isPrecacheEnabled() && requester.isAutoCache()) {
                RewardedVideoQueue cached = requester.getLastEvent();
                if (cached == null || cached.shouldReload()) {
                    requester.reload(Appodeal.f);
                }
            }
        }

        @Override
        public void onAdLoaded(RewardedVideoQueue adUnit, RewardedVideoAd ad, boolean precache) {
            super.onAdLoaded(adUnit, ad, precache);
            // Single-id ads in a fullscreen queue are shown at once with the requester's
            // placement.
            if (!ad.isMultiple() && isFullscreenAd(adUnit, ad)) {
                RewardedVideo.tryShow(Appodeal.e, new AdParams(requester.getPlacement()));
            }
        }

        @Override
        public void onAdLoadFailed(RewardedVideoQueue adUnit, RewardedVideoAd ad, LoadingError error) {
            super.onAdLoadFailed(adUnit, ad, error);
            // Listeners are notified only after the base failure handling has run.
            AdStateNotifier.notifyChanged();
        }

        @Override
        public void onAdRemoved(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            super.onAdRemoved(adUnit, ad);
            // Compared by identity, so only the JSON this ad came from clears the raw response.
            if (adUnit.getRawResponse() == ad.getJsonData()) {
                adUnit.setRawResponse(null);
            }
        }

        @Override
        public void onAdDismissed(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // The network's rewarded-showing flag is cleared before the event finishes, so
            // requests held back by isRequestBlocked can go ahead.
            RewardedVideo.getStorage().reset();
            AdStateNotifier.notifyChanged();
            requester.setShowingEvent(null);
            ad.getAdNetwork().setRewardedShowing(false);
            finishEvent(adUnit);
        }

        public boolean isFullscreenAd(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // Depends only on the queue's fullscreen flag; the ad is not consulted.
            return adUnit.isFullscreen();
        }

        @Override
        public void onAdCompleted(RewardedVideoQueue adUnit, RewardedVideoAd ad) {
            // Completion triggers a reload only when auto-cache is on.
            if (requester.isAutoCache()) {
                requester.reload(Appodeal.f);
            }
        }
    }

    public static class RewardedVideoConfig extends AdConfigBuilder<RewardedVideoConfig> {

        public RewardedVideoConfig() {
            // The production placement comes first; getPlacement switches to the debug name when
            // precache is set.
            super("rewarded_video", "debug_rewarded_video");
        }
    }

}
