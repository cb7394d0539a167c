/*
 * A builder, started from restricted data or copied from existing params, collects markup and
 * size; build freezes them into final fields.
 */
package com.appodeal.ads.unified.mraid;

import com.appodeal.ads.RestrictedData;

/** Stand-in for the Appodeal mediation SDK's MRAID ad parameters: markup (or its URL) and size. */
public class UnifiedMraidNetworkParams {
    public final String adm;
    public final int width;
    public final int height;
    public final RestrictedData restrictedData;

    UnifiedMraidNetworkParams(Builder builder) {
        adm = builder.adm;
        width = builder.width;
        height = builder.height;
        restrictedData = builder.restrictedData;
    }

    public static class Builder {
        String adm;
        int width;
        int height;
        final RestrictedData restrictedData;

        public Builder(RestrictedData restrictedData) {
            this.restrictedData = restrictedData;
        }

        public Builder(UnifiedMraidNetworkParams params) {
            adm = params.adm;
            width = params.width;
            height = params.height;
            restrictedData = params.restrictedData;
        }

        public Builder setAdm(String adm) {
            this.adm = adm;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public UnifiedMraidNetworkParams build() {
            return new UnifiedMraidNetworkParams(this);
        }
    }
}
