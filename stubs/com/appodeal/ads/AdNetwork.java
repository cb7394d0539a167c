package com.appodeal.ads;

/** Stand-in for the mediation SDK's network descriptor: a name, versions and showing flags. */
public class AdNetwork {
    private final String name;
    private final String adapterVersion;
    private final String version;
    private boolean videoShowing;
    private boolean rewardedShowing;

    public AdNetwork(String name, String adapterVersion, String version) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getAdapterVersion() {
        return adapterVersion;
    }

    public String getVersion() {
        return version;
    }

    public boolean isVideoShowing() {
        return videoShowing;
    }

    public void setVideoShowing(boolean videoShowing) {
        this.videoShowing = videoShowing;
    }

    public boolean isRewardedShowing() {
        return rewardedShowing;
    }

    public void setRewardedShowing(boolean rewardedShowing) {
        this.rewardedShowing = rewardedShowing;
    }
}
