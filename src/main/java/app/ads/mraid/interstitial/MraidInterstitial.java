/*
 * Loads an InnerActive-backed MRAID interstitial in two steps. obtainMraidParams builds 320 by 480
 * params from the load data and stores its slot id. requestMraid then fetches markup through
 * MraidLoader using that slot id and an InterstitialAdmCallback, which passes the markup back to
 * this object's loadMraid.
 */
package app.ads.mraid.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.mraid.MraidLoader;

import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

public class MraidInterstitial extends UnifiedMraidInterstitial<InnerActiveNetwork.a_2> {
    public Integer slotId;

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedInterstitialParams params,
                                                       InnerActiveNetwork.a_2 data, UnifiedInterstitialCallback callback) {
        // requestMraid reads slotId, so obtainMraidParams must run before it. Until then the field
        // is null.
        slotId = data.e;
        return data.a()
                .setWidth(320)
                .setHeight(480)
                .build();
    }

    @Override
    public void requestMraid(Context context, UnifiedInterstitialParams params, UnifiedMraidNetworkParams mraidParams,
                             UnifiedInterstitialCallback callback, String adm) {
        MraidLoader.request(context, adm, mraidParams.restrictedData,
                new InterstitialAdmCallback(this, params, mraidParams, callback), slotId);
    }
}
