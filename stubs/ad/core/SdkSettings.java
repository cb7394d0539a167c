package ad.core;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's server settings: the child-directed (coppa) flag. */
public class SdkSettings {
    public static boolean coppa;

    public static void apply(Context context, JSONObject response) {
        if (response.has("coppa")) {
            coppa = response.optBoolean("coppa");
        }
    }

    public static boolean isCoppa() {
        return coppa;
    }
}
