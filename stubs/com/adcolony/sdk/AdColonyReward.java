// Stand-in for the AdColony SDK's reward: its zone and whether it succeeded.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String zoneId;
    private final boolean success;

    public AdColonyReward(String zoneId, boolean success) {
        this.zoneId = zoneId;
        this.success = success;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean success() {
        return success;
    }
}
