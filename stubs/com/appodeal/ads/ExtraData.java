package com.appodeal.ads;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's extra-data holder, sent as "ext". */
public class ExtraData {
    public static final JSONObject data = new JSONObject();

    public static JSONObject a() {
        return data;
    }
}
