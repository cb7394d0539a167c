// Stand-in for the Tapjoy SDK's entry class (an ad network SDK, not rebuilt): a connect with a key
// succeeds, an empty key fails. With no server, the user token it answers is the key it was
// connected with.
package com.tapjoy;

import android.content.Context;
import android.text.TextUtils;

public class Tapjoy {
    private static String userToken;

    public static void connect(Context context, String sdkKey, TJConnectListener listener) {
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onConnectFailure();
            return;
        }
        userToken = sdkKey;
        listener.onConnectSuccess();
    }

    public static String getUserToken() {
        return userToken;
    }
}
