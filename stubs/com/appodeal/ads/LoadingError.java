package com.appodeal.ads;

/**
 * Stand-in for the mediation SDK's load/show error kinds (an ad service, not rebuilt).
 */
public enum LoadingError {
    NoFill,
    IncorrectAdunit,
    InternalError,
    ConnectionError,
    AdTypeNotSupportedInAdapter,
    IncorrectCreative,
    InvalidAssets,
    Canceled
}
