package com.appodeal.ads.adapters.inneractive;

import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

/** Stand-in for the Appodeal InnerActive adapter's network class: the data it hands each ad. */
public class InnerActiveNetwork {
    public static class a_2 {
        public final RestrictedData a;
        /** The ad markup, or the URL it is fetched from. */
        public final String d;
        /** The slot id. */
        public final Integer e;

        public a_2(RestrictedData a, String d, Integer e) {
            this.a = a;
            this.d = d;
            this.e = e;
        }

        public UnifiedMraidNetworkParams.Builder a() {
            return new UnifiedMraidNetworkParams.Builder(a).setAdm(d);
        }
    }
}
