package com.adcolony.sdk;

/**
 * Stand-in for an AdColony reward (an ad network SDK): whether it was earned.
 */
public class AdColonyReward {
    private final boolean success;

    public AdColonyReward(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
