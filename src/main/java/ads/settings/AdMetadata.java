package ads.settings;

import com.appodeal.ads.Appodeal;

import java.util.HashMap;

/**
 * Key-value params naming the mediation platform and its SDK version.
 */
public final class AdMetadata extends HashMap<String, String> {

    /**
     * Both entries are set at construction, so every instance carries them.
     */
    public AdMetadata() {
        put("tp", "c_appodeal");
        put("tp-ver", Appodeal.getVersion());
    }

}
