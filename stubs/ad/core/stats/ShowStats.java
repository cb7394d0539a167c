package ad.core.stats;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.EventsTracker;

/** Stand-in for the mediation SDK's show statistics: counts an impression per ad type. */
public class ShowStats {
    public static void trackShow(AdType adType, AdNetwork adNetwork) {
        EventsTracker.get().track(adType, EventsTracker.EventType.Impression);
    }
}
