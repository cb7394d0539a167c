/*
 * Continues an MRAID medium-rectangle load after the markup request. On success, the fetched
 * markup is set as adm on a builder seeded from the request's networkParams, and the owner's
 * loadMraid renders it with the same params and callback. On failure, the request's error is
 * forwarded unchanged.
 */
package app.ads.mraid.mrec;

import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MrecAdmCallback implements S2SAdTask.Callback<String> {
    public final MraidMrec owner;
    public final UnifiedMrecParams params;
    public final UnifiedMraidNetworkParams networkParams;
    public final UnifiedMrecCallback callback;

    public MrecAdmCallback(MraidMrec owner,
                           UnifiedMrecParams params, UnifiedMraidNetworkParams networkParams,
                           UnifiedMrecCallback callback) {
        this.owner = owner;
        this.params = params;
        this.networkParams = networkParams;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Context context, String markup) {
        // Only setAdm is applied here. The params and callback passed on are the ones captured at
        // construction.
        owner.loadMraid(context, params,
                new UnifiedMraidNetworkParams.Builder(networkParams).setAdm(markup).build(), callback);
    }

    @Override
    public void onFail(LoadingError error) {
        callback.onAdLoadFailed(error);
    }
}
