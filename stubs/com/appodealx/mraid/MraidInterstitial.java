// Stand-in for the AppodealX exchange's MRAID interstitial: its listener and the activity showing it.
package com.appodealx.mraid;

import com.appodealx.sdk.FullScreenAdListener;

public class MraidInterstitial {
    public final FullScreenAdListener listener;
    public MraidActivity activity;

    public MraidInterstitial(FullScreenAdListener listener) {
        this.listener = listener;
    }

    public FullScreenAdListener b() {
        return listener;
    }

    public MraidActivity d() {
        return activity;
    }
}
