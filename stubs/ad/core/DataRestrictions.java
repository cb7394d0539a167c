package ad.core;

import com.appodeal.ads.RestrictedData;

/** Stand-in for the mediation SDK's current restricted user data. */
public class DataRestrictions {
    public static RestrictedData current = new RestrictedData();
}
