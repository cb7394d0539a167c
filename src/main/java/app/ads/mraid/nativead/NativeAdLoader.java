/*
 * Loads an InnerActive-backed native ad. load sends a request through MraidLoader with a
 * NativeS2SCallback, which passes the response text to parseAd. parseAd reads the "native" object,
 * fills ad fields from its assets by numeric id, takes the click URL from "link", and keeps the
 * non-blank "imptrackers" entries. It then wraps everything in a NativeAdData.
 */
package app.ads.mraid.nativead;

import android.app.Activity;
import android.text.TextUtils;

import app.ads.mraid.MraidLoader;

import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLoader extends UnifiedNative<InnerActiveNetwork.a_2> {

    @Override
    public void load(Activity activity, UnifiedNativeParams unifiedNativeParams, InnerActiveNetwork.a_2 data,
                     UnifiedNativeCallback callback) throws Exception {
        MraidLoader.request(activity, data.d, data.a,
                new NativeS2SCallback(this, callback), data.e);
    }

    public NativeAdData parseAd(String response) throws JSONException {
        // getJSONObject throws JSONException when "native" is missing or is not an object.
        // NativeS2SCallback reports that exception as an IncorrectAdunit failure.
        JSONObject nativeAdResponse = new JSONObject(response)
                .getJSONObject("native");

        String title = null;
        String description = null;
        String ctaText = null;
        String iconUrl = null;
        String imageUrl = null;
        String videoUrl = null;
        List<String> trackers = null;
        Float rating = null;

        // The "assets" array is required, and a missing one throws. Any field whose asset never
        // appears stays null.
        JSONArray assets = nativeAdResponse.getJSONArray("assets");
        for (int i = 0; i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            // Assets with no id or an id of 0 are skipped, and ids outside the cases are ignored.
            // When two assets share an id, the later one overwrites the earlier.
            if (asset.optInt("id", 0) != 0) {
                // Each asset id selects the ad field it fills
                switch (asset.optInt("id")) {
                    case 1:
                        title = asset.optJSONObject("title").optString("text");
                        break;
                    case 2:
                        videoUrl = asset.optJSONObject("video").optString("vasttag");
                        break;
                    case 4:
                        imageUrl = asset.optJSONObject("img").optString("url");
                        break;
                    case 6:
                        iconUrl = asset.optJSONObject("img").optString("url");
                        break;
                    case 12:
                        description = asset.optJSONObject("data").optString("value");
                        break;
                    case 22:
                        ctaText = asset.optJSONObject("data").optString("value");
                        break;

                    case 32: {
                        // A missing value defaults to 0. Only a positive value is kept: 4.5
                        // becomes 4.5f, while 0 or -1 leaves rating null.
                        double ratingDouble = asset.optJSONObject("data").optDouble("value", 0);
                        if (ratingDouble > 0) {
                            rating = (float) ratingDouble;
                        }
                        break;
                    }
                }
            }
        }
        String clickUrl = null;
        // A missing "link" object or "url" key throws JSONException from getJSONObject or
        // getString. An empty url leaves clickUrl null.
        if (nativeAdResponse.getJSONObject("link") != null && !TextUtils.isEmpty(nativeAdResponse.getJSONObject("link").getString("url"))) {
            clickUrl = nativeAdResponse.getJSONObject("link").getString("url");
        }
        // "imptrackers" is likewise required. An entry is kept only if it is not JSON null, not
        // empty and not all whitespace. For example, ["u1", null, "  ", ""] yields ["u1"]. Kept
        // entries are stored untrimmed.
        if (nativeAdResponse.getJSONArray("imptrackers") != null) {
            trackers = new ArrayList<>();
            JSONArray trackersUrls = nativeAdResponse.getJSONArray("imptrackers");
            for (int i = 0; i < trackersUrls.length(); i++) {
                if (!trackersUrls.isNull(i)) {
                    String trackerUrl = trackersUrls.optString(i);
                    if (!TextUtils.isEmpty(trackerUrl) && TextUtils.getTrimmedLength(trackerUrl) != 0) {
                        trackers.add(trackerUrl);
                    }
                }
            }
        }
        return new NativeAdData(title, description, ctaText, iconUrl, imageUrl, rating, videoUrl, clickUrl, trackers);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Carries the parsed fields. Besides the six passed to the superclass, it sets the VAST tag,
     * click URL and impression notify URLs.
     */
    static class NativeAdData extends UnifiedNativeAd {
        public NativeAdData(String title, String description, String ctaText,
                            String iconUrl, String imageUrl, Float rating,
                            String videoUrl, String clickUrl, List<String> trackers) {
            // Passes imageUrl before iconUrl, which reverses their order in this constructor's
            // parameter list.
            super(title, description, ctaText, imageUrl, iconUrl, rating);
            setVastVideoTag(videoUrl);
            setClickUrl(clickUrl);
            setImpressionNotifyUrls(trackers);
        }
    }
}
