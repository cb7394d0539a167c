/*
 * Completes SDK initialization from the server's init response, falling back to a copy cached in
 * preferences for under one day. A fresh response is stored with its save time before use; an
 * error or a null response loads the cache instead. finishInit then sets Appodeal's state flags,
 * applies token, settings, remote config and session timeout, and initializes services from the
 * "init" array. It calls Appodeal.b() whether or not any JSON was available.
 */
package ad.core;

import android.content.SharedPreferences;

import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A class for handling Appodeal initialization response.
 * Implements {@link WaterfallListener}
 */
public class InitResponseHandler implements WaterfallListener {

    /**
     * Returns null when no save time is stored (default -1), when the copy is a day old or more,
     * or when parsing fails. Example: a copy saved 23 hours ago is used, one saved 25 hours ago is
     * not.
     */
    public static JSONObject getCachedInitResponse() {
        SharedPreferences prefs = PrefsCache.getDefault(Appodeal.f).getPrefs();
        long initSavedTime = prefs.getLong("init_saved_time", -1);
        if (initSavedTime > 0 && (System.currentTimeMillis() - initSavedTime) < TimeUnit.DAYS.toMillis(1)) {
            try {
                return new JSONObject(prefs.getString("init_response", null));
            } catch (Exception e) {
                Log.log(e);
            }
        }
        return null;
    }

    @Override
    public void onError(LoadingError loadingError) {
        JSONObject responseJson = null;
        try {
            responseJson = getCachedInitResponse();
        } catch (Exception e) {
            Log.log(e);
        }
        finishInit(responseJson);
    }

    @Override
    public void onResponse(JSONObject responseJson) {
        try {
            if (responseJson == null) {
                responseJson = getCachedInitResponse();
            } else {
                // The save time written here is what getCachedInitResponse measures the one-day
                // age against.
                PrefsCache.getDefault(Appodeal.f).edit()
                        .putLong("init_saved_time", System.currentTimeMillis())
                        .putString("init_response", responseJson.toString())
                        .apply();
            }
        } catch (Exception e) {
            Log.log(e);
        }
        finishInit(responseJson);
    }

    /**
     * A method that finishes Appodeal initialization process after
     * receiving initialization response from the server
     *
     * @param responseJson a {@link JSONObject} instance with the server response
     */
    public void finishInit(JSONObject responseJson) {
        // Both flags are set and Appodeal.b() runs even when responseJson is null, so
        // initialization finishes with no config applied.
        Appodeal.b = false;
        Appodeal.c_4 = true;
        if (responseJson != null) {
            applyInitConfig(responseJson);
            initServices(responseJson);
        }

        Appodeal.b();
    }

    public void applyInitConfig(JSONObject responseJson) {
        // "token" wins; "fingerprint" is used only when "token" is missing or not an object.
        JSONObject token = responseJson.optJSONObject("token");
        if (token == null) {
            token = responseJson.optJSONObject("fingerprint");
        }
        if (token != null) {
            TokenConfig.setToken(token);
        }
        InitSettings.readSettings(responseJson);
        InitSettings.readExtras(responseJson);
        InitSettings.readFlags(responseJson);
        RemoteConfig.apply(responseJson);
        TokenConfig.readResponse(responseJson);

        // The has() checks keep existing values when a key is absent, instead of applying
        // optBoolean's false or optLong's 0.
        if (responseJson.has("initialize_with_queue")) {
            InitSettings.setInitializeWithQueue(responseJson.optBoolean("initialize_with_queue"));
        }
        if (responseJson.has("session_timeout_duration")) {
            Appodeal.getSession().a(responseJson.optLong("session_timeout_duration"));
        }
    }

    public void initServices(JSONObject responseJson) {
        // optJSONArray yields null when "init" is missing or not an array, and that null is passed
        // to both initializers.
        JSONArray servicesJSONArray = responseJson.optJSONArray("init");
        Appodeal.c().a(Appodeal.e, servicesJSONArray);
        ApdServiceRegistry.getInstance().initialize(Appodeal.e, servicesJSONArray);
    }

}
