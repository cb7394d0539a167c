/*
 * Checks the Facebook MREC and rewarded adapters with one Recorder per test instance. Each load
 * passes an anonymous params subclass and a FacebookNetwork.a_2 built from a placement id. The
 * first two tests follow load, show and destroy and check that the adapter clears its adView or
 * video field. The third checks error mapping and shows that fail: with no ad loaded, after a
 * failed load, and after the loaded video was destroyed outside the adapter.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import ads.mrec.FacebookMrecAdapter;
import ads.rewarded.FacebookRewardedAdapter;
import app.adapter.Recorder;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder callback = new Recorder();

    @Test
    public void mrecLoadsItsViewAndDestroys() throws Exception {
        FacebookMrecAdapter adapter = new FacebookMrecAdapter();
        adapter.load(activity, new UnifiedMrecParams() {}, new FacebookNetwork.a_2("mrec-1"), callback);
        // The MREC load passes the adapter's own adView to the callback, so the loaded list holds
        // exactly that one view.
        assertEquals(List.of(adapter.adView), callback.loaded);
        adapter.onDestroy();
        assertNull(adapter.adView);
    }

    @Test
    public void rewardedLoadsShowsFinishesAndDestroys() throws Exception {
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter();
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2("rv-1"), callback);
        adapter.show(activity, callback);
        assertEquals("loaded,shown,finished,closed", callback.toString());

        RewardedVideoAd video = adapter.video;
        adapter.onDestroy();
        assertNull(adapter.video);
        // The ad kept from before onDestroy can no longer show.
        assertFalse(video.show());
    }

    /** An error is logged and mapped; a show without a loaded, valid ad fails. */
    @Test
    public void errorsAndShowWithoutAd() throws Exception {
        new FacebookMrecAdapter().load(activity, new UnifiedMrecParams() {}, new FacebookNetwork.a_2(""), callback);
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter();
        // This show comes before any load, so it fails at once; the second show follows a failed
        // load and fails too.
        adapter.show(activity, callback);
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2(""), callback);
        adapter.show(activity, callback);
        // Each failed load yields two entries: the printed error message, then failed NoFill.
        assertEquals("print No fill 1001,failed NoFill,showFailed,print No fill 1001,failed NoFill,showFailed", callback.toString());

        callback.events.clear();
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2("rv-1"), callback);
        // Destroying the video directly, outside the adapter, is enough to make the next show fail
        // even though the load succeeded.
        adapter.video.destroy();
        adapter.show(activity, callback);
        assertEquals("loaded,showFailed", callback.toString());
    }
}
