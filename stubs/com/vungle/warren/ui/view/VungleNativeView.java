package com.vungle.warren.ui.view;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.sdk.core.AdLoader;
import app.sdk.core.ui.contract.AdPresenterBase;
import app.sdk.core.ui.contract.FullAdPresenter;
import app.ui.widget.NativeLoadCallback;
import app.ui.widget.StopAllReceiver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Vungle SDK's native ad view (an ad network's view, not rebuilt): a plain
 * WebView. Its pending load answer g is a NativeLoadCallback; it keeps the presenter, the event
 * listener, the placement and a visibility asked for before a presenter is attached. While on
 * screen it listens for the "stopAll" command with a StopAllReceiver.
 */
public class VungleNativeView extends WebView {

    /** Broadcast action that carries the "command" extra. */
    public static final String ACTION_COMMAND = "app.ui.widget.NATIVE_AD_COMMAND";

    public AdLoader.AdLoadCallback g;
    private final AdPresenterBase.EventListener listener;
    private final String placementId;
    private final AtomicReference<Boolean> pendingVisibility = new AtomicReference<>();
    private FullAdPresenter presenter;
    private StopAllReceiver stopAllReceiver;

    public VungleNativeView(Context context, String placementId, AdPresenterBase.EventListener listener) {
        super(context);
        this.placementId = placementId;
        this.listener = listener;
        g = new NativeLoadCallback(this);
    }

    /** Passes the visibility to the presenter, and keeps it for one attached later. */
    public void setAdVisibility(boolean visible) {
        pendingVisibility.set(visible);
        if (presenter != null) {
            presenter.setAdVisibility(visible);
        }
    }

    /** Closes the ad: takes the view off the screen. */
    public void b(boolean unused) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopAllReceiver = new StopAllReceiver(this);
        IntentFilter filter = new IntentFilter(ACTION_COMMAND);
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(stopAllReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(stopAllReceiver, filter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(stopAllReceiver);
        stopAllReceiver = null;
        super.onDetachedFromWindow();
    }

    public static void a(VungleNativeView v, FullAdPresenter presenter) {
        v.presenter = presenter;
    }

    public static FullAdPresenter c(VungleNativeView v) {
        return v.presenter;
    }

    /** Takes the state to restore the ad from; nothing here reads it. */
    public static void a(VungleNativeView v, Bundle savedState) {
    }

    public static AtomicReference<Boolean> d(VungleNativeView v) {
        return v.pendingVisibility;
    }

    public static AdPresenterBase.EventListener a(VungleNativeView v) {
        return v.listener;
    }

    public static String b(VungleNativeView v) {
        return v.placementId;
    }
}
