/*
 * Thread factory that numbers threads from 1, gives them maximum priority and logs their uncaught
 * exceptions.
 */
package ads.fullscreen;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppodealXThreadFactory implements ThreadFactory {
    /**
     * Atomic so concurrent newThread calls never reuse a number.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = new Thread(runnable, "AppodealXTask #" + threadCounter.getAndIncrement());
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setUncaughtExceptionHandler(new ThreadExceptionLogger(this));
        return thread;
    }
}
