package com.appodeal.ads;

/** Stand-in for the Appodeal mediation SDK's native ad settings. */
public class Native {
    public enum NativeAdType {
        Auto,
        NoVideo,
        Video
    }
}
