package ad.core;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's init settings, kept from the init response. */
public class InitSettings {
    public static JSONObject settings;
    public static JSONObject extras;
    public static JSONObject flags;
    public static boolean initializeWithQueue;

    public static void readSettings(JSONObject json) {
        settings = json.optJSONObject("settings");
    }

    public static void readExtras(JSONObject json) {
        extras = json.optJSONObject("extra");
    }

    public static void readFlags(JSONObject json) {
        flags = json.optJSONObject("flags");
    }

    public static void setInitializeWithQueue(boolean value) {
        initializeWithQueue = value;
    }
}
