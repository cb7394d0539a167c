/*
 * Translates IronSource interstitial events for one IronSourceInterstitial into calls on its
 * callback. Load failure, close and show failure each pass the instance id to IronSourceNetwork.c.
 * Close, show failure and a stale ready event also call IronSourceNetwork.a(false). The ready
 * handler reads the owner's loaded and failed flags, so it relies on onLoaded and onError having
 * updated them.
 */
package app.ads.ironsource.interstitial;

import c.h.d.d.c_2;
import c.h.d.g.i;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

public class IronSourceInterstitialListener implements i {
    public final IronSourceInterstitial owner;
    public final UnifiedInterstitialCallback callback;

    public IronSourceInterstitialListener(IronSourceInterstitial owner, UnifiedInterstitialCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(String instanceId, c_2 error) {
        // Load failure calls IronSourceNetwork.b() rather than a(false). With an error, the
        // error's b() and a() values are printed, and a() is mapped to a LoadingError. Without
        // one, the failure carries null.
        IronSourceNetwork.c(instanceId);
        IronSourceNetwork.b();
        if (error != null) {
            callback.printError(error.b(), error.a());
            callback.onAdLoadFailed(IronSourceNetwork.a(error.a()));
        } else {
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void c(String instanceId) {
        IronSourceNetwork.c(instanceId);
        IronSourceNetwork.a(false);
        callback.onAdClosed();
    }

    @Override
    public void d(String instanceId) {
        callback.onAdClicked();
    }

    @Override
    public void a(String instanceId) {
        // A ready event after the first load or failure means the cached ad is stale
        if (owner.loaded || owner.failed) {
            IronSourceNetwork.c(instanceId);
            IronSourceNetwork.a(false);
            // Only an ad that had already loaded is reported as expired. After an earlier failure,
            // the ready event ends with no callback at all.
            if (owner.loaded) {
                callback.onAdExpired();
            }
        } else {
            callback.onAdLoaded();
        }
    }

    @Override
    public void b(String instanceId) {
        callback.onAdShown();
    }

    @Override
    public void b(String instanceId, c_2 error) {
        IronSourceNetwork.c(instanceId);
        IronSourceNetwork.a(false);
        // A null error skips the printing step, but the show failure is still reported.
        if (error != null) {
            callback.printError(error.b(), error.a());
        }
        callback.onAdShowFailed();
    }
}
