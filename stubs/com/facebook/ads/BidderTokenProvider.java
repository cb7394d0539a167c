// Stand-in for the Facebook Audience Network SDK's bidder-token source. With no network behind it,
// the token it answers is the app's package name, read from the context.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return context.getPackageName();
    }
}
