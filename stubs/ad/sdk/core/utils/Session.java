package ad.sdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.util.UUID;

/** Stand-in for the mediation SDK's session tracker: a session id, its start and its pauses. */
public class Session {
    public long sessionId;
    public long startTime;
    public long startRealtime;
    public long timeout;
    public Activity pausedIn;

    public void a(Context context) {
        sessionId++;
        startTime = System.currentTimeMillis();
        startRealtime = SystemClock.elapsedRealtime();
    }

    public void a(long timeout) {
        this.timeout = timeout;
    }

    public void b(Activity activity) {
        pausedIn = null;
    }

    public void c(Activity activity) {
        pausedIn = activity;
    }

    public void update(Context context) {
        if (startTime == 0) {
            a(context);
        }
    }

    public long getSessionId(Context context) {
        return sessionId;
    }

    public long getSessionUptime() {
        return System.currentTimeMillis() - startTime;
    }

    public long getSessionUptimeMonotonic() {
        return SystemClock.elapsedRealtime() - startRealtime;
    }

    public long getAppUptime(Context context) {
        return getSessionUptime();
    }

    public long getAppUptimeMonotonic(Context context) {
        return getSessionUptimeMonotonic();
    }

    public String getUuid() {
        return UUID.nameUUIDFromBytes((sessionId + ":" + startTime).getBytes()).toString();
    }
}
