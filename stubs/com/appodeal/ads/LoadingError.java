package com.appodeal.ads;

import ad.core.RequestResult;

/** Stand-in for the mediation SDK's load/show error enum. */
public enum LoadingError {
    NoFill,
    ConnectionError,
    RequestError,
    Canceled,
    IncorrectAdunit,
    InternalError,
    AdTypeNotSupportedInAdapter,
    IncorrectCreative,
    InvalidAssets,
    TimeoutError;

    public RequestResult getRequestResult() {
        return this == TimeoutError ? RequestResult.TimeOutReached : RequestResult.Exception;
    }
}
