/*
 * Starts the app's MainActivity under Robolectric with a local server in place and checks the SDK
 * start-up it triggers. That start-up posts install then init, stores and sends the app key from
 * resources, logs a start line and leaves initializedTypes at 3. The test then creates a second
 * activity to check lifecycle tracking. Finally it calls SdkInitializer.onComplete directly to
 * check that a repeat start-up posts only init. One server stays open for all three steps because
 * its method list only grows.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ad.core.utils.init.InitResult;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.MoreApps;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void mainActivityStartsTheSdk() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server()) {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String key = main.getString(com.devecalling.videocall.mrbean.R.string.appodeal_app_key);
            // Setup alone should post two requests; waiting on the count avoids reading the list
            // before both have arrived.
            assertTrue(TestSupport.await(() -> server.methods().size() == 2));
            assertEquals(Arrays.asList("install", "init"), server.methods());
            assertEquals(main.getPackageName(), server.body("install").getString("id"));
            assertEquals(key, server.body("init").getString("app_key"));
            assertEquals(key, PrefsCache.getDefault(main).getPrefs().getString("appKey", null));
            assertEquals(3, Appodeal.initializedTypes);
            assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> l.msg.contains("v2.7.3/200820 initialized, appKey: " + key + ", package name: " + main.getPackageName())));

            // The lifecycle tracker is registered: a new activity becomes the current one.
            Activity next = Robolectric.buildActivity(MoreApps.class).create().get();
            assertSame(next, Appodeal.e);

            // A later start-up sends init only: the install was reported.
            new SdkInitializer(null, null, key, 3).onComplete(new InitResult());
            assertTrue(TestSupport.await(() -> server.methods().size() == 3));
            assertEquals(Arrays.asList("install", "init", "init"), server.methods());
        }
    }
}
