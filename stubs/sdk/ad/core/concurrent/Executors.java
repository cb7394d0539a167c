package sdk.ad.core.concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for the mediation SDK's shared background executor (part of the SDK's internals that
 * are not here): one daemon thread.
 */
public class Executors {
    public static Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-executor");
        thread.setDaemon(true);
        return thread;
    });
}
