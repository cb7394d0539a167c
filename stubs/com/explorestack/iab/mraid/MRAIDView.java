// Stand-in for the IAB MRAID library's ad view (a plain FrameLayout): a preload with markup reports
// loaded, without markup no fill. Its loading spinner is a flag that Utils clears.
package com.explorestack.iab.mraid;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class MRAIDView extends FrameLayout {
    public final String html;
    public MRAIDViewListener listener;
    public boolean spinnerShown = true;
    public boolean destroyed;

    public MRAIDView(Activity activity, String html) {
        super(activity);
        this.html = html;
    }

    public static class builder {
        private final MRAIDView view;

        public builder(Activity activity, String html, int width, int height) {
            view = new MRAIDView(activity, html);
        }

        public builder setListener(MRAIDViewListener listener) {
            view.listener = listener;
            return this;
        }

        public builder setNativeFeatureListener(MRAIDNativeFeatureListener listener) {
            return this;
        }

        public builder setPreload(boolean preload) {
            return this;
        }

        public MRAIDView build() {
            return view;
        }
    }

    public void load() {
        if (TextUtils.isEmpty(html)) {
            listener.mraidViewNoFill(this);
        } else {
            listener.mraidViewLoaded(this);
        }
    }

    public void show() {
    }

    public void destroy() {
        destroyed = true;
    }
}
