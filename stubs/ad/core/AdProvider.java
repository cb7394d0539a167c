/*
 * In this stub, each hook under its first name calls its second name, and the second calls the
 * listener, sometimes under another event name: onAdStarted reaches listener.onAdShown,
 * onAdExpired reaches onAdLoaded, and onAdShowError passes a null extra. The reload hooks and
 * onAdCompleted have empty bodies, and finishEvent only marks the event finished.
 */
package ad.core;

import com.appodeal.ads.LoadingError;

/**
 * Stand-in for the mediation SDK's per-type event router between the requester and the app-side
 * listener. The SDK names each hook two ways (video interstitial and rewarded video); the first
 * name hands on to the second, and the second tells the listener where it has a matching event.
 */
public abstract class AdProvider<AdObjectType extends AdObject, AdRequestType extends AdEvent<AdObjectType>, Extra> {
    public final AdRequestListener<AdRequestType, AdObjectType, Extra> listener;
    /** The requester that was built with this provider (both names are the same object). */
    public AdRequester controller;
    public AdRequester<AdObjectType, AdRequestType, ?> requester;

    public AdProvider(AdRequestListener<AdRequestType, AdObjectType, Extra> listener) {
        this.listener = listener;
    }

    public abstract void onAdShown(AdRequestType adRequest, AdObjectType adObject, Extra extra);

    public abstract void onAdLoaded(AdRequestType adRequest, AdObjectType adObject, Extra extra);

    public abstract void onAdHidden(AdRequestType adRequest, AdObjectType adObject, Extra extra);

    public boolean isPreloadable() {
        return isRewardedType();
    }

    public boolean isRewardedType() {
        return false;
    }

    public boolean isNoRequest(AdRequestType adRequest) {
        return isRawResponseEmpty(adRequest);
    }

    public boolean isRawResponseEmpty(AdRequestType adRequest) {
        return adRequest.getRawResponse() == null;
    }

    public boolean isLoadable(AdRequestType adRequest, AdObjectType adObject) {
        return canUseLoadedAd(adRequest, adObject);
    }

    public boolean canUseLoadedAd(AdRequestType adRequest, AdObjectType adObject) {
        return adObject != null;
    }

    public boolean canRetry(AdRequestType adRequest, AdObjectType adObject, Object error) {
        return shouldSkipAd(adRequest, adObject, error);
    }

    public boolean shouldSkipAd(AdRequestType adRequest, AdObjectType adObject, Object error) {
        return false;
    }

    public boolean isMatchingAd(AdRequestType adRequest, AdObjectType adObject) {
        return matchesRawResponse(adRequest, adObject);
    }

    public boolean matchesRawResponse(AdRequestType adRequest, AdObjectType adObject) {
        return true;
    }

    public void onAdLoadError(AdRequestType adRequest, AdObjectType adObject, LoadingError error) {
        onAdLoadFailed(adRequest, adObject, error);
    }

    public void onAdLoadFailed(AdRequestType adRequest, AdObjectType adObject, LoadingError error) {
        listener.onAdLoadFailed(adRequest, adObject, error);
    }

    public void onAdShowError(AdRequestType adRequest, AdObjectType adObject, LoadingError error) {
        listener.onAdShowFailed(adRequest, adObject, null, error);
    }

    public void onAdStarted(AdRequestType adRequest, AdObjectType adObject) {
        onAdRemoved(adRequest, adObject);
    }

    public void onAdRemoved(AdRequestType adRequest, AdObjectType adObject) {
        listener.onAdShown(adRequest, adObject, null);
    }

    public void onAdExpired(AdRequestType adRequest, AdObjectType adObject, boolean precache) {
        onAdLoaded(adRequest, adObject, precache);
    }

    public void onAdLoaded(AdRequestType adRequest, AdObjectType adObject, boolean precache) {
        listener.onAdLoaded(adRequest, adObject);
    }

    public void onAdHiddenEvent(AdRequestType adRequest, AdObjectType adObject) {
        onAdDismissed(adRequest, adObject);
    }

    public void onAdDismissed(AdRequestType adRequest, AdObjectType adObject) {
        listener.onAdClosed(adRequest, adObject);
    }

    public void onAdReloadRequested(AdRequestType adRequest) {
        onAdCompleted(adRequest, null);
    }

    public void onAdCompleted(AdRequestType adRequest, AdObjectType adObject) {
    }

    public void onAdLoadRequested(AdRequestType adRequest) {
        reloadAdKeepCache(adRequest);
    }

    public void reloadAdKeepCache(AdRequestType adRequest) {
    }

    public void onAdClosed(AdRequestType adRequest) {
        reloadAdAfterLoad(adRequest);
    }

    public void reloadAdAfterLoad(AdRequestType adRequest) {
    }

    public void releaseRequest(AdRequestType adRequest) {
        finishEvent(adRequest);
    }

    public void finishEvent(AdRequestType adRequest) {
        adRequest.setFinished(true);
    }

    /** A tracked ad's result: the ad was seen, so it counts as shown. */
    public void handleResult(AdRequestType adRequest, AdObjectType adObject) {
        onAdShown(adRequest, adObject, null);
    }

    public interface Dispatcher {
        void dispatch(AdEvent adRequest, AdObject adObject, Object extra);
    }

    public interface Delivery {
        void deliver(AdEvent adRequest, AdObject adObject);
    }

    /** Dispatches a click with its extra to the listener. */
    public static Dispatcher getCallback(final AdProvider provider) {
        return new Dispatcher() {
            @Override
            public void dispatch(AdEvent adRequest, AdObject adObject, Object extra) {
                provider.listener.onAdClicked(adRequest, adObject, extra);
            }
        };
    }

    /** Delivers a loaded ad to the provider. */
    public static Delivery getDelivery(final AdProvider provider) {
        return new Delivery() {
            @Override
            public void deliver(AdEvent adRequest, AdObject adObject) {
                provider.onAdLoaded(adRequest, adObject, (Object) null);
            }
        };
    }
}
