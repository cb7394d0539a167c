package ad.core.rules;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's placement: id, name, eCPM floor and reward. */
public class EcpmFilter {
    public final String id;
    public final String name;
    public double floor;
    public double price;
    public String rewardedId;
    public AdType lastApplied;

    public EcpmFilter(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getRewardedId() {
        return rewardedId;
    }

    public boolean isAllowed(Context context, AdType adType, double ecpm) {
        return ecpm >= floor;
    }

    public void apply(Activity activity, AdType adType) {
        lastApplied = adType;
    }
}
