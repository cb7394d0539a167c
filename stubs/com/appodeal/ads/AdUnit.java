package com.appodeal.ads;

import ad.core.RequestResult;

/** Stand-in for the mediation SDK's network ad unit: an id, a result and a status. */
public class AdUnit {
    public String id;
    public RequestResult requestResult;
    public String status;

    public String getId() {
        return id;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }

    public String getStatus() {
        return status;
    }
}
