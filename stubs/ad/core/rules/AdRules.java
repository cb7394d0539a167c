package ad.core.rules;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK's placement rules: the server's placements and the default one. */
public class AdRules {
    public static final EcpmFilter DEFAULT = new EcpmFilter("-1", "default");
    public static final List<EcpmFilter> placements = new ArrayList<>();
    private static JSONArray parsed;

    public static EcpmFilter getDefault() {
        return DEFAULT;
    }

    public static EcpmFilter forRewarded() {
        return DEFAULT;
    }

    public static void init(Activity activity) {
    }

    public static EcpmFilter resolve(Activity activity, EcpmFilter filter) {
        return filter != null ? filter : DEFAULT;
    }

    public static void parse(JSONArray list) {
        parsed = list;
    }

    /** Turns each parsed {"id", "name", "ecpm_floor", "reward": {"amount", "currency"}} into a placement. */
    public static void apply() {
        if (parsed == null) {
            return;
        }
        placements.clear();
        for (int i = 0; i < parsed.length(); i++) {
            JSONObject item = parsed.optJSONObject(i);
            if (item != null) {
                EcpmFilter filter = new EcpmFilter(item.optString("id"), item.optString("name"));
                filter.floor = item.optDouble("ecpm_floor", 0);
                JSONObject reward = item.optJSONObject("reward");
                if (reward != null) {
                    filter.price = reward.optDouble("amount", 0);
                    filter.rewardedId = reward.optString("currency", null);
                }
                placements.add(filter);
            }
        }
    }
}
