package com.startapp.sdk.ads.banner;

import android.view.View;

/**
 * Stand-in for StartApp's banner listener (an ad network SDK).
 */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onClick(View banner);
}
