/*
 * Singleton that merges two interstitial sources, one from StaticInterstitial and one from
 * DebugVideo, into a single stream of InterstitialCallbacks. Each source has an inner
 * InterstitialListener adapter that tracks its requested, canLoad and failed flags. The two
 * adapters are linked, so a failure on one is reported only when the other cannot still deliver.
 * The shared loaded flag lets onInterstitialLoaded fire once until a show, an expiry or reset()
 * clears it.
 */
package ad.core;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

public class InterstitialManager {

    public InterstitialCallbacks          callbacks;
    public boolean                        loaded      = false;
    public boolean                        cacheEnabled = true;
    /**
     * volatile so that the double-checked locking in getInstance() sees a fully built instance.
     */
    public static volatile InterstitialManager instance;

    public final InterstitialListener<StaticInterstitialLoadRequest, StaticInterstitialAd,
            StaticInterstitial.StaticInterstitialRequest>
            primaryAdapter = new InterstitialConfig(this);
    public final InterstitialListener<AdUnit, VideoAd, DebugVideo.DebugVideoRequest>
            secondaryAdapter = new RewardedConfig(this);

    public InterstitialManager() {
        // Field initializers have already run at this point, so both adapters exist and can be
        // cross-linked to read each other's flags.
        primaryAdapter.linked = secondaryAdapter;
        secondaryAdapter.linked = primaryAdapter;
    }

