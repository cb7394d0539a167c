package ad.core;

/** Stand-in for the mediation SDK's default settings object kept in Appodeal.h (no settings read). */
public class SdkDefaults {
}
