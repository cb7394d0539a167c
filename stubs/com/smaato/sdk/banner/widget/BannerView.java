package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Smaato's banner view (an ad network SDK) and its event listener.
 */
public class BannerView extends View {
    public BannerView(Context context) {
        super(context);
    }

    public interface EventListener {
        void onAdFailedToLoad(BannerView bannerView, BannerError error);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }
}
