package ad.core;

/** Stand-in for the mediation SDK's per-request result. */
public enum RequestResult {
    Successful, Exception, TimeOutReached
}
