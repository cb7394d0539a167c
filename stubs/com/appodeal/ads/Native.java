package com.appodeal.ads;

/**
 * Stand-in for the mediation SDK's native ad type holder.
 */
public class Native {
    public enum NativeAdType {
        Video
    }
}
