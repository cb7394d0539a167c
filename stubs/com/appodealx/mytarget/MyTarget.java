// Stand-in for the AppodealX exchange's myTarget adapter: a banner reply goes to MyTargetBanner.
package com.appodealx.mytarget;

import android.app.Activity;

import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyTarget implements InternalAdapterInterface {
    @Override
    public JSONArray getBannerRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("mytarget", "format", "banner");
    }

    @Override
    public void loadBanner(Activity activity, BannerView bannerView, JSONObject json, BannerListener listener) {
        new MyTargetBanner(bannerView, json.optString("slot_id"), listener).load(activity);
    }
}
