/*
 * Bridges activity lifecycle events to AppSession. A resume opens or keeps the uptime interval, a
 * pause closes it and schedules a delayed save, and a destroy writes the current uptime at once;
 * other callbacks keep the adapter's behavior.
 */
package ad.core;

import android.app.Activity;

import ad.sdk.core.utils.LifecycleUtils.LifecycleCallbacksAdapter;

public class SessionLifecycleCallbacks extends LifecycleCallbacksAdapter {
    public final AppSession session;

    public SessionLifecycleCallbacks(AppSession session) {
        super();
        this.session = session;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        session.onSessionResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        session.onSessionPaused();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        session.saveSessionUptime();
    }
}
