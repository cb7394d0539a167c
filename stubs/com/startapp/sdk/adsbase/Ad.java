package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's ad base (an ad network SDK): why its last load failed.
 */
public class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
