package ad.core;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's user data from the server. */
public class UserDataHolder {
    public static JSONObject data;

    public static void setData(JSONObject json) {
        data = json;
    }
}
