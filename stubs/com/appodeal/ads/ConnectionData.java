package com.appodeal.ads;

/** Stand-in for the mediation SDK's connection facts. */
public class ConnectionData {
    public final String type;
    public final String subType;
    public final boolean isFast;

    public ConnectionData(String type, String subType, boolean isFast) {
        this.type = type;
        this.subType = subType;
        this.isFast = isFast;
    }
}
