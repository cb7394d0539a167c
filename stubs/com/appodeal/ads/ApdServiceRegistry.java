package com.appodeal.ads;

import android.app.Activity;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the mediation SDK's service registry: services by name, and the last init list. */
public class ApdServiceRegistry {
    private static final ApdServiceRegistry instance = new ApdServiceRegistry();
    public final Map<String, ApdService> services = new LinkedHashMap<>();
    public JSONArray initialized;

    public static ApdServiceRegistry getInstance() {
        return instance;
    }

    public void initialize(Activity activity, JSONArray services) {
        initialized = services;
    }
}
