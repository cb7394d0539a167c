/*
 * Runs the requester's load with the params, network params, callback and unified ad taken from
 * the requester.
 */
package ad.core;

public class LoadAdRunnable implements Runnable {
    public final AdLoadContext holder;

    public LoadAdRunnable(AdLoadContext adLoadContext) {
        this.holder = adLoadContext;
    }

    @Override
    public void run() {
        try {
            holder.requester.performLoad(holder.adUnit, AdObject.paramsOf(holder.requester), AdObject.networkParamsOf(holder.requester), AdObject.callbackOf(holder.requester), AdObject.unifiedAdOf(holder.requester));
        } catch (Throwable throwable) {
            holder.adRequest.handleLoadException(holder.request, throwable);
        }
    }
}
