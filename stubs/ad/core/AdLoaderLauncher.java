/*
 * Every instance shares the static list, and a name with no match gives null.
 */
package ad.core;

import android.content.Context;

import com.appodeal.ads.AdNetwork;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mediation SDK's network loader: the networks registered with it. */
public class AdLoaderLauncher {
    public static final List<AdNetwork> registered = new ArrayList<>();

    public static void start(Context context) {
    }

    public void refresh(Context context) {
    }

    public List<AdNetwork> getNetworks() {
        return registered;
    }

    public AdNetwork findNetwork(String name) {
        for (AdNetwork network : registered) {
            if (network.getName().equals(name)) {
                return network;
            }
        }
        return null;
    }

    public AdNetwork find(String name) {
        return findNetwork(name);
    }
}
