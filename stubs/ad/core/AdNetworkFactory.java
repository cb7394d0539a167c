package ad.core;

/**
 * Stand-in for the mediation SDK's factory of an AdNetwork2 by name (part of the SDK's internals
 * that are not here).
 */
public abstract class AdNetworkFactory {
    public abstract String getNetworkName();

    public abstract AdNetwork2 createNetwork();
}