    public static InterstitialManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialManager.class) {
                if (instance == null) {
                    instance = new InterstitialManager();
                }
            }
        }
        return instance;
    }

    public void setCallbacks(InterstitialCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCacheEnabled(boolean cache) {
        this.cacheEnabled = cache;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Clears the loaded flag and reopens loading on both adapters, so the next load() call can
     * start a request and fire onInterstitialLoaded again.
     */
    public void reset() {
        loaded = false;
        primaryAdapter.allowLoad();
        secondaryAdapter.allowLoad();
    }

    public abstract class InterstitialListener<AdRequestType extends AdEvent<AdObjectType>,
            AdObjectType extends AdObject, RequestParamsType extends AdConfigBuilder>
            extends AdRequestListener<AdRequestType, AdObjectType, Object> {

        /**
         * The other adapter, set by the manager's constructor.
         */
        public InterstitialListener linked;

        /**
         * requested means a non-precache load was started, canLoad lets load() start a new
         * request, and failed marks the last load or show attempt as failed.
         */
        public boolean requested = false;
        public boolean canLoad = true;
        public boolean failed = false;

        public abstract AdRequester<AdObjectType, AdRequestType,
                                    RequestParamsType> getRequester();

        @Override
        public void onAdLoaded(AdRequestType adRequest, AdObjectType adObject) {
            onLoaded(adObject.isPrecache());
        }

        @Override
        public void onAdLoadFailed(AdRequestType adRequest, AdObjectType adObject,
                                   LoadingError error) {
            // Failure is reported only when the linked source cannot still succeed: it was never
            // requested, it already failed, or it is disabled. For example, if the static source
            // fails while the video source is still loading, nothing is reported, and canLoad
            // stays false until the video result arrives.
            failed = true;
            if (!linked.requested || linked.failed
                    || linked.getRequester().isDisabled()) {
                canLoad = true;
                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
                if (callbacks != null) {
                    callbacks.onInterstitialFailedToLoad();
                }
                // When both sources have now failed, the linked source is reopened too, so the
                // next load() retries both.
                if (linked.requested && linked.failed) {
                    linked.canLoad = true;
                }
            }
        }

        @Override
        public void onAdShown(AdRequestType adRequest, AdObjectType adObject,
                              Object model) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
            if (callbacks != null) {
                callbacks.onInterstitialShown();
            }
            // A shown ad resets this adapter fully. If the other source already holds a loaded ad,
            // it is announced at once through onLoaded, which fires because loaded was just
            // cleared.
            loaded = false;
            requested = false;
            failed = false;
            canLoad = true;
            if (linked.requested && linked.failed) {
                linked.canLoad = true;
            }
            else if (Appodeal.isLoaded(linked.getRequester()
                                             .getAdType().getCode())) {
                linked.onLoaded(Appodeal.isPrecache(
                        linked.getRequester().getAdType().getCode()));
            }
        }

        @Override
        public void onAdShowFailed(AdRequestType adRequest, AdObjectType adObject,
                                   Object model, LoadingError error) {
            failed = true;
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_SHOW_FAILED, Log.LogLevel.verbose);
            if (callbacks != null) {
                callbacks.onInterstitialShowFailed();
            }
            // Same rule as a load failure: this adapter reopens only when the linked source cannot
            // still deliver.
            if (!linked.requested || linked.failed
                    || linked.getRequester().isDisabled()) {
                canLoad = true;
                if (linked.requested && linked.failed) {
                    linked.canLoad = true;
                }
            }
        }

        @Override
        public void onAdExpired(AdRequestType adRequest, AdObjectType adObject) {
            // With auto cache on, this adapter is reopened and a new request is started at once
            // with Appodeal.f.
            if (getRequester().isAutoCache()) {
                allowLoad();
                getRequester().requestAutoCache(Appodeal.f);
            }
            // Expiry is reported only when the linked source has no valid loaded request to fall
            // back on. For example, if the video request is loaded and not expired, an expired
            // static ad is silent.
            AdEvent request = linked.getRequester().getLastRequest();
            if (request == null || !request.isLoaded()
                    || linked.getRequester().isRequestExpired()) {
                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_EXPIRED, Log.LogLevel.verbose);
                if (callbacks != null) {
                    callbacks.onInterstitialExpired();
                }
                // With caching disabled, loaded stays true, so a later onLoaded does not fire
                // onInterstitialLoaded again.
                if (cacheEnabled) {
                    loaded = false;
                }
            }
        }

        @Override
        public void onAdClicked(AdRequestType adRequest, AdObjectType adObject,
                                Object model) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_CLICKED, Log.LogLevel.verbose);
            if (callbacks != null) {
                callbacks.onInterstitialClicked();
            }
        }

        @Override
        public void onAdClosed(AdRequestType adRequest, AdObjectType adObject) {
            Log.log("Interstitial", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
            if (callbacks != null) {
                callbacks.onInterstitialClosed();
            }
        }

        /**
         * Clears failed on every call, but it calls Appodeal.b() and fires onInterstitialLoaded
         * only on the first load after loaded was cleared, so two sources loading in a row give
         * one callback.
         */
        public final void onLoaded(boolean isPrecache) {
            failed = false;
            if (!loaded) {
                loaded = true;
                Appodeal.b();
                Log.log("Interstitial", LogConstants.EVENT_NOTIFY_LOADED,
                        String.format("isPrecache: %s", isPrecache),
                        Log.LogLevel.verbose);
                if (callbacks != null) {
                    callbacks.onInterstitialLoaded(isPrecache);
                }
            }
        }

        public void load(Context context, RequestParamsType params) {
            // Precache loads ignore all flags and go straight to the requester.
            if (params.isPrecache()) {
                getRequester().loadAd(context, params);
            }
            else {
                boolean createAd = false;
                // canLoad gates non-precache loads: a second call before a result or allowLoad()
                // does nothing.
                if (canLoad) {
                    canLoad = false;
                    requested = true;
                    failed = false;
                    AdEvent request = getRequester().getLastRequest();
                    // An existing request that is loaded and not expired is announced instead of
                    // reloaded. Otherwise a new ad is created only if there is no request, the
                    // request asks for a reload, or it expired, so a request that is still loading
                    // and not asking to reload starts nothing.
                    if (request == null || !request.isLoaded()
                            || getRequester().isRequestExpired()) {
                        createAd = request == null || request.shouldReload()
                                || getRequester().isRequestExpired();
                    }
                    else {
                        onLoaded(request.getCurrentAd().isPrecache());
                    }
                }
                if (createAd) {
                    if (params.isPrecache()) {
                        params.setFullscreen(false);
                    }
                    getRequester().loadAd(context, params);
                }
            }
        }

        public void allowLoad() {
            canLoad = true;
        }
    }

}
