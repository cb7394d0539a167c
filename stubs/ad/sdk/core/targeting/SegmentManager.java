package ad.sdk.core.targeting;

import android.content.Context;

import org.json.JSONArray;

/** Stand-in for the mediation SDK's segment manager: keeps the last segments it was given. */
public class SegmentManager {
    public static JSONArray segments;

    public static void update(Context context, JSONArray list) {
        segments = list;
    }

    public static void refresh(Context context) {
    }
}
