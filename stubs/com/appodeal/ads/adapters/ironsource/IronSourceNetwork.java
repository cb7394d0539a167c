package com.appodeal.ads.adapters.ironsource;

import android.text.TextUtils;

import c.h.d.d.c_2;
import c.h.d.g.i;

import com.appodeal.ads.LoadingError;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Appodeal IronSource adapter's network class: the instances from the server
 * config, the listener of each instance, and whether an interstitial request is under way.
 */
public class IronSourceNetwork {
    static final Set<String> instances = new HashSet<>();
    static final Map<String, i> listeners = new HashMap<>();
    static boolean requesting;

    public static class b_2 {
        /** The instance (placement) name. */
        public final String a;
        /** The network's server config. */
        public final JSONObject b;

        public b_2(String a, JSONObject b) {
            this.a = a;
            this.b = b;
        }
    }

    /** Keeps the instance names of the server config. */
    public static void a(JSONArray config) {
        for (int n = 0; config != null && n < config.length(); n++) {
            if (!TextUtils.isEmpty(config.optString(n))) {
                instances.add(config.optString(n));
            }
        }
    }

    /** Whether an interstitial of this instance can be requested now. */
    public static boolean a(String instanceId) {
        return instances.contains(instanceId) && !requesting;
    }

    public static void a(String instanceId, i listener) {
        listeners.put(instanceId, listener);
        IronSource.setISDemandOnlyInterstitialListener(DISPATCHER);
    }

    public static void a(boolean isRequesting) {
        requesting = isRequesting;
    }

    public static boolean a() {
        return requesting;
    }

    /** The request has ended. */
    public static void b() {
        requesting = false;
    }

    public static void c(String instanceId) {
        listeners.remove(instanceId);
    }

    public static LoadingError a(int errorCode) {
        return errorCode == c_2.NO_FILL ? LoadingError.NoFill : LoadingError.InternalError;
    }

    /** Hands each SDK event to the listener of its instance. */
    static final i DISPATCHER = new i() {
        @Override
        public void a(String instanceId, c_2 error) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).a(instanceId, error);
        }

        @Override
        public void a(String instanceId) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).a(instanceId);
        }

        @Override
        public void b(String instanceId) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).b(instanceId);
        }

        @Override
        public void b(String instanceId, c_2 error) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).b(instanceId, error);
        }

        @Override
        public void c(String instanceId) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).c(instanceId);
        }

        @Override
        public void d(String instanceId) {
            if (listeners.containsKey(instanceId)) listeners.get(instanceId).d(instanceId);
        }
    };
}
