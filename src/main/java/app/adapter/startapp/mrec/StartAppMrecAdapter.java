/*
 * Loads a StartApp medium-rectangle ad and hands the received view to the unified mrec callback.
 * Unlike the banner adapter, no size goes to loadAd or to onAdLoaded, and onDestroy only drops the
 * reference.
 */
package app.adapter.startapp.mrec;

import android.app.Activity;
import android.view.View;

import app.adapter.startapp.CallbackAdListener;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.startapp.sdk.ads.banner.Mrec;

public class StartAppMrecAdapter extends UnifiedMrec<StartAppNetwork.a_2> {
    public Mrec mrec;

    @Override
    public void load(Activity activity, UnifiedMrecParams unifiedMrecParams, StartAppNetwork.a_2 serverParams, UnifiedMrecCallback callback) throws Exception {
        // The listener holds only the callback, so it needs no state from this adapter once the
        // load starts.
        MrecAdListener adListener = new MrecAdListener(callback);
        mrec = new Mrec(activity, serverParams.a(activity), adListener);
        mrec.loadAd();
    }

    @Override
    public void onDestroy() {
        mrec = null;
    }

    static final class MrecAdListener extends CallbackAdListener<UnifiedMrecCallback> {
        public MrecAdListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onReceiveAd(View view) {
            callback.onAdLoaded(view);
        }
    }
}
