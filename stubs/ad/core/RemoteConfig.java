package ad.core;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's remote config, kept from the init response. */
public class RemoteConfig {
    public static JSONObject config;

    public static void apply(JSONObject json) {
        config = json.optJSONObject("remote_config");
    }
}
