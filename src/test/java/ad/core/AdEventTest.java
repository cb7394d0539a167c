/*
 * Checks the bookkeeping of a rewarded video queue: raw responses, ads by id and best eCPM, the
 * ready list, shown and closed state, and stats on requests. One queue is driven through each step
 * and its getters checked after.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.LoadingError;

import ads.sdk.core.stats.AdStats;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventTest {
    /**
     * The first id becomes the ad's own id; all ids are stored as its id list.
     */
    private RewardedVideoAd ad(RewardedVideoQueue queue, double ecpm, String... ids) {
        RewardedVideoAd ad = new RewardedVideoAd(queue, new AdNetwork("net", "1", "1"), new AdRequest("net"));
        ad.id = ids[0];
        ad.ids = Arrays.asList(ids);
        ad.ecpm = ecpm;
        return ad;
    }

    @Test
    public void keepsListsBestEcpmFlagsAndStats() {
        RewardedVideoQueue queue = new RewardedVideoQueue(new RewardedVideo.RewardedVideoConfig().setPrecache(true));
        assertTrue(queue.isPrecacheEnabled());
        JSONObject first = new JSONObject();
        queue.setRawResponse(first);
        // The first raw response set is at index 0.
        assertSame(first, queue.getLoadedJson(0));

        RewardedVideoAd low = ad(queue, 1.5, "a", "b");
        RewardedVideoAd high = ad(queue, 2.0, "a");
        queue.putAd(low);
        queue.putAd(high);
        // Per id the higher eCPM wins: "a" keeps the 2.0 ad over the two 1.5 ones, while "b"
        // appears only in the first ad.
        queue.putAd(ad(queue, 1.5, "a"));
        assertSame(high, queue.getAdById("a"));
        assertSame(low, queue.getAdById("b"));
        queue.addReadyAd(low);
        // Adding the same ad twice leaves one entry.
        queue.addReadyAd(low);
        assertEquals(1, queue.getReadyAds().size());

        queue.setShown(true);
        queue.setDismissed(true);
        // Showing and dismissing both stamp times above zero.
        assertTrue(queue.isShown() && queue.getLastStateTime() > 0 && queue.getLastClosedTime() > 0);

        AdRequest done = new AdRequest("done");
        AdRequest open = new AdRequest("open");
        queue.addRequest(done);
        queue.addRequest(open);
        // Only "done" is resolved; "open" is still pending when loading ends.
        queue.failRequest(done, LoadingError.NoFill);
        queue.updateLoading(RewardedVideo.getManager(), true);
        queue.setLoaded(true);
        // Loading ends with the queue loaded, so the stats count as success and not cancelled.
        queue.updateLoading(RewardedVideo.getManager(), false);
        AdStats.AdStatsBuilder stats = queue.buildStats();
        assertTrue(stats.success);
        assertFalse(stats.canceled);
        assertEquals(2, stats.requests.size());
        // The request left pending is closed out as Exception when the stats are built.
        assertEquals(RequestResult.Exception, open.getRequestResult());
        assertTrue(stats.finishTime >= stats.startTime && stats.startTime > 0);
    }
}
