package ad.core;

import java.io.Closeable;

/**
 * Stand-in for the mediation SDK's I/O helper (part of the SDK's internals that are not here):
 * closes a stream, if any, ignoring a failure.
 */
public class AdStatusFormatter {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
