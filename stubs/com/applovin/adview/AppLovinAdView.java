// Stand-in for the AppLovin SDK's banner view (a plain View); it keeps what it renders.
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    public AppLovinAdClickListener clickListener;
    public AppLovinAd ad;
    public boolean destroyed;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdClickListener(AppLovinAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the ad; AppLovin's view displays what it renders.
     */
    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
    }

    public void destroy() {
        destroyed = true;
    }
}
