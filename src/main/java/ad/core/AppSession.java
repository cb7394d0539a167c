/*
 * Tracks the app session count and foreground uptime in SharedPreferences through a PrefsCache.
 * start registers SessionLifecycleCallbacks, which call onSessionResumed and onSessionPaused as
 * activities resume and pause, and saveSessionUptime when one is destroyed. Uptime is the sum of
 * closed intervals in accumulatedUptime plus the running one since activeSince. A pause schedules
 * message 1 on a dedicated HandlerThread one second later to persist uptime, and a resume within
 * that second removes it. One shared instance is created lazily with double-checked locking on the
 * volatile field.
 */
package ad.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import app.lifecycle.LifecycleCallbacks;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main Session Class.
 * General class for storing storage-related data
 */
public class AppSession {

    public static volatile AppSession instance;

    public static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);

    public PrefsCache sessionStore;

    public long accumulatedUptime = 0L;
    /**
     * Holds an elapsedRealtime value while in the foreground; 0 means no interval is open.
     */
    public long activeSince = 0L;

    public boolean started = false;
    public Long firstLaunchTime = null;

    @SuppressWarnings("UnusedParameters")
    public final LifecycleCallbacks lifecycleCallbacks = new SessionLifecycleCallbacks(this);

    public final Handler writerHandler;

    public AppSession() {
        HandlerThread thread = new HandlerThread("Appodeal App Session writer");
        thread.start();
        writerHandler = new SessionWriteHandler(this, thread.getLooper());
    }

    public static AppSession getInstance() {
        if (instance == null) {
            synchronized (AppSession.class) {
                if (instance == null) {
                    instance = new AppSession();
                }
            }
        }
        return instance;
    }

    public void start(Context context) {
        // A second call does nothing, so the counters below are bumped once per AppSession.
        if (started) {
            return;
        }

        sessionStore = PrefsCache.getDefault(context);
        SharedPreferences preferences = sessionStore.getPrefs();
        SharedPreferences.Editor sessionEditor = preferences.edit();

        // The stored first launch time is reused only when the app is reported running and a
        // session_id exists; if the key is absent in that case, firstLaunchTime stays null.
        // Otherwise a new elapsedRealtime value is written.
        if (ActivityUtils.isAppRunning(context) && preferences.getLong("session_id", 0) != 0) {
            if (sessionStore.getPrefs().contains("first_launch_time")) {
                firstLaunchTime = preferences.getLong("first_launch_time", 0);
            }
        } else {
            firstLaunchTime = SystemClock.elapsedRealtime();
            sessionEditor.putLong("first_launch_time", firstLaunchTime);
        }

        // Each key falls back to its non-active counterpart, then 0. Example: no session_id_active
        // and session_id 4 gives 5; app_uptime_active 10000 plus session_uptime_active 2000 gives
        // 12000, and the session uptime is reset to 0.
        sessionEditor
                .putLong("session_id_active", 1 + preferences.getLong("session_id_active", preferences.getLong("session_id", 0)))
                .putLong("app_uptime_active", preferences.getLong("app_uptime_active", preferences.getLong("app_uptime", 0)) + preferences.getLong("session_uptime_active", preferences.getLong("session_uptime", 0)))
                .putLong("session_uptime_active", 0)
                .apply();

        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Uptime counts from start even before the first activity resume; onSessionResumed keeps
        // this value because it is nonzero.
        activeSince = SystemClock.elapsedRealtime();
        started = true;
    }

    @Deprecated
    public void addSessionFields(Context context, JSONObject session) throws JSONException {
        session.put("session_id_active", getActiveSessionId(context));
        session.put("app_uptime_active", getActiveAppUptime(context));
        session.put("session_uptime_active", getSessionUptime());
    }

    @Deprecated
    public long getActiveSessionId(Context context) {
        PrefsCache prefs = getPreferences(context);
        if (prefs != null) {
            SharedPreferences sharedPreferences = prefs.getPrefs();
            return sharedPreferences.getLong("session_id_active", 0L);
        } else {
            return 0L;
        }
    }

    @Deprecated
    public long getActiveAppUptime(Context context) {
        PrefsCache prefs = getPreferences(context);
        if (prefs != null) {
            SharedPreferences sharedPreferences = prefs.getPrefs();
            long sessionUptime = getSessionUptime();
            long activeUptime = sharedPreferences.getLong("app_uptime_active", 0L);
            return sessionUptime + activeUptime;
        } else {
            return 0L;
        }
    }

    /**
     * Before start has run, this looks up a fresh PrefsCache from the context; with no store and a
     * null context it returns null, which callers turn into 0.
     */
    public final PrefsCache getPreferences(Context context) {
        if (sessionStore == null && context != null) {
            return PrefsCache.getDefault(context);
        } else {
            return sessionStore;
        }
    }

    /**
     * Does nothing until start has set sessionStore; it is called from the writer thread for
     * delayed saves and from the destroy callback.
     */
    public void saveSessionUptime() {
        if (sessionStore != null) {
            sessionStore.edit()
                    .putLong("session_uptime_active", getSessionUptime())
                    .apply();
        }
    }

    @Deprecated
    public long getSessionUptime() {
        long timeActive = accumulatedUptime;
        // Example: accumulatedUptime 5000 with activeSince 1000 ms ago gives 6000.
        if (activeSince > 0) {
            timeActive += SystemClock.elapsedRealtime() - activeSince;
        }
        return timeActive;
    }

    public void onSessionResumed() {
        // A resume without a pause in between keeps the open interval, and removing message 1
        // cancels a save still pending from a recent pause.
        if (activeSince == 0) {
            activeSince = SystemClock.elapsedRealtime();
        }
        writerHandler.removeMessages(1);
    }

    public void onSessionPaused() {
        // Closes the current interval into accumulatedUptime and marks the session inactive; the
        // save then runs one second later on the writer thread.
        accumulatedUptime += SystemClock.elapsedRealtime() - activeSince;
        activeSince = 0L;
        Message message = Message.obtain(writerHandler, 1);
        writerHandler.sendMessageDelayed(message, ONE_SECOND_MS);
    }

}
