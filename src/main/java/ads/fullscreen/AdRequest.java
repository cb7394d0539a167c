/*
 * Base for the banner, interstitial and native requests. loadAd pairs a RequestInfoCollector,
 * which builds the POST body from adapter info, with an AdRequestResultHandler, then runs an
 * HttpRequestTask on the network executor. The body is built on that background thread. The reply
 * comes back on the main thread and goes to onResponse or onFailed, which subclasses implement per
 * ad format.
 */
package ads.fullscreen;

import android.app.Activity;
import android.util.Log;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.AppodealXExecutors;
import com.appodealx.sdk.InternalAdapterInterface;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdRequest {
    public final List<JSONObject> requests;
    /**
     * Held weakly so a pending request does not keep the Activity alive. Once it is collected, the
     * body comes out empty and the result becomes NoFill.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Handed to each EventTracker, where it fills the segment macro in tracking URLs.
     */
    public long startTime;

    public AdRequest(Activity activity, long startTime, List<JSONObject> requests) {
        activityRef = new WeakReference<>(activity);
        this.startTime = startTime;
        this.requests = requests;
    }

    public abstract JSONArray getRequestInfo(
            Activity activity,
            InternalAdapterInterface adapter,
            JSONObject json
    );

    public abstract void onResponse(Activity activity, AdResponse response);

    public abstract void onFailed(AdError error);

    /**
     * Collects request info from the adapters and posts it to the given url.
     */
    public final void loadAd(String url) {
        Map<String, InternalAdapterInterface> adapterMap = AppodealX.a();
        // An empty map fails at once with AdaptersNotFound, and no request is sent.
        if (adapterMap.values().size() != 0) {
            RequestInfoCollector callback = new RequestInfoCollector(this, adapterMap);
            HttpRequestTask task = new HttpRequestTask(url, new AdRequestResultHandler(this));
            // Any throw from starting the task is logged and reported as InternalError instead of
            // reaching the caller.
            try {
                task.executeOnExecutor(AppodealXExecutors.networkExecutor, callback);
            } catch (Throwable e) {
                Log.d("AppodealX", "", e);
                onFailed(AdError.InternalError);
            }
        } else {
            onFailed(AdError.AdaptersNotFound);
        }
    }

    public static WeakReference getActivityRef(AdRequest request) {
        return request.activityRef;
    }

    public static JSONArray mergeArrays(JSONArray[] arrays) {
        return concatArrays(arrays);
    }

    public static List getRequests(AdRequest request) {
        return request.requests;
    }

    /**
     * Copies elements in order into a new array, so [a, b] and [c] give [a, b, c]. An element that
     * cannot be read is skipped after its stack trace is printed.
     */
    public static JSONArray concatArrays(JSONArray... arrays) {
        final JSONArray result = new JSONArray();
        for (JSONArray array : arrays) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    result.put(array.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
