// Stand-in for the AppodealX exchange SDK's native ad handle; it keeps the request's tracker.
package com.appodealx.sdk;

import ads.fullscreen.EventTracker;

public class NativeAd {
    public EventTracker eventTracker;

    public void a(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
