package ad.core;

/** Stand-in for the mediation SDK's start-up step SettingsLoader; nothing reads its effect. */
public class SettingsLoader {
    public static void load(android.app.Activity target) {
    }
}
