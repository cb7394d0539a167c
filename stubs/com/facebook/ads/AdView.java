package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's banner view: a plain layout. A load for a
 * placement reports loaded (a view made for the exchange gets no placement and is not loaded); an empty placement reports a no-fill error.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    public boolean destroyed;

    public AdView(Context context) {
        this(context, null, null);
    }

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (TextUtils.isEmpty(placementId)) {
            config.listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        } else {
            config.listener.onAdLoaded(this);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public static class AdViewLoadConfigBuilder {
        AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
