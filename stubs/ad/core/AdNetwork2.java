package ad.core;

import android.content.Context;

import com.appodeal.ads.RestrictedData;

import org.json.JSONObject;

/**
 * Stand-in for the mediation SDK's network that hears the app's start and lifecycle (part of the
 * SDK's internals that are not here).
 */
public interface AdNetwork2 {
    void init(Context context, JSONObject json, RestrictedData restrictedData);

    void onActive(Context context, RestrictedData restrictedData);

    void onInactive(Context context, RestrictedData restrictedData);
}
