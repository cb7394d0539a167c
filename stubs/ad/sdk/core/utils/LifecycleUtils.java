package ad.sdk.core.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import app.lifecycle.LifecycleCallbacks;

/** Stand-in for the mediation SDK's lifecycle helpers: an adapter with empty callbacks. */
public class LifecycleUtils {
    public static class LifecycleCallbacksAdapter implements LifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
        }
    }
}
