// Stand-in for the AppLovin SDK's full-screen ad dialog: showing reports display, a full playback
// and hiding, in that order.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdVideoPlaybackListener playbackListener;

    public AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /**
     * Ignored here; AppLovin's dialog reports clicks to it.
     */
    public void setAdClickListener(AppLovinAdClickListener clickListener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * Fires every callback at once, fully watched; AppLovin's reports actual viewing.
     */
    public void showAndRender(AppLovinAd ad) {
        displayListener.adDisplayed(ad);
        playbackListener.videoPlaybackBegan(ad);
        playbackListener.videoPlaybackEnded(ad, 100d, true);
        displayListener.adHidden(ad);
    }
}
