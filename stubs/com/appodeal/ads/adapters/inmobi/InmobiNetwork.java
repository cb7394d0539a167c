package com.appodeal.ads.adapters.inmobi;

import ads.settings.AdMetadata;

import java.util.Map;

/** Stand-in for the Appodeal InMobi adapter's network class: the data it hands each InMobi ad. */
public class InmobiNetwork {
    public static class a_2 {
        /** The mediation extras sent with every InMobi request. */
        public static Map<String, String> a = new AdMetadata();
        /** The InMobi placement id. */
        public final long b;

        public a_2(long b) {
            this.b = b;
        }
    }
}
