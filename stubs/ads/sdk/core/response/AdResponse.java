package ads.sdk.core.response;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK's waterfall response: loaded, pending and preloaded lists. */
public class AdResponse {
    public final List<JSONObject> loaded = new ArrayList<>();
    public final List<JSONObject> pending = new ArrayList<>();
    public final List<JSONObject> preloaded = new ArrayList<>();

    public List<JSONObject> getLoaded() {
        return loaded;
    }

    public List<JSONObject> getPending() {
        return pending;
    }

    public List<JSONObject> getPreloaded() {
        return preloaded;
    }
}
