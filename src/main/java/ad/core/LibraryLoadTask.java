/*
 * Checks that the required library classes load, logs a LibraryLoadException when they do not, and
 * starts the ad loader launcher in either case.
 */
package ad.core;

import ads.sdk.core.util.LibraryChecker;
import ads.sdk.core.util.LibraryLoadException;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.utils.Log;

public final class LibraryLoadTask implements Runnable {

    @Override
    public void run() {
        if (!LibraryChecker.checkLibraries(Appodeal.f)) {
            Log.log(new LibraryLoadException("Failed to load classes for required libraries"));
        }
        AdLoaderLauncher.start(Appodeal.f);
    }

}
