package ad.core.tracking;

/** Stand-in for the mediation SDK's visibility tracker: its listener type. */
public class VisibilityTracker {
    public interface AdLifecycleListener {
        void onShown();

        void onFinished();
    }
}
