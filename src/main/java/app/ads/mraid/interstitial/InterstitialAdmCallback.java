/*
 * Continues an MRAID interstitial load once the markup request completes. On success, the fetched
 * markup is set as adm on a builder seeded from the request's networkParams. The owner's loadMraid
 * then renders it with the same params and callback. On failure, the request's own error goes
 * straight to the callback. All fields are fixed at construction, so each instance serves one
 * request.
 */
package app.ads.mraid.interstitial;

import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InterstitialAdmCallback implements S2SAdTask.Callback<String> {
    public final MraidInterstitial owner;
    public final UnifiedInterstitialParams params;
    public final UnifiedMraidNetworkParams networkParams;
    public final UnifiedInterstitialCallback callback;

    public InterstitialAdmCallback(MraidInterstitial owner,
                                   UnifiedInterstitialParams params, UnifiedMraidNetworkParams networkParams,
                                   UnifiedInterstitialCallback callback) {
        this.owner = owner;
        this.params = params;
        this.networkParams = networkParams;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Context context, String markup) {
        // Builds fresh network params from networkParams with only setAdm applied here, then hands
        // the result to the owner together with the original params and callback.
        owner.loadMraid(context, params,
                new UnifiedMraidNetworkParams.Builder(networkParams).setAdm(markup).build(), callback);
    }

    @Override
    public void onFail(LoadingError error) {
        callback.onAdLoadFailed(error);
    }
}
