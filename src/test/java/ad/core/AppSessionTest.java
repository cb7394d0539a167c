/*
 * Checks how a session counts foreground time and keeps it in the "appodeal" prefs. Starting bumps
 * the session id and folds the last session's time into app uptime; pauses stop the clock and,
 * after a delay, save on the session's writer thread; addSessionFields copies the numbers into
 * JSON.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.reset();
        prefs = context.getSharedPreferences("appodeal", Context.MODE_PRIVATE);
    }

    /**
     * Moves the main looper clock so the session's delayed work runs.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countsForegroundTimeAndSavesAfterPause() throws Exception {
        // A prior session 4 that ran 20000 ms, with 100000 ms of app uptime.
        prefs.edit().putLong("session_id_active", 4).putLong("app_uptime_active", 100000)
                .putLong("session_uptime_active", 20000).apply();
        AppSession session = new AppSession();
        session.start(context);
        assertEquals(5, prefs.getLong("session_id_active", 0));
        // 100000 plus the prior session's 20000 gives 120000.
        assertEquals(120000, prefs.getLong("app_uptime_active", 0));

        advance(2000);
        session.onSessionPaused();
        advance(5000);
        session.onSessionResumed();
        advance(1000);
        // 2000 ms before the pause plus 1000 ms after the resume; the 5000 ms paused are not
        // counted.
        assertEquals(3000, session.getSessionUptime());

        session.onSessionPaused();
        advance(1000);
        // The save runs on the writer thread's looper, which must be idled to reach prefs.
        shadowOf(session.writerHandler.getLooper()).idle();
        assertEquals(3000, prefs.getLong("session_uptime_active", 0));

        JSONObject json = new JSONObject();
        session.addSessionFields(context, json);
        assertEquals(5, json.getLong("session_id_active"));
        // 120000 plus this session's 3000 gives 123000.
        assertEquals(123000, json.getLong("app_uptime_active"));
        assertEquals(3000, json.getLong("session_uptime_active"));
    }
}
