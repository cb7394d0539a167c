package ad.sdk.core.utils;

/** Stand-in for the mediation SDK's platform name (set by a plugin; null for a plain app). */
public class PlatformInfo {
    public static String platform;
}
