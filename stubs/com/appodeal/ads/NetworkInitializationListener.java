package com.appodeal.ads;

/** Stand-in for the Appodeal mediation SDK's listener for a network adapter's start-up. */
public interface NetworkInitializationListener<T> {
    void onInitializationFinished(T initData) throws Exception;

    void onInitializationFailed(LoadingError error);
}
