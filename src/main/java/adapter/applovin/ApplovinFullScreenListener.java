/*
 * Routes AppLovin's load, display, click, playback and reward callbacks to a single
 * FullScreenAdListener. A received ad is stored on the owning full-screen ad before
 * onFullScreenAdLoaded is called. Any load failure is reported as NoFill, whatever the error code.
 * The watchedFully flag links playback to hiding: videoPlaybackEnded records it and adHidden
 * passes it to onFullScreenAdClosed, so the close report depends on playback ending first.
 */
package adapter.applovin;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAdListener;

import java.util.Map;

public class ApplovinFullScreenListener implements
        AppLovinAdLoadListener,
        AppLovinAdDisplayListener,
        AppLovinAdClickListener,
        AppLovinAdVideoPlaybackListener,
        AppLovinAdRewardListener {
    public ApplovinFullScreenAd owner;
    public FullScreenAdListener callback;
    /**
     * Stays false unless videoPlaybackEnded reports a full view, so an ad hidden before playback
     * ends closes with false.
     */
    public boolean watchedFully;

    public ApplovinFullScreenListener(ApplovinFullScreenAd owner, FullScreenAdListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {

    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {

    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        callback.onFullScreenAdClicked();
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        callback.onFullScreenAdShown();
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        callback.onFullScreenAdClosed(watchedFully);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // Set before the loaded callback, so the owner already holds the ad when the caller reacts
        // to the load.
        owner.ad = appLovinAd;
        callback.onFullScreenAdLoaded(owner);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        callback.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {

    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {

    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean watchedFully) {
        this.watchedFully = watchedFully;
        // Completion is reported only on a full view. A partial view just leaves the flag false
        // for the later close.
        if (watchedFully) callback.onFullScreenAdCompleted();
    }
}
