/*
 * Parses the server's native reply into one Ad. It walks the "assets" array and picks each field
 * by the asset's numeric id. Any JSONException, from the whole reply or from one asset, makes
 * parse return null.
 */
package app.adapter.s2s.callback;

import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server-to-server native format: its reply is a JSON "native" object whose "assets" carry the
 * ad's fields by id.
 */
public class S2SNative {

    public static class Ad extends UnifiedNativeAd {
        public Ad(String title, String description, String callToAction, String imageUrl, String iconUrl, Float rating) {
            super(title, description, callToAction, imageUrl, iconUrl, rating);
        }

        /**
         * Returns null when the reply is not JSON or lacks the "native" object or its "assets".
         */
        public static Ad parse(String json) {
            try {
                // getJSONObject and getJSONArray throw when the key is missing, which leads to the
                // null return.
                JSONArray assets = new JSONObject(json).getJSONObject("native").getJSONArray("assets");
                // Any field whose id never appears stays null. For example,
                // {"native":{"assets":[{"id":1,"title":{"text":"Hi"}}]}} gives an Ad with title
                // "Hi" and every other field null.
                String title = null, description = null, callToAction = null, imageUrl = null, iconUrl = null;
                Float rating = null;
                for (int i = 0; i < assets.length(); i++) {
                    JSONObject asset = assets.getJSONObject(i);
                    // optInt yields 0 for an asset with no id, so no case matches and the asset is
                    // skipped, as are unknown ids. A repeated id overwrites the earlier value.
                    switch (asset.optInt("id")) {
                        case 1:
                            // A missing "title" object throws and fails the whole parse. A missing
                            // "text" gives an empty string instead.
                            title = asset.getJSONObject("title").optString("text");
                            break;
                        case 4:
                            imageUrl = asset.getJSONObject("img").optString("url");
                            break;
                        case 6:
                            iconUrl = asset.getJSONObject("img").optString("url");
                            break;
                        case 12:
                            description = asset.getJSONObject("data").optString("value");
                            break;
                        case 22:
                            callToAction = asset.getJSONObject("data").optString("value");
                            break;
                        case 32:
                            // getDouble throws when the value is absent or not numeric, so a bad
                            // rating also fails the whole parse.
                            rating = (float) asset.getJSONObject("data").getDouble("value");
                            break;
                    }
                }
                return new Ad(title, description, callToAction, imageUrl, iconUrl, rating);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
