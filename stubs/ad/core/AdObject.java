/*
 * Keeps an ad's request, network and offset. performLoad stores the load's params, callback and
 * unified ad through unchecked generic casts, so a wrong type is not caught there.
 */
package ad.core;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;

import org.json.JSONObject;

/**
 * Stand-in for the mediation SDK's loaded-ad object: its event, network, request, ids, eCPM and
 * the adapter's unified ad, parameters and callback.
 */
public abstract class AdObject<AdRequestType extends AdEvent, UnifiedAdType, UnifiedAdParamsType, UnifiedAdCallbackType> extends AdData {
    public final AdRequestType adRequest;
    public final AdNetwork adNetwork;
    public final AdRequest request;
    public final int offset;
    public JSONObject jsonData;
    public boolean precache;
    public boolean destroyed;
    public UnifiedAdType unifiedAd;
    public UnifiedAdParamsType params;
    public Object networkParams;
    public UnifiedAdCallbackType callback;
    public Activity preparedFor;

    public AdObject(AdRequestType adRequest, AdNetwork adNetwork, AdRequest request, int offset) {
        this.adRequest = adRequest;
        this.adNetwork = adNetwork;
        this.request = request;
        this.offset = offset;
    }

    public static Object paramsOf(AdObject ad) {
        return ad.params;
    }

    public static Object networkParamsOf(AdObject ad) {
        return ad.networkParams;
    }

    public static Object callbackOf(AdObject ad) {
        return ad.callback;
    }

    public static Object unifiedAdOf(AdObject ad) {
        return ad.unifiedAd;
    }

    /** Keeps what the load was started with; the adapter answers through the callback. */
    public void performLoad(Object adUnit, Object params, Object networkParams, Object callback, Object unifiedAd) {
        this.params = (UnifiedAdParamsType) params;
        this.networkParams = networkParams;
        this.callback = (UnifiedAdCallbackType) callback;
        this.unifiedAd = (UnifiedAdType) unifiedAd;
    }

    public Object getUnifiedAd() {
        return unifiedAd;
    }

    public Object getUnifiedAdCallback() {
        return callback;
    }

    public AdNetwork getAdNetwork() {
        return adNetwork;
    }

    public void prepareShow(Activity activity) {
        preparedFor = activity;
    }

    public boolean isMultiple() {
        return ids.size() > 1;
    }

    public void destroy() {
        destroyed = true;
    }

    public AdRequest getAdRequest() {
        return request;
    }

    public boolean isPrecache() {
        return precache;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }
}
