package ad.core;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

/** Stand-in for the mediation SDK's click tracker: the listener told of the outcome. */
public class ClickTracker {
    public UnifiedAdCallbackClickTrackListener listener;
}
