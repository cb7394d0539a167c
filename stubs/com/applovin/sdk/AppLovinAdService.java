// Stand-in for the AppLovin SDK's ad service: a token fills, an empty one fails.
package com.applovin.sdk;

import android.text.TextUtils;

public class AppLovinAdService {
    /** The failure code the stand-in reports for an empty token. */
    public static final int NO_FILL = 204;

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        if (TextUtils.isEmpty(adToken)) {
            listener.failedToReceiveAd(NO_FILL);
        } else {
            listener.adReceived(new AppLovinAd(adToken));
        }
    }
}
