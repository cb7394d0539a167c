/*
 * Defers a load failure: run() fails the context's request with the captured error through the
 * context's ad request object.
 */
package ad.core;

import com.appodeal.ads.LoadingError;

public class AdLoadErrorRunnable implements Runnable {
    public final AdLoadContext holder;
    public final LoadingError error;

    public AdLoadErrorRunnable(AdLoadContext adLoadContext, LoadingError loadingError) {
        this.holder = adLoadContext;
        this.error = loadingError;
    }

    @Override
    public void run() {
        holder.adRequest.failRequest(holder.request, error);
    }
}
