// Stand-in for the AppodealX exchange SDK's banner container (a plain FrameLayout); it keeps the
// values handed to it.
package com.appodealx.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import ads.fullscreen.EventTracker;

public class BannerView extends FrameLayout {
    public EventTracker eventTracker;
    public Runnable destroyRunnable;
    public String identifier;
    public String displayManager;
    public String demandSource;
    public double ecpm;
    public int bannerHeight;

    public BannerView(Context context) {
        super(context);
    }

    public void a(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void a(String identifier) {
        this.identifier = identifier;
    }

    public void b(String displayManager) {
        this.displayManager = displayManager;
    }

    public void setDemandSource(String demandSource) {
        this.demandSource = demandSource;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setDestroyRunnable(Runnable destroyRunnable) {
        this.destroyRunnable = destroyRunnable;
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }
}
