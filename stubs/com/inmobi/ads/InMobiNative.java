package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the InMobi SDK's native ad. The content of each placement is what the network's
 * server holds for it ({@link #served}, keys title, description, cta, icon, landingPage, rating and
 * the custom ones); placement 0 fails.
 */
public class InMobiNative {
    public static final Map<Long, JSONObject> served = new HashMap<>();
    private final long placementId;
    private final NativeAdEventListener listener;
    private JSONObject content;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        if (placementId == 0) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                    InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id"));
        } else {
            content = served.containsKey(placementId) ? served.get(placementId) : new JSONObject();
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        }
    }

    public JSONObject getCustomAdContent() {
        return content;
    }

    public String getAdTitle() {
        return content.optString("title", null);
    }

    public String getAdDescription() {
        return content.optString("description", null);
    }

    public String getAdCtaText() {
        return content.optString("cta", null);
    }

    public String getAdIconUrl() {
        return content.optString("icon", null);
    }

    public String getAdLandingPageUrl() {
        return content.optString("landingPage", null);
    }

    public float getAdRating() {
        return (float) content.optDouble("rating", 0);
    }

    /** Not known to this stand-in. */
    public Boolean isVideo() {
        return null;
    }

    /**
     * Empty here, while the InMobi SDK reports the click and opens the landing page.
     */
    public void reportAdClickAndOpenLandingPage() {
    }

    /**
     * A blank view here, where InMobi returns a view that renders the ad's primary asset at that
     * width.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        return new View(context);
    }

    public void destroy() {
        content = null;
    }
}
