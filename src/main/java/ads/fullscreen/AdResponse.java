/*
 * Parses one ad server reply: tracking URLs, identifiers and price come from response headers, and
 * the ad JSON comes from the body. Price and close time are parsed leniently and default to 0 when
 * missing or malformed. The close time is written into the JSON so the adapter that receives
 * getJson() can read it.
 */
package ads.fullscreen;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppodealX. server response format.
 */
public final class AdResponse {
    public final String displayManager;
    public final String demandSource;
    public final String clickUrl;
    public final String impressionUrl;
    public final String fillUrl;
    public final String finishUrl;
    public final String errorUrl;
    public final String identifier;
    public double price;
    public final JSONObject json;

    public AdResponse(Map<String, List<String>> headers, JSONObject json) {
        displayManager = getHeader(headers, "X-Appodeal-Displaymanager");
        demandSource = getHeader(headers, "X-Appodeal-Demand-Source");
        clickUrl = getHeader(headers, "X-Appodeal-Url-Click");
        impressionUrl = getHeader(headers, "X-Appodeal-Url-Impression");
        fillUrl = getHeader(headers, "X-Appodeal-Url-Fill");
        finishUrl = getHeader(headers, "X-Appodeal-Url-Finish");
        errorUrl = getHeader(headers, "X-Appodeal-Url-Error");
        identifier = getHeader(headers, "X-Appodeal-Identifier");
        // A price header of 1.25 gives 1.25, while abc gives 0 and logs the parse error.
        String _price = getHeader(headers, "X-Appodeal-Price");
        if (!TextUtils.isEmpty(_price)) {
            try {
                price = Double.valueOf(_price);
            } catch (NumberFormatException e) {
                price = 0d;
                Log.e("AppodealX-Response", "", e);
            }
        } else {
            price = 0d;
        }
        String closeTime = getHeader(headers, "X-Appodeal-Close-Time");
        // Defaults to 0, so a missing or unparsable close time is still written as close_time 0.
        long cT = 0L;
        if (!TextUtils.isEmpty(closeTime)) {
            try {
                cT = Long.valueOf(closeTime);
            } catch (NumberFormatException e) {
                Log.e("AppodealX-Response", "", e);
            }
        }
        this.json = json;
        // With no body JSON there is nowhere to store close_time, and hasJson() then reports
        // false, so the handler fails with NoFill.
        if (this.json != null) {
            try {
                this.json.put("close_time", cT);
            } catch (JSONException e) {
                Log.e("AppodealX-Response", "", e);
            }
        }
    }

    /**
     * Returns the first value of the named header, or null when the header is absent or its value
     * list is empty. Lookup uses the key exactly as given.
     */
    public static String getHeader(Map<String, List<String>> headers, String name) {
        if (headers.containsKey(name)) {
            List<String> values = headers.get(name);
            if (values != null && values.size() > 0) {
                return values.get(0);
            }
        }
        return null;
    }

    /**
     * The only check the result handler makes before passing the response on.
     */
    public final boolean hasJson() {
        return json != null;
    }

    public final String getDisplayManager() {
        return displayManager;
    }

    public final String getDemandSource() {
        return demandSource;
    }

    public final double getPrice() {
        return price;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getFillUrl() {
        return fillUrl;
    }

    public String getFinishUrl() {
        return finishUrl;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public JSONObject getJson() {
        return json;
    }
}
