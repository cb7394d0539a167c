/*
 * Checks banner building, placement and event relay. Banner parameters come from the request's
 * height and the shared banner position; popup and window posters place the view on an activity;
 * the relay and event listener pass clicks, shows and finishes to a controller that reports to its
 * listener.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.appodeal.ads.AppodealUnityBannerView;
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * The position is set on shared state before building, since the banner reads it when created;
     * all configs here are landscape.
     */
    private static BannerAd banner(int height, BannerPosition position) {
        AdManager.bannerHelper.position = position;
        AdManager.AdRequest request = new AdManager.AdRequest("default");
        request.config = new BannerConfig(height, Configuration.ORIENTATION_LANDSCAPE);
        return new BannerAd(request);
    }

    @Test
    public void buildsParamsAndMatchesConfiguration() throws Exception {
        AdManager.isSmartEnabled = true;
        // Height 50 gives size 320 and the TOP position gives "top"; smart mode was switched on
        // just above.
        JSONObject top = banner(50, BannerPosition.TOP).adParams;
        assertEquals("top", top.getString("type"));
        assertEquals(320, top.getInt("size"));
        assertTrue(top.getBoolean("smart") && top.getBoolean("animation"));
        assertEquals("bottom", banner(90, BannerPosition.BOTTOM).adParams.getString("type"));
        // Height 90 gives size 728.
        assertEquals(728, banner(90, BannerPosition.BOTTOM).adParams.getInt("size"));
        assertEquals("bannerview", banner(50, BannerPosition.VIEW).adParams.getString("type"));
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertTrue(banner(50, BannerPosition.TOP).matchesConfiguration(landscape));
        // A banner built with no request never matches a configuration.
        assertFalse(new BannerAd(null).matchesConfiguration(landscape));
    }

    @Test
    public void placesTheBannerView() {
        // The activity is set up and visible so the popup has a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        AppodealUnityBannerView unity = new AppodealUnityBannerView();
        View content = new View(activity);
        // The first run shows the popup with the given content view.
        new BannerPopupShower(unity, activity, 4, content, 320, 0, 10).run();
        PopupWindow popup = AppodealUnityBannerView.a(unity);
        assertTrue(popup.isShowing());
        assertSame(content, popup.getContentView());
        // Running again with the same arguments hides the popup that is showing.
        new BannerPopupShower(unity, activity, 4, content, 320, 0, 10).run();
        assertFalse(popup.isShowing());

        BannerViewHelper helper = new BannerViewHelper();
        FrameLayout layout = new FrameLayout(activity);
        // The poster attaches the layout to the helper while the activity is live.
        new BannerWindowPoster(helper, activity, 80, layout).run();
        assertSame(layout, helper.attached);
        activity.finish();
        // After finish the activity is gone; the idle lets pending finish work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new BannerWindowPoster(new BannerViewHelper(), activity, 80, layout).run();
        // Posting to a finished activity schedules nothing, so the next task time is zero.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void relaysClickShowAndFinish() {
        final List<String> events = new ArrayList<>();
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        // Starting GONE lets the check below prove that onShown made the view visible.
        view.setVisibility(View.GONE);
        BannerAdController controller = new BannerAdController("ad", view, new BannerAdController.Listener() {
            public void onAdClicked(Object ad, UnifiedAdCallbackClickTrackListener listener) {
                events.add("click " + ad);
            }

            public void onAdShown(Object ad) {
                events.add("shown " + ad);
            }

            public void onAdFinished(Object ad) {
                events.add("finished " + ad);
            }
        });
        BannerCallbackRelay relay = new BannerCallbackRelay(controller);
        relay.processClick(null);
        relay.onHandled();
        // Once the click is handled, the controller is no longer in handling.
        assertFalse(controller.handling);
        BannerEventListener listener = new BannerEventListener(controller);
        // Showing marks the controller shown, makes the view visible and tracks it.
        listener.onShown();
        assertTrue(controller.shown);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertSame(view, controller.tracked);
        listener.onFinished();
        // Finishing releases the controller; the listener saw click, shown and finished, in that
        // order.
        assertTrue(controller.released);
        assertEquals(List.of("click ad", "shown ad", "finished ad"), events);
    }
}
