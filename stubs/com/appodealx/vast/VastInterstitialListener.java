// Stand-in for the AppodealX exchange's VAST interstitial listener: a click is reported to the
// full-screen listener and acknowledged on the main thread by the project's VastClickRunnable.
package com.appodealx.vast;

import android.os.Handler;
import android.os.Looper;

import com.appodealx.sdk.FullScreenAdListener;
import com.explorestack.iab.vast.VastClickCallback;

import ads.vast.VastClickRunnable;

public class VastInterstitialListener {
    private final FullScreenAdListener listener;

    public VastInterstitialListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    public void onVastClick(VastClickCallback callback) {
        listener.onFullScreenAdClicked();
        new Handler(Looper.getMainLooper()).post(new VastClickRunnable(this, callback));
    }
}
