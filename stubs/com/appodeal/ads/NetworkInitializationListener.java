package com.appodeal.ads;

/**
 * Stand-in for the mediation SDK's listener that an adapter tells when its network has started.
 */
public interface NetworkInitializationListener<NetworkParams> {
    void onInitializationFinished(NetworkParams params) throws Exception;

    void onInitializationFailed(LoadingError error);
}
