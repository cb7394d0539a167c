package io.presage.common;

/**
 * Stand-in for Ogury's ad config (an ad network SDK): the ad unit to request.
 */
public class AdConfig {
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
