// Stand-in for the AppodealX exchange's MRAID adapter: a banner reply's markup and size go to the
// project's MraidBanner.
package com.appodealx.mraid;

import android.app.Activity;

import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.mraid.MraidBanner;

public class Mraid implements InternalAdapterInterface {
    @Override
    public JSONArray getBannerRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("mraid", "format", "banner");
    }

    @Override
    public void loadBanner(Activity activity, BannerView bannerView, JSONObject json, BannerListener listener) {
        new MraidBanner(bannerView, json.optString("adm"), json.optInt("width", 320), json.optInt("height", 50),
                listener).load(activity);
    }
}
