package com.appodeal.ads.adapters.ogury;

import com.appodeal.ads.LoadingError;

/**
 * Stand-in for the mediation SDK's Ogury network: its start-up config, its per-request params (an
 * ad unit id) and its error-code helpers.
 */
public class OguryNetwork {
    public static class builder {
    }

    public static class a_2 {
        public final String a;

        public a_2(String a) {
            this.a = a;
        }
    }

    public static String b(int code) {
        return "Ogury error code " + code;
    }

    public static LoadingError a(int code) {
        return LoadingError.InternalError;
    }
}
