// Stand-in for the AppodealX exchange's Facebook adapter: its request info carries the bidder token
// that the project's BidderTokenRunnable fetches, and a banner reply goes to FacebookBanner.
package com.appodealx.facebook;

import android.app.Activity;

import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.facebook.BidderTokenRunnable;

public class Facebook implements InternalAdapterInterface {
    /** One bidder-token fetch: the token and whether the fetch is still running. */
    public static class a_2 {
        public String token;
        public boolean fetching = true;

        public static void a(a_2 owner, String token) {
            owner.token = token;
        }

        public static void a(a_2 owner, boolean fetching) {
            owner.fetching = fetching;
        }
    }

    @Override
    public JSONArray getBannerRequestInfo(Activity activity, JSONObject json) {
        a_2 fetch = new a_2();
        new BidderTokenRunnable(fetch, activity).run();
        return InternalAdapterInterface.info("facebook", "token", fetch.token);
    }

    @Override
    public void loadBanner(Activity activity, BannerView bannerView, JSONObject json, BannerListener listener) {
        new FacebookBanner(bannerView, json.optString("placement_id"), listener).load(activity);
    }
}
