package com.appodeal.ads;

/** Stand-in for the Appodeal mediation SDK's load/show error kinds. */
public enum LoadingError {
    NoFill,
    InvalidAssets,
    InternalError,
    IncorrectAdunit,
    Canceled,
    ConnectionError
}
