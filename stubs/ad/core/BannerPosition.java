package ad.core;

/** Stand-in for the mediation SDK's banner positions. */
public enum BannerPosition {
    TOP, BOTTOM, VIEW
}
