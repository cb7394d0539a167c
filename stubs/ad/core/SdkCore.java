package ad.core;

/** Stand-in for the mediation SDK's core switches: test mode, plain-http allowance, newest version. */
public class SdkCore {
    public static boolean testMode;
    public static String latestSdkVersion;
    public static int refreshes;

    public static void refresh() {
        refreshes++;
    }

    public static boolean isHttpAllowed() {
        return android.security.NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }
}
