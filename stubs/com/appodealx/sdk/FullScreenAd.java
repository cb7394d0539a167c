// Stand-in for the AppodealX exchange SDK's full-screen ad handle; it keeps the request's tracker.
package com.appodealx.sdk;

import ads.fullscreen.EventTracker;

public class FullScreenAd {
    public EventTracker eventTracker;

    public void a(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
