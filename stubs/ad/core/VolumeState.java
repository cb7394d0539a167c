package ad.core;

/** Stand-in for the mediation SDK's volume settings: mute when the ringer is silent; saved level. */
public class VolumeState {
    public static boolean muteWhenSilent;
    public static int savedVolume = -1;
}
