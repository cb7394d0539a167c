/*
 * Builds the POST body by taking each stored request JSON, finding the adapter whose map key
 * equals that JSON's status field, and asking it for request info. The resulting arrays are
 * concatenated in request order.
 */
package ads.fullscreen;

import android.app.Activity;
import android.text.TextUtils;

import com.appodealx.sdk.InternalAdapterInterface;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Creates request body from adapters request info.
 */
public final class RequestInfoCollector implements HttpRequestTask.RequestBodyProvider {
    public Map adapters;
    public AdRequest request;

    public RequestInfoCollector(AdRequest request, Map adapters) {
        this.request = request;
        this.adapters = adapters;
    }

    @Override
    public final JSONArray getBody() {
        JSONArray array = new JSONArray();
        Activity activity = (Activity) AdRequest.getActivityRef(this.request).get();
        // A collected Activity yields an empty array rather than an error.
        if (activity != null) {
            List<JSONObject> requests = AdRequest.getRequests(request);
            for (JSONObject json : requests) {
                String status = json.optString("status");
                // Entries with an empty or missing status, a status not in the map, or a null
                // mapping are skipped. For example, statuses x, empty and y with only x mapped
                // give just x's info.
                if (!TextUtils.isEmpty(status) && adapters.containsKey(status)) {
                    InternalAdapterInterface adapter = (InternalAdapterInterface) adapters.get(status);
                    if (adapter != null) {
                        array = AdRequest.mergeArrays(
                                new JSONArray[]{array,
                                        request.getRequestInfo(activity, adapter, json)});
                    }
                }
            }
        }
        return array;
    }
}
