/*
 * Deferred task that, when run, fails the context's request with the fixed
 * AdTypeNotSupportedInAdapter error rather than a supplied one.
 */
package ad.core;

import com.appodeal.ads.LoadingError;

public class AdTypeNotSupportedRunnable implements Runnable {
    public final AdLoadContext holder;

    public AdTypeNotSupportedRunnable(AdLoadContext adLoadContext) {
        this.holder = adLoadContext;
    }

    @Override
    public void run() {
        holder.adRequest.failRequest(holder.request, LoadingError.AdTypeNotSupportedInAdapter);
    }
}
