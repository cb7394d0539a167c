package ad.core;

/** Stand-in for the mediation SDK's state-change notice: counts the changes. */
public class AdStateNotifier {
    public static int changes;

    public static void notifyChanged() {
        changes++;
    }
}
