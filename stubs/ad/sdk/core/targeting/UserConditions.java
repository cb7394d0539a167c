package ad.sdk.core.targeting;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's user conditions: keeps the data and says whether it changed. */
public class UserConditions {
    private static final UserConditions instance = new UserConditions();
    public String data;

    public static UserConditions getInstance() {
        return instance;
    }

    public boolean update(JSONObject json) {
        String text = json == null ? null : json.toString();
        boolean changed = text == null ? data != null : !text.equals(data);
        data = text;
        return changed;
    }
}
