/*
 * Checks how the lifecycle tracker drives shared ad state through Robolectric. Each test resets
 * the static state, feeds the tracker callbacks directly, and moves the main looper clock to fire
 * delayed work. One test covers pause and resume; the other covers a configuration change
 * re-showing a banner only while the banner view is visible.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.Native;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {
    private final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
    private Activity activity;

    @Before
    public void setUp() {
        // The assertions read statics on Appodeal and AdManager, so they must be cleared before
        // each test.
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void longPauseRestartsRequestersOnResume() {
        Appodeal.initializedTypes = 3;
        tracker.onActivityCreated(activity, null);
        assertSame(activity, Appodeal.e);
        // The pause records the activity in the session at once; the Appodeal.d flag is set only
        // by delayed work.
        tracker.onActivityPaused(activity);
        assertSame(activity, Appodeal.getSession().pausedIn);
        // After 1000 ms of looper time the delayed pause has fired, so the flag reads true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(Appodeal.d);

        // A resume after that long pause clears the flag and the session's paused activity, and
        // hands the activity to the native ads.
        tracker.onActivityResumed(activity);
        assertFalse(Appodeal.d);
        assertNull(Appodeal.getSession().pausedIn);
        assertSame(activity, Native.a().resumedWith);
        // The video interstitial's requester was resumed: with nothing loaded it starts a load.
        assertEquals(1, DebugVideo.getHandler().getRequests().size());
    }

    @Test
    public void configurationChangeReshowsVisibleBanner() {
        // The banner is built for portrait, which matches the configuration passed in, and is
        // marked as displayed and registered with the requester.
        AdManager.AdRequest request = new AdManager.AdRequest("default");
        request.config = new BannerConfig(50, Configuration.ORIENTATION_PORTRAIT);
        BannerAd banner = new BannerAd(request);
        banner.setDisplayed(true);
        AdManager.requester.requests.add(banner);
        AdManager.viewController.visibility = VisibilityState.VISIBLE;
        AdManager.lastShown = null;
        Configuration portrait = new Configuration();
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;

        // With the view VISIBLE, the change clears the banner's displayed flag and shows the
        // "default" placement again, which lastShown records.
        tracker.onConfigurationChanged(portrait);
        assertFalse(banner.displayed);
        assertEquals("default", AdManager.lastShown.placement);

        // The same change with the view HIDDEN shows nothing, so lastShown stays null.
        AdManager.viewController.visibility = VisibilityState.HIDDEN;
        AdManager.lastShown = null;
        tracker.onConfigurationChanged(portrait);
        assertNull(AdManager.lastShown);
    }
}
