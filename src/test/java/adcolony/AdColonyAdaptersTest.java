/*
 * Tests the AdColony rewarded and video adapters with Recorder callbacks whose string form lists
 * the events in order. Each adapter keeps its loaded AdColonyInterstitial in the interstitial
 * field. The tests call load, show and onDestroy in turn and check the field, the ad's listener
 * and its expiry along the way. The first test covers the normal path for both adapters. The
 * second covers no fill, a repeat show, an unearned reward, a listener replaced after load, and a
 * show after destroy.
 */
package adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import adcolony.rewarded.AdColonyRewardedAdapter;
import adcolony.rewarded.AdColonyRewardedListener;
import adcolony.video.AdColonyVideoAdapter;
import app.adapter.Recorder;

import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyReward;
import com.appodeal.ads.adapters.adcolony.AdcolonyV3Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pairs the id with a new AdColonyAdOptions for each load.
     */
    private static AdcolonyV3Network.a_2 zone(String id) {
        return new AdcolonyV3Network.a_2(id, new AdColonyAdOptions());
    }

    @Test
    public void rewardedAndVideoLoadShowRewardAndDestroy() throws Exception {
        Recorder rewardedCallback = new Recorder();
        AdColonyRewardedAdapter rewarded = new AdColonyRewardedAdapter();
        rewarded.load(activity, null, zone("z1"), rewardedCallback);
        // The interstitial is kept before onDestroy clears the field, so its listener can still be
        // checked afterwards.
        AdColonyInterstitial ad = rewarded.interstitial;
        rewarded.show(activity, rewardedCallback);
        // The rewarded show reports finished between shown and closed; the video show below has no
        // finished step.
        assertEquals("loaded,shown,finished,closed", rewardedCallback.toString());
        rewarded.onDestroy();
        assertNull(rewarded.interstitial);
        assertNull(ad.getListener());

        Recorder videoCallback = new Recorder();
        AdColonyVideoAdapter video = new AdColonyVideoAdapter();
        video.load(activity, null, zone("z2"), videoCallback);
        ad = video.interstitial;
        video.show(activity, videoCallback);
        video.onDestroy();
        assertEquals("loaded,shown,closed", videoCallback.toString());
        assertNull(video.interstitial);
        // Destroying the video adapter leaves the ad expired, not just unreferenced.
        assertTrue(ad.isExpired());
    }

    @Test
    public void noFillExpiredAdsRewardsAndForeignListeners() throws Exception {
        // An empty zone is not filled, and show without an ad fails.
        Recorder callback = new Recorder();
        AdColonyRewardedAdapter rewarded = new AdColonyRewardedAdapter();
        rewarded.load(activity, null, zone(""), callback);
        rewarded.show(activity, callback);
        assertEquals("failed NoFill,showFailed", callback.toString());

        // A shown ad is expired: a second show fails; a reward that was not earned is ignored.
        callback.events.clear();
        rewarded.load(activity, null, zone("z1"), callback);
        rewarded.show(activity, callback);
        rewarded.listener.onReward(new AdColonyReward("z1", false));
        rewarded.show(activity, callback);
        assertEquals("loaded,shown,finished,closed,showFailed", callback.toString());

        // A listener set on the ad since load is left in place by onDestroy.
        AdColonyInterstitial ad = rewarded.interstitial;
        // A second listener, tied to another Recorder, replaces the adapter's own.
        AdColonyRewardedListener other = new AdColonyRewardedListener(new Recorder(), rewarded);
        ad.setListener(other);
        rewarded.onDestroy();
        assertSame(other, ad.getListener());

        // Video: no fill and show after destroy fail.
        Recorder videoCallback = new Recorder();
        AdColonyVideoAdapter video = new AdColonyVideoAdapter();
        video.load(activity, null, zone(""), videoCallback);
        // The second load, with "z2", succeeds after the first reported NoFill; onDestroy then
        // drops the ad, so the show fails.
        video.load(activity, null, zone("z2"), videoCallback);
        video.onDestroy();
        video.show(activity, videoCallback);
        assertEquals("failed NoFill,loaded,showFailed", videoCallback.toString());
    }
}
