package com.appodeal.ads;

/** Stand-in for the mediation SDK's ad-type enum: codes are the facade's type bits. */
public enum AdType {
    Interstitial(1, "banner", "Interstitial"),
    Video(2, "video", "Video"),
    Banner(4, "banner_320", "Banner"),
    Rewarded(128, "rewarded_video", "RewardedVideo"),
    Mrec(256, "banner_mrec", "Mrec"),
    Native(512, "native", "Native");

    private final int code;
    private final String serverCodeName;
    private final String displayName;

    AdType(int code, String serverCodeName, String displayName) {
        this.code = code;
        this.serverCodeName = serverCodeName;
        this.displayName = displayName;
    }

    public int getCode() {
        return code;
    }

    public String getServerCodeName() {
        return serverCodeName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
