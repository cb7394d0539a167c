package ad.core;

/** Stand-in for the mediation SDK's start-up step LaunchTracker; nothing reads its effect. */
public class LaunchTracker {
    public static void track(android.content.Context target) {
    }
}
