package com.appodeal.ads.utils.app;

/** Stand-in for the mediation SDK's app-state enum. */
public enum AppState {
    Paused, Resumed, ConfChanged
}
