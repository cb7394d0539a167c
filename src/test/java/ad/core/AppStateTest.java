/*
 * Checks that app state changes reach every registered service and an ad requester. The dispatcher
 * forwards each change to the services in the registry, and the listener stores the latest state
 * on its requester; a configuration change is delivered as the ConfChanged state.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.Configuration;

import com.appodeal.ads.AdType;
import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.utils.app.AppState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    @Test
    public void changesReachServicesAndRequester() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Configuration changes carry no activity, so the dispatcher takes Appodeal.e; this makes
        // it the test activity.
        Appodeal.e = activity;
        List<String> heard = new ArrayList<>();
        ApdServiceRegistry registry = new ApdServiceRegistry();
        registry.services.put("one", new ApdService((a, state, full) -> heard.add("one " + state + " " + (a == activity))));
        // A service with no callback sits in the middle and adds nothing to the list.
        registry.services.put("none", new ApdService(null));
        registry.services.put("two", new ApdService((a, state, full) -> heard.add("two " + state)));
        AppStateDispatcher dispatcher = new AppStateDispatcher(registry);
        dispatcher.onAppStateChanged(activity, AppState.Paused);
        // Delivered as ConfChanged, with the activity from Appodeal.e, so "one" again sees a
        // match.
        dispatcher.onConfigurationChanged(new Configuration());
        assertEquals(List.of("one Paused true", "two Paused", "one ConfChanged true", "two ConfChanged"), heard);

        AdRequester requester = new AdRequester(null, AdType.Banner, null);
        AppStateListener listener = new AppStateListener(requester);
        // The requester takes each state the listener receives, Paused then ConfChanged.
        listener.onAppStateChanged(activity, AppState.Paused);
        assertSame(AppState.Paused, requester.appState);
        listener.onConfigurationChanged(new Configuration());
        assertSame(AppState.ConfChanged, requester.appState);
    }
}
