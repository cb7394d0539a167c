/*
 * Tracks one ad loading cycle for an ad type. It holds the server JSON entries still to try
 * (loaded, pending, preloaded), the ad objects built from them (ready, showable, precache, and a
 * per-id map), the requests made, and lifecycle flags with timestamps. A requester feeds it
 * through applyResponse or setRawResponse, consumes entries with takeJson, records outcomes with
 * markLoadTime, markSuccess and failRequest, and toggles loading through setLoading, which also
 * cancels unfinished requests. clearAll tears everything down only after release, and buildStats
 * summarises the cycle.
 */
package ad.core;

import android.text.TextUtils;

import ads.sdk.core.response.AdResponse;
import ad.core.rules.EcpmFilter;
import ads.sdk.core.stats.AdStats;
import ads.sdk.core.stats.AdStats.AdStatsBuilder;

import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public abstract class AdEvent<AdObjectType extends AdObject> {
    /**
     * Copy-on-write lists: iteration, as in removeAd and hasBetterAd, runs on a snapshot, so
     * removing an element inside a for-each loop does not throw ConcurrentModificationException.
     */
    public final List<AdObjectType> readyAds;
    public final List<AdObjectType> showableAds;
    public final List<AdObjectType> precacheAds;
    public String uuid;
    public boolean fromCache;
    public double price;
    public AdObjectType currentAd;
    public JSONObject rawResponse;
    public Long startTime;
    public JSONObject extraData;
    public String placement;
    public ArrayList<AdRequest> requests;
    public long lastStateTime;
    /**
     * Maps every id an ad answers for to the ad with the highest eCPM seen for it, so one multi-id
     * ad can sit under several keys; filled by putAd.
     */
    public final Map<String, AdObjectType> adsById;
    public AdRequestBase<AdObjectType> requestBase;
    public long lastLoadStartTime;
    public long lastLoadEndTime;
    public boolean cancelledOnStop;
    /**
     * Replaced wholesale by applyResponse, so list references obtained earlier from the getters
     * stop reflecting this event.
     */
    public List<JSONObject> loadedJsons;
    public List<JSONObject> pendingJsons;
    public boolean precacheEnabled;
    public List<JSONObject> preloadedJsons;
    public boolean autoLoad;
    public long lastClosedTime;
    public long lastDismissTime;

    public boolean loaded;
    public boolean loading;
    public boolean paused;
    public boolean expired;
    public boolean finished;
    public boolean released;
    public boolean shown;
    public boolean dismissed;
    public boolean reset;
    public boolean stopped;
    public boolean fullscreen;

    /**
     * A null builder leaves precacheEnabled, fullscreen and autoLoad false; otherwise they are
     * copied once, and later builder changes do not reach this event.
     */
    public AdEvent(AdConfigBuilder<?> builder) {
        this.loadedJsons = new ArrayList<>(0);
        this.pendingJsons = new ArrayList<>(0);
        this.preloadedJsons = new ArrayList<>(0);
        this.readyAds = new CopyOnWriteArrayList<>();
        this.showableAds = new CopyOnWriteArrayList<>();
        this.precacheAds = new CopyOnWriteArrayList<>();
        this.requests = new ArrayList<>();
        this.startTime = null;
        this.lastStateTime = 0L;
        this.lastClosedTime = 0L;
        this.lastDismissTime = 0L;
        this.lastLoadStartTime = 0L;
        this.lastLoadEndTime = 0L;
        this.adsById = new HashMap<>();
        this.uuid = UUID.randomUUID().toString();
        this.loaded = false;
        this.fromCache = false;
        this.loading = false;
        this.cancelledOnStop = false;
        this.paused = false;
        this.expired = false;
        this.finished = false;
        this.released = false;
        this.shown = false;
        this.dismissed = false;
        this.reset = false;
        this.stopped = false;
        this.fullscreen = false;
        // The holder receives this event; selectAd asks it to choose an ad and clearCurrent resets
        // it.
        this.requestBase = new AdRequestHolder(this);
        if (builder != null) {
            this.precacheEnabled = builder.isPrecache();
            this.fullscreen = builder.isFullscreen();
            this.autoLoad = builder.isAutoLoad();
        }
    }

    public abstract AdType getAdType();

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Uses -1 as the marker for an unset start time.
     */
    public Long getStartTimeValue() {
        return startTime != null ? startTime : -1L;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /**
     * Precache ads are not counted, only the ready and showable lists.
     */
    public boolean hasAds() {
        return !readyAds.isEmpty() || !showableAds.isEmpty();
    }

    public List<AdObjectType> getReadyAds() {
        return readyAds;
    }

    public List<AdObjectType> getShowableAds() {
        return showableAds;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isReset() {
        return reset;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public JSONObject getRawResponse() {
        return rawResponse;
    }

    public List<JSONObject> getLoadedJsons() {
        return loadedJsons;
    }

    public List<JSONObject> getPendingJsons() {
        return pendingJsons;
    }

    public int getLoadedCount() {
        return loadedJsons.size();
    }

    public boolean hasLoadedJsons() {
        return !this.loadedJsons.isEmpty();
    }

    /**
     * Lets the request holder choose between its current selection and the candidate; if it ends
     * with no selection, the candidate itself is returned.
     */
    public AdObjectType selectAd(AdObjectType ad) {
        requestBase.select(this, ad);
        return requestBase.getSelected() != null ? requestBase.getSelected() : ad;
    }

    public JSONObject getLoadedJson(int index) {
        // An index at or past the end yields null instead of throwing; a negative index still
        // throws.
        return index < this.loadedJsons.size() ? this.loadedJsons.get(index) : null;
    }

    /**
     * Picks the entry at index from the pending or the loaded list. Entries are consumed only when
     * auto-load is off; with auto-load on, both lists stay intact. An invalid index throws
     * IndexOutOfBoundsException. Example: with autoLoad false and loaded [A,B],
     * takeJson(0,false,false) returns A and leaves [B]; with clear true, both lists end empty.
     */
    public JSONObject takeJson(int index, boolean isPending, boolean clear) {
        JSONObject response;
        if (isPending) {
            response = pendingJsons.get(index);
            if (!autoLoad) {
                pendingJsons.remove(index);
            }
        } else {
            response = loadedJsons.get(index);
            if (!autoLoad) {
                loadedJsons.remove(index);
            }
        }
        if (clear && !autoLoad) {
            loadedJsons.clear();
            pendingJsons.clear();
        }
        return response;
    }

    public void setPrice(double value) {
        this.price = value;
    }

    /**
     * Empty hook that buildStats calls after adding requests; subclasses override it to add their
     * own fields.
     */
    public void writeStats(AdStatsBuilder builder) {
    }

    /**
     * Replaces all three JSON lists; nothing from the previous lists is kept.
     */
    public void applyResponse(AdResponse response) {
        loadedJsons = response.getLoaded();
        pendingJsons = response.getPending();
        preloadedJsons = response.getPreloaded();
    }

    public void addRequest(AdRequest request) {
        requests.add(request);
    }

    /**
     * A null reason is recorded as RequestResult.Exception, and the finish time is stamped in
     * every case.
     */
    public void failRequest(AdRequest request, LoadingError reason) {
        request.setRequestResult(reason != null ? reason.getRequestResult() : RequestResult.Exception);
        markRequestTime(request);
    }

    public void updateLoading(AdRequester<AdObjectType, ?, ?> sender, boolean isLoading) {
        setLoading(sender, isLoading, false);
    }

    /**
     * Acts only on a change of state. Going from idle to loading stamps lastLoadStartTime and
     * clears cancelledOnStop. Going from loading to idle stamps lastLoadEndTime, records whether
     * the stop was a cancel, and marks every request still lacking a result as Canceled, logging
     * each through the sender. Repeating the current state only reassigns the flag.
     */
    public void setLoading(AdRequester<AdObjectType, ?, ?> sender, boolean isLoading, boolean isCancelled) {
        if (!loading && isLoading) {
            lastLoadStartTime = System.currentTimeMillis();
            cancelledOnStop = false;
        } else if (loading && !isLoading) {
            lastLoadEndTime = System.currentTimeMillis();
            cancelledOnStop = isCancelled;
            // Fail remaining requests
            for (AdRequest r : requests) {
                if (r.getRequestResult() == null) {
                    failRequest(r, LoadingError.Canceled);
                    sender.logEvent("Cancel", r, null);
                }
            }
        }
        loading = isLoading;
    }

    /**
     * Matches ready ads by id and removes only the first match, then returns at once; the requests
     * list is touched only when no ready ad matched.
     */
    public void removeAd(AdUnit adUnit) {
        if (adUnit == null) {
            return;
        }
        for (AdObjectType ad : readyAds) {
            if (ad.getId().equals(adUnit.getId())) {
                readyAds.remove(ad);
                return;
            }
        }
        requests.remove(adUnit);
    }

    /**
     * Skips requests that already ended in a timeout, and events that are stopped or already
     * shown, so late errors from those never reach the log.
     */
    public final void logNetworkError(AdUnit adUnit, String message) {
        if (adUnit == null) {
            return;
        }
        if (adUnit.getRequestResult() == RequestResult.TimeOutReached) {
            return;
        }
        if (isStopped() || isShown()) {
            return;
        }
        Log.log(
                getAdType().getDisplayName(),
                "Network Error",
                String.format("%s - %s",
                ActivityUtils.formatStatus(adUnit.getStatus()),
                message)
        );
    }

    /**
     * A non-null message gains a "(details) " prefix when details exist. A null message is
     * replaced by a fixed placeholder and the details are dropped. Example: message "no fill" with
     * details 404 logs "(404) no fill".
     */
    public void logNetworkErrorDetail(AdUnit adUnit, String message, Object details) {
        if (message != null && details != null) {
            message = "(" + details + ") " + message;
        } else if (message == null) {
            message = "(network not provided any appropriate text or code)";
        }
        logNetworkError(adUnit, message);
    }

    public void setStartTime(Long timestamp) {
        this.startTime = timestamp;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setExtraData(JSONObject data) {
        this.extraData = data;
    }

    public void setLoaded(boolean isLoaded) {
        this.loaded = isLoaded;
    }

    public boolean hasPendingJsons() {
        return !pendingJsons.isEmpty();
    }

    /**
     * Single-id ads always pass. For a multi-id ad, the result is false only when every id is
     * already mapped and each mapped ad passes the eCPM filter. The first unmapped id returns
     * true, and the first mapped ad the filter rejects is evicted from adsById and also returns
     * true. Example: ids [a,b], a mapped and allowed, b unmapped gives true at b. Any exception is
     * logged and treated as true.
     */
    public boolean canShow(AdObjectType ad, EcpmFilter filter, AdType adType) {
        try {
            boolean result = true;
            if (ad.isMultiple()) {
                for (int i = 0; i < ad.getIds().size(); i++) {
                    String id = ad.getIds().get(i);
                    if (containsAdId(id)) {
                        AdObject cachedAd = adsById.get(id);
                        if (cachedAd != null) {
                            if (!filter.isAllowed(
                                    Appodeal.f,
                                    adType,
                                    cachedAd.getEcpm()
                            )) {
                                removeAdsById(cachedAd.getId());
                                return true;
                            }
                        }
                        result = false;
                    } else {
                        return true;
                    }
                }
                return result;
            }
            return true;
        } catch (Exception e) {
            Log.log(e);
            return true;
        }
    }

    public AdObjectType getCurrentAd() {
        return currentAd;
    }

    /**
     * Falls back to the current ad when the id is null or not mapped.
     */
    public AdObjectType getAdById(String id) {
        if (id != null && containsAdId(id)) {
            return adsById.get(id);
        } else {
            return getCurrentAd();
        }
    }

    /**
     * Null ads and ads already listed (by equals) are ignored, so the list holds no duplicates.
     */
    public void addReadyAd(AdObjectType ad) {
        if (ad == null) {
            return;
        }
        if (!readyAds.contains(ad)) {
            readyAds.add(ad);
        }
    }

    public void removeRequest(AdRequest request) {
        requests.remove(request);
    }

    /**
     * A non-null response is also appended to loadedJsons; passing null clears only the field and
     * leaves loadedJsons unchanged.
     */
    public void setRawResponse(JSONObject response) {
        rawResponse = response;
        if (rawResponse != null) {
            addLoadedJson(rawResponse);
        }
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Resolves through getAdById, so an unknown id makes the existing current ad current again.
     */
    public AdObjectType takeAd(String id) {
        AdObjectType ad = getAdById(id);
        setCurrentAd(ad);
        return ad;
    }

    public void removeReadyAd(AdObjectType ad) {
        readyAds.remove(ad);
    }

    public final void markRequestTime(AdRequest request) {
        request.setFinishTime(System.currentTimeMillis());
    }

    /**
     * Drops the last loaded entry and puts the given one at the front, keeping the size unchanged.
     * The list must be non-empty, or remove(-1) throws.
     */
    public void replaceLoadedJson(JSONObject response) {
        loadedJsons.remove(loadedJsons.size() - 1);
        loadedJsons.add(0, response);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Does nothing when no ad is current. Otherwise it destroys the ad before dropping the
     * reference, and resets the selection, loaded and fromCache, so isReadyToShow turns false.
     */
    public void clearCurrent() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
            requestBase.reset();
            loaded = false;
            fromCache = false;
        }
    }

    /**
     * Same null and duplicate rule as addReadyAd.
     */
    public void addShowableAd(AdObjectType ad) {
        if (ad == null) {
            return;
        }
        if (!showableAds.contains(ad)) {
            showableAds.add(ad);
        }
    }

    public final void addLoadedJson(JSONObject response) {
        loadedJsons.add(response);
    }

    public boolean containsAdId(String id) {
        return adsById.containsKey(id);
    }

    /**
     * Setting or clearing expiry both stamp lastDismissTime.
     */
    public void setExpired(boolean expired) {
        this.expired = expired;
        this.lastDismissTime = System.currentTimeMillis();
    }

    public String getUuid() {
        return uuid;
    }

    public void setCurrentAd(AdObjectType currentAd) {
        this.currentAd = currentAd;
    }

    /**
     * Removes every entry whose ad has this id, which clears all the keys a multi-id ad was stored
     * under. Exceptions are logged, not rethrown.
     */
    public void removeAdsById(String id) {
        try {
            Iterator<AdObjectType> iterator = adsById.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equals(id)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Map<String, AdObjectType> getAdsById() {
        return this.adsById;
    }

    /**
     * Compares by identity, not by equals.
     */
    public boolean isCurrentAd(AdObject ad) {
        return ad != null && currentAd != null && currentAd == ad;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    /**
     * Destroys each mapped value, then removes its entry. An ad stored under several ids is
     * reached once per key, so destroy can run on it more than once.
     */
    public void clearAdsById() {
        try {
            Iterator<AdObjectType> iterator = adsById.values().iterator();
            while (iterator.hasNext()) {
                AdObject ad = iterator.next();
                if (ad != null) {
                    ad.destroy();
                }
                iterator.remove();
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * For each of the ad's ids, stores the ad when the id is free or when it beats the mapped ad's
     * eCPM strictly; ties keep the existing ad. Example: against a mapped ad at 1.5, a new ad at
     * 2.0 replaces it and a new ad at 1.5 does not. Exceptions are logged, and ids already written
     * stay written.
     */
    public void putAd(AdObjectType ad) {
        try {
            for (int i = 0; i < ad.getIds().size(); i++) {
                String id = ad.getIds().get(i);
                AdObject loadedAd = adsById.get(id);
                if (loadedAd != null) {
                    if (ad.getEcpm() > loadedAd.getEcpm()) {
                        adsById.put(id, ad);
                    }
                } else {
                    adsById.put(id, ad);
                }
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Any change to shown stamps lastStateTime.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        this.lastStateTime = System.currentTimeMillis();
    }

    public List<AdObjectType> getPrecacheAds() {
        return precacheAds;
    }

    public void addPrecacheAd(AdObjectType ad) {
        precacheAds.add(ad);
    }

    /**
     * Stamps lastClosedTime whether dismissed is set or cleared.
     */
    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
        this.lastClosedTime = System.currentTimeMillis();
    }

    public boolean hasPrecacheAds() {
        return !precacheAds.isEmpty();
    }

    public void removePrecacheAd(AdObjectType ad) {
        precacheAds.remove(ad);
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /**
     * A load counts as recent for 120000 ms (two minutes) after lastLoadStartTime; a load running
     * longer than that no longer holds back shouldReload.
     */
    public boolean isRecentlyLoading() {
        return loading && System.currentTimeMillis() - lastLoadStartTime <= 120000;
    }

    public boolean containsPrecacheAd(AdObjectType ad) {
        return precacheAds.contains(ad);
    }

    public boolean isPrecacheEnabled() {
        return precacheEnabled;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public JSONObject getFirstJson(boolean pending) {
        // The first pending entry wins only when pending is requested and present. Otherwise the
        // first loaded entry is returned, or null when both lists are empty or null.
        JSONObject newJson = pending && pendingJsons != null && pendingJsons.size() > 0 ? pendingJsons.get(0) : null;
        return newJson != null ? newJson : loadedJsons != null && loadedJsons.size() > 0 ? loadedJsons.get(0) : null;
    }

    /**
     * A cached result counts as loaded, but nothing is ready once the event has been shown.
     */
    public boolean isReadyToShow() {
        return !shown && (loaded || fromCache);
    }

    public List<JSONObject> getPreloadedJsons() {
        return preloadedJsons;
    }

    /**
     * True when any precache ad has a strictly higher eCPM than the given ad; an empty precache
     * list gives false.
     */
    public boolean hasBetterAd(AdObjectType ad) {
        for (AdObjectType precacheAd : precacheAds) {
            if (precacheAd.getEcpm() > ad.getEcpm()) {
                return true;
            }
        }
        return false;
    }

    public boolean isLoadedFromCacheOnly() {
        return !shown && !loaded && fromCache;
    }

    public String getPlacement() {
        return placement;
    }

    public void onAdTaken(AdObjectType ad) {
    }

    /**
     * Never reloads while precache is enabled. Otherwise it reloads when the event was shown, or
     * when nothing loaded and no load started within two minutes. Example: loaded false and
     * loading since three minutes ago gives true.
     */
    public boolean shouldReload() {
        return !isPrecacheEnabled() && (!loaded && !isRecentlyLoading() || shown);
    }

    /**
     * Requires an ad with a request and a non-empty id; any other ad is ignored without notice.
     */
    public void markLoadTime(AdObjectType ad) {
        if (isValidAd(ad)) {
            ad.getAdRequest().setStartTime(System.currentTimeMillis());
        }
    }

    public int getTotalJsonCount() {
        return getLoadedJsons().size() + getPendingJsons().size();
    }

    /**
     * Marks the request successful and stamps its finish time, under the same validity check as
     * markLoadTime.
     */
    public void markSuccess(AdObjectType ad) {
        if (isValidAd(ad)) {
            ad.getAdRequest().setRequestResult(RequestResult.Successful);
            markRequestTime(ad.getAdRequest());
        }
    }

    public long getLastStateTime() {
        return lastStateTime;
    }

    public final boolean isValidAd(AdObjectType ad) {
        return ad != null && ad.getAdRequest() != null && !TextUtils.isEmpty(ad.getId());
    }

    public long getLastClosedTime() {
        return lastClosedTime;
    }

    public long getLastDismissTime() {
        return lastDismissTime;
    }

    /**
     * A no-op until setReleased(true). The lists are cleared first, then clearCurrent destroys the
     * current ad and clearAdsById destroys the mapped ads.
     */
    public void clearAll() {
        if (released) {
            loadedJsons.clear();
            pendingJsons.clear();
            precacheAds.clear();
            readyAds.clear();
            showableAds.clear();
            requests.clear();
            reset = true;
            clearCurrent();
            clearAdsById();
        }
    }

    /**
     * Returns the lifecycle flags to false but leaves reset, stopped, loading and fullscreen as
     * they are, and touches no list.
     */
    public void resetFlags() {
        shown = false;
        released = false;
        fromCache = false;
        loaded = false;
        paused = false;
        finished = false;
        dismissed = false;
        expired = false;
    }

    public void markStopped() {
        stopped = true;
    }

    /**
     * Takes the load window and cancel flag recorded by setLoading, and counts success as loaded
     * or from cache. Only requests that already have a result are included, then writeStats adds
     * subclass fields.
     */
    public AdStatsBuilder buildStats() {
        AdStatsBuilder stats = AdStats.newBuilder();
        stats.setStartTime(lastLoadStartTime);
        stats.setFinishTime(lastLoadEndTime);
        stats.setSuccess(loaded || fromCache);
        stats.setCanceled(cancelledOnStop);
        for (final AdRequest request : requests) {
            if (request.getRequestResult() != null) {
                stats.addRequest(request.toStats());
            }
        }
        writeStats(stats);
        return stats;
    }
}
