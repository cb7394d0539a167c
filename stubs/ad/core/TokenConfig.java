package ad.core;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's token settings from the init response. */
public class TokenConfig {
    public static JSONObject token;
    public static JSONObject response;

    public static void setToken(JSONObject json) {
        token = json;
    }

    public static void readResponse(JSONObject json) {
        response = json;
    }
}
