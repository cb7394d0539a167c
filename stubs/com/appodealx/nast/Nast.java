// Stand-in for the AppodealX exchange's NAST (native JSON) adapter: a reply with a title fills a
// NastNative, one without gives NoFill.
package com.appodealx.nast;

import android.app.Activity;
import android.text.TextUtils;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.InternalAdapterInterface;
import com.appodealx.sdk.NativeAd;
import com.appodealx.sdk.NativeListener;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Nast implements InternalAdapterInterface {
    @Override
    public JSONArray getNativeRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("nast", "format", "native");
    }

    @Override
    public void loadNative(Activity activity, JSONObject json, Map<String, String> params, NativeAd ad,
                           NativeListener listener) {
        if (TextUtils.isEmpty(json.optString("title"))) {
            listener.onNativeFailedToLoad(AdError.NoFill);
            return;
        }
        listener.onNativeLoaded(new NastNative(json, listener));
    }
}
