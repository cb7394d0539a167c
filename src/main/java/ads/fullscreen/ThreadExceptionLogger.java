/*
 * Uncaught-exception handler for the factory's threads. It logs the throwable's toString, or a
 * fixed message if the throwable is null, and does not rethrow.
 */
package ads.fullscreen;

import android.util.Log;

/**
 * AppodealX. thread exception handler.
 */
public final class ThreadExceptionLogger implements Thread.UncaughtExceptionHandler {
    public AppodealXThreadFactory factory;

    public ThreadExceptionLogger(AppodealXThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable throwable) {
        Log.e("AppodealXExecutors", throwable != null ? throwable.toString() : "Unknown error");
    }
}
