/*
 * A process-wide singleton that receives AdColony reward callbacks and passes them to registered
 * AdColonyAdListeners by zone. The first getInstance call creates it and installs it as AdColony's
 * reward listener.
 */
package network.adcolony;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;

import java.util.ArrayList;
import java.util.List;

public class AdColonyRewardDispatcher implements AdColonyRewardListener {

    public final List<AdColonyAdListener> adListeners = new ArrayList<>();
    public volatile static AdColonyRewardDispatcher instance;

    /**
     * Double-checked locking on the volatile field creates exactly one instance and registers it
     * with AdColony once.
     */
    public static AdColonyRewardDispatcher getInstance() {
        if (instance == null)
            synchronized (AdColonyRewardDispatcher.class) {
                if (instance == null) {
                    instance = new AdColonyRewardDispatcher();
                    AdColony.setRewardListener(instance);
                }
            }

        return instance;
    }

    public void addAdListener(AdColonyAdListener adListener) {
        adListeners.add(adListener);
    }

    public void removeAdListener(AdColonyAdListener adListener) {
        adListeners.remove(adListener);
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        for (AdColonyAdListener listener : adListeners) {
            // A null reward goes to every listener; otherwise only listeners whose zone ID equals
            // the reward's zone receive it.
            if (adColonyReward == null ||
                    TextUtils.equals(adColonyReward.getZoneID(), listener.getZoneId())) {
                listener.onReward(adColonyReward);
            }
        }
    }
}
