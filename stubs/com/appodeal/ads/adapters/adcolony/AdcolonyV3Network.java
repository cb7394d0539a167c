package com.appodeal.ads.adapters.adcolony;

import com.adcolony.sdk.AdColonyAdOptions;

/**
 * Stand-in for the mediation SDK's AdColony network: its per-request params (a zone id and the
 * request options).
 */
public class AdcolonyV3Network {
    public static class a_2 {
        public final String a;
        public final AdColonyAdOptions b;

        public a_2(String a, AdColonyAdOptions b) {
            this.a = a;
            this.b = b;
        }
    }
}
