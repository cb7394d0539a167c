/*
 * In this stub, a load calls createAdObject(params), which gives null unless a subclass overrides
 * createAdEvent, so only such subclasses record events. Each event made is appended to requests,
 * given the params' placement and marked loading. getCurrentRequest prefers the displayed event
 * over the last one, and getNextRequest gives the event after it or null. Several getters return
 * the same list or launcher under different names. A null provider skips the back-links set in the
 * constructor.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;

import ad.core.rules.EcpmFilter;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mediation SDK's per-type requester: it keeps the type's events (one per load),
 * the displayed one, the placement and the type's switches. A load makes an event through the
 * subclass hook and marks it loading; ads arrive through the provider. The SDK names several hooks
 * two ways (video interstitial and rewarded video); the first name hands on to the second.
 */
public class AdRequester<AdObjectType extends AdObject, AdRequestType extends AdEvent<AdObjectType>, RequestParamsType extends AdConfigBuilder> {
    public final AdProvider<AdObjectType, AdRequestType, ?> provider;
    public final AdType adType;
    public final EcpmFilter defaultPlacement;
    public final ArrayList<AdRequestType> requests = new ArrayList<>();
    public final AdLoaderLauncher adLoaderLauncher = new AdLoaderLauncher();
    public AdRequestType displayed;
    public EcpmFilter params;
    public float minFactor;
    public float maxFactor;
    public boolean autoCache = true;
    public boolean disabled;
    public boolean disabledBySegment;
    public AppState appState;

    public AdRequester(AdProvider<AdObjectType, AdRequestType, ?> provider, AdType adType, EcpmFilter defaultPlacement) {
        this.provider = provider;
        this.adType = adType;
        this.defaultPlacement = defaultPlacement;
        if (provider != null) {
            provider.controller = this;
            provider.requester = this;
        }
    }

    public static void handleAppState(AdRequester requester, Activity activity, AppState appState) {
        requester.appState = appState;
        if (appState == AppState.Resumed) {
            requester.resume(activity);
        }
    }

    public AdType getAdType() {
        return adType;
    }

    public boolean isInitialized() {
        return (Appodeal.initializedTypes & adType.getCode()) != 0;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDisabledBySegment() {
        return disabledBySegment;
    }

    public String getDisabledTag() {
        return getCustomPlacement();
    }

    public String getCustomPlacement() {
        return null;
    }

    public void onJsonConfig(JSONObject config) {
        applySettings(config);
    }

    public void applySettings(JSONObject config) {
    }

    public boolean isEnabled() {
        return autoCache;
    }

    public boolean isAutoCache() {
        return isEnabled();
    }

    public void resume(Activity activity) {
        tryShow(activity);
    }

    public void tryShow(Activity activity) {
        checkAutoCache(activity);
    }

    public void checkAutoCache(Activity activity) {
    }

    public void requestAutoCache(Context context) {
        requestAd(context);
    }

    public void reload(Context context) {
        requestAd(context);
    }

    public void requestAd(Context context) {
        startCaching(context);
    }

    public void startCaching(Context context) {
        startLoad(context);
    }

    public void startLoad(Context context) {
    }

    public void loadAd(Context context, RequestParamsType params) {
        requestLoad(context, params);
    }

    public void load(Context context, RequestParamsType params) {
        requestLoad(context, params);
    }

    /** Makes the event for this load, keeps it as the last one and marks it loading. */
    public void requestLoad(Context context, RequestParamsType params) {
        AdRequestType event = createAdObject(params);
        if (event != null) {
            requests.add(event);
            event.setPlacement(params.getPlacement());
            event.updateLoading(this, true);
        }
    }

    public AdRequestType createAdObject(RequestParamsType params) {
        return createAdEvent(params);
    }

    public AdRequestType createAdEvent(RequestParamsType params) {
        return null;
    }

    public AdObjectType createAd(AdRequestType event, AdNetwork network, AdRequest request) {
        return createAdObject(event, network, request);
    }

    public AdObjectType createAdObject(AdRequestType event, AdNetwork network, AdRequest request) {
        return null;
    }

    public boolean isAdAvailable(AdRequestType event, int offset) {
        return isRequestBlocked(event, offset);
    }

    public boolean isRequestBlocked(AdRequestType event, int offset) {
        return false;
    }

    public boolean handleNetworkResult(AdNetwork network, JSONObject response, String id, boolean loadRequired) {
        return interceptResponse(network, response, id, loadRequired);
    }

    public boolean interceptResponse(AdNetwork network, JSONObject response, String id, boolean loadRequired) {
        return false;
    }

    public void loadRequest(AdRequestType event, int priority, boolean loadEvenIfActive, boolean prioritize) {
        loadNext(event, priority, loadEvenIfActive, prioritize);
    }

    /** Loads a further waterfall step of an existing event. */
    public void loadNext(AdRequestType event, int priority, boolean skipFilters, boolean stopLoading) {
        if (!requests.contains(event)) {
            requests.add(event);
        }
        event.updateLoading(this, !stopLoading);
    }

    public AdLoaderLauncher getNetworks() {
        return adLoaderLauncher;
    }

    public AdLoaderLauncher getNetworkRegistry() {
        return adLoaderLauncher;
    }

    public AdLoaderLauncher getAdLoaderLauncher() {
        return adLoaderLauncher;
    }

    public List<AdRequestType> getRequests() {
        return requests;
    }

    public List<AdRequestType> getEvents() {
        return requests;
    }

    public AdRequestType getLastRequest() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    public AdRequestType getLastEvent() {
        return getLastRequest();
    }

    /** The displayed event, else the last one. */
    public AdRequestType getCurrentRequest() {
        return displayed != null ? displayed : getLastRequest();
    }

    public AdRequestType getCurrentEvent() {
        return getCurrentRequest();
    }

    public AdRequestType getCurrentAd() {
        return getCurrentRequest();
    }

    /** The event after the current one. */
    public AdRequestType getNextRequest() {
        int index = requests.indexOf(getCurrentRequest());
        return index >= 0 && index + 1 < requests.size() ? requests.get(index + 1) : null;
    }

    public AdRequestType getNextEvent() {
        return getNextRequest();
    }

    public void setDisplayedRequest(AdRequestType event) {
        displayed = event;
    }

    public void setShowingEvent(AdRequestType event) {
        setDisplayedRequest(event);
    }

    public boolean isRequestExpired() {
        AdRequestType last = getLastRequest();
        return last != null && last.isExpired();
    }

    /** Preferred when no precached ad of the event pays more. */
    public boolean isAdPreferred(AdRequestType event, AdObjectType ad) {
        return !event.hasBetterAd(ad);
    }

    public void setParams(EcpmFilter params) {
        this.params = params;
    }

    public EcpmFilter getPlacement() {
        return params != null ? params : defaultPlacement;
    }

    public double getPriceFloor() {
        EcpmFilter placement = getPlacement();
        return placement == null ? 0 : placement.floor;
    }

    public void onShowFailed(String title, String message) {
        Log.log(adType.getDisplayName(), title, message);
    }

    public void logEvent(String event, AdRequest request, Object extra) {
        Log.log(adType.getDisplayName(), event, request == null ? null : request.networkName);
    }
}
