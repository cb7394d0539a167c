// Stand-in for the AppodealX exchange's AdColony adapter. It keeps one filled interstitial per zone
// (the project's InterstitialHolder): request info pre-fills a zone through the project's
// LatchInterstitialListener, a load takes the kept fill or asks AdColony through the project's
// ForwardingInterstitialListener, and opening or expiry drops the kept fill. Replies go to the
// project's AdColonyFullScreenAd.
package com.appodealx.adcolony;

import android.app.Activity;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.InternalAdapterInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import network.adcolony.AdColonyFullScreenAd;
import network.adcolony.ForwardingInterstitialListener;
import network.adcolony.InterstitialHolder;
import network.adcolony.LatchInterstitialListener;

public class AdColonyAdapter implements InternalAdapterInterface {
    public static final Map<String, InterstitialHolder> holders = new ConcurrentHashMap<>();

    public static void a(String zoneId, AdColonyInterstitialListener listener) {
        InterstitialHolder holder = holders.get(zoneId);
        if (holder != null && !holder.isExpired()) {
            holder.setListener(listener);
            listener.onRequestFilled(holder.getInterstitial());
        } else {
            AdColony.requestInterstitial(zoneId, new ForwardingInterstitialListener(listener));
        }
    }

    public static void a(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        InterstitialHolder holder = new InterstitialHolder(interstitial);
        holder.setListener(listener);
        holders.put(holder.getZoneId(), holder);
    }

    public static void b(InterstitialHolder holder) {
        holders.remove(holder.getZoneId(), holder);
    }

    /** Runs on the network thread: waits (at most 5 s) for a zone not yet filled; no fill, no entry. */
    private JSONArray requestInfo(JSONObject json) {
        String zoneId = json.optString("zone_id");
        if (TextUtils.isEmpty(zoneId)) {
            return new JSONArray();
        }
        if (!holders.containsKey(zoneId)) {
            CountDownLatch latch = new CountDownLatch(1);
            AtomicBoolean filled = new AtomicBoolean();
            AdColony.requestInterstitial(zoneId, new LatchInterstitialListener(this, latch, filled));
            try {
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!filled.get()) {
                return new JSONArray();
            }
        }
        return InternalAdapterInterface.info("adcolony", "zone_id", zoneId);
    }

    @Override
    public JSONArray getInterstitialRequestInfo(Activity activity, JSONObject json) {
        return requestInfo(json);
    }

    @Override
    public JSONArray getRewardedVideoRequestInfo(Activity activity, JSONObject json) {
        return requestInfo(json);
    }

    @Override
    public void loadInterstitial(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        new AdColonyFullScreenAd(listener, false).load(json);
    }

    @Override
    public void loadRewardedVideo(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        new AdColonyFullScreenAd(listener, true).load(json);
    }
}
