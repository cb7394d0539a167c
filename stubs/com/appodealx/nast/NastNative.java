// Stand-in for the AppodealX exchange's NAST native ad: an impression or a click fires the reply's
// tracking url, acknowledged by the project's NastImpressionListener / NastClickListener.
package com.appodealx.nast;

import com.appodealx.sdk.NativeAdObject;
import com.appodealx.sdk.NativeListener;
import com.appodealx.sdk.utils.HttpTools;

import org.json.JSONObject;

import app.nast.NastClickListener;
import app.nast.NastImpressionListener;

public class NastNative extends NativeAdObject {
    private final String impressionUrl;
    private final String clickUrl;
    private final NativeListener listener;

    public NastNative(JSONObject json, NativeListener listener) {
        impressionUrl = json.optString("impression_url");
        clickUrl = json.optString("click_url");
        this.listener = listener;
    }

    public void onImpression() {
        HttpTools.fireUrl(impressionUrl, new NastImpressionListener(this));
    }

    public void onClick() {
        listener.onNativeClicked();
        HttpTools.fireUrl(clickUrl, new NastClickListener(this));
    }
}
