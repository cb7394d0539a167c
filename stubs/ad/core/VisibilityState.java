package ad.core;

/** Stand-in for the mediation SDK's banner visibility. */
public enum VisibilityState {
    VISIBLE, HIDDEN
}
