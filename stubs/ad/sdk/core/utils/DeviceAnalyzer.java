package ad.sdk.core.utils;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the mediation SDK's device analysis: plain facts of the running device. */
public class DeviceAnalyzer {
    public static JSONObject analyze(Context context) throws JSONException {
        return new JSONObject().put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null)
                .put("sdk", Build.VERSION.SDK_INT);
    }
}
