package ad.core.tracking;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

/** Stand-in for the mediation SDK's click handler: its callback type. */
public class ClickHandler {
    public interface AdHandlerCallback {
        void onHandleError();

        void onHandled();

        void processClick(UnifiedAdCallbackClickTrackListener listener);
    }
}
