package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's ad request preferences (an ad network SDK): the ad tag to fill.
 */
public class AdPreferences {
    private String adTag;

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getAdTag() {
        return adTag;
    }

    /** Whether a request with these preferences is filled: only with a non-empty ad tag. */
    public boolean hasAdTag() {
        return adTag != null && !adTag.isEmpty();
    }
}
