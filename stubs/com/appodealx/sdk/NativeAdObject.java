// Stand-in for the AppodealX exchange SDK's loaded native ad; it keeps the values handed to it.
package com.appodealx.sdk;

import ads.fullscreen.EventTracker;

public class NativeAdObject {
    public EventTracker eventTracker;
    public String identifier;
    public String networkName;
    public String demandSource;
    public double ecpm;

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void a(String identifier) {
        this.identifier = identifier;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setDemandSource(String demandSource) {
        this.demandSource = demandSource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }
}
