package com.appodeal.ads.adapters.facebook;

import com.appodeal.ads.LoadingError;
import com.facebook.ads.AdError;

/** Stand-in for the Appodeal Facebook adapter's network class: the placement and the error mapping. */
public class FacebookNetwork {
    public static class a_2 {
        /** The Facebook placement id. */
        public final String a;

        public a_2(String a) {
            this.a = a;
        }
    }

    public static LoadingError a(AdError error) {
        if (error != null && error.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
            return LoadingError.NoFill;
        }
        return LoadingError.InternalError;
    }
}
