package com.appodeal.ads.utils.app;

/** Stand-in for the Appodeal mediation SDK's app states passed to adapters. */
public enum AppState {
    Paused,
    Resumed
}
