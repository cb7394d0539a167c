package ad.sdk.core.utils;

import ad.core.AdObject;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the mediation SDK's impression-state tracker: the set of ads being tracked. */
public class AdStateTracker {
    public static final Set<AdObject> tracked = new LinkedHashSet<>();

    public interface Callback {
        void onResult(AdObject adObject);
    }

    public static void start(AdObject ad) {
        if (ad != null) {
            tracked.add(ad);
        }
    }

    public static void stop(AdObject ad) {
        tracked.remove(ad);
    }
}
