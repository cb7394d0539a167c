package com.appodeal.ads.adapters.tapjoy;

/**
 * Stand-in for the mediation SDK's Tapjoy network: its start-up result (an SDK key and a secret).
 */
public class TapjoyNetwork {
    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
