// Stand-in for the AppLovin SDK's loaded ad; it keeps the token it was loaded for.
package com.applovin.sdk;

public class AppLovinAd {
    public final String adToken;

    public AppLovinAd(String adToken) {
        this.adToken = adToken;
    }
}
