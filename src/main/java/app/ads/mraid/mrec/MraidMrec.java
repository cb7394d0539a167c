/*
 * Loads an InnerActive-backed MRAID medium rectangle in two steps. obtainMraidParams builds 300 by
 * 250 params from the load data and stores its slot id. requestMraid then fetches markup through
 * MraidLoader with that slot id and a MrecAdmCallback, which returns the markup to loadMraid.
 */
package app.ads.mraid.mrec;

import android.app.Activity;
import android.content.Context;

import app.ads.mraid.MraidLoader;

import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;

public class MraidMrec extends UnifiedMraidMrec<InnerActiveNetwork.a_2> {
    public Integer slotId;

    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedMrecParams params,
                                                       InnerActiveNetwork.a_2 data, UnifiedMrecCallback callback) {
        // requestMraid reads slotId, so this method must run first. Until then the field stays
        // null.
        slotId = data.e;
        return data.a()
                .setWidth(300)
                .setHeight(250)
                .build();
    }

    @Override
    public void requestMraid(Context context, UnifiedMrecParams params, UnifiedMraidNetworkParams mraidParams,
                             UnifiedMrecCallback callback, String adm) {
        MraidLoader.request(context, adm, mraidParams.restrictedData,
                new MrecAdmCallback(this, params, mraidParams, callback), slotId);
    }
}
