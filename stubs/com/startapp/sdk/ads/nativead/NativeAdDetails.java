package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.List;

/**
 * Stand-in for one loaded StartApp native ad (an ad network SDK): its assets and the view it is
 * registered on; a click on that view reaches the display listener.
 */
public class NativeAdDetails implements NativeAdInterface {
    private final String title;
    private View view;

    public NativeAdDetails(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return null;
    }

    public boolean isApp() {
        return false;
    }

    public String getImageUrl() {
        return null;
    }

    public String getSecondaryImageUrl() {
        return null;
    }

    public Float getRating() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews, NativeAdDisplayListener listener) {
        this.view = view;
        view.setOnClickListener(v -> listener.adClicked(this));
    }

    public void registerViewForInteraction(View view) {
        this.view = view;
    }

    public void unregisterView() {
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
    }
}
