/*
 * Base for AppLovin full-screen ads. load creates an ApplovinFullScreenListener tied to this
 * object and to the caller's listener, and asks the SDK ad service for the next ad for the zone
 * token. That listener writes the received ad into the ad field before it reports the load.
 */
package adapter.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.FullScreenAdObject;

public abstract class ApplovinFullScreenAd extends FullScreenAdObject {

    public String zoneToken;
    public AppLovinSdk sdk;
    public AppLovinAd ad;
    public FullScreenAdListener adListener;
    public ApplovinFullScreenListener callback;

    public ApplovinFullScreenAd(String zoneToken, AppLovinSdk sdk, FullScreenAdListener adListener) {
        this.zoneToken = zoneToken;
        this.sdk = sdk;
        this.adListener = adListener;
    }

    public void load() {
        AppLovinAdService adService = sdk.getAdService();
        // Kept in a field so the listener stays reachable from this object after load returns.
        callback = new ApplovinFullScreenListener(this, this.adListener);
        adService.loadNextAdForAdToken(zoneToken, callback);
    }


    @Override
    public void destroy() {

    }
}
