package com.appodeal.ads;

import android.app.Activity;

import ad.core.AdObject;

/** Stand-in for the mediation SDK's native-ad entry: its ad types, its tracked ad and its resume hook. */
public class Native {
    public enum NativeAdType {
        Auto,
        NoVideo,
        Video
    }

    private static final Tracked tracked = new Tracked();
    private static final Requester requester = new Requester();

    public static class Tracked {
        public AdObject ad;

        public AdObject d() {
            return ad;
        }
    }

    public static class Requester {
        public Activity resumedWith;

        public void a(Activity activity) {
            resumedWith = activity;
        }
    }

    public static Tracked c() {
        return tracked;
    }

    public static Requester a() {
        return requester;
    }
}
