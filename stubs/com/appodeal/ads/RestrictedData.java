/*
 * Getters return the public fields as set; the location has no fix, and the connection data is
 * null when there is no active network.
 */
package com.appodeal.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

/** Stand-in for the mediation SDK's consent-restricted user data; values set here are kept. */
public class RestrictedData {
    public String userId;
    public String ifa;
    public boolean limitAdTracking;
    public boolean canSendUserSettings = true;
    public UserSettings.Gender gender;
    public Integer age;

    public LocationData getLocation(Context context) {
        return new LocationData(null);
    }

    public ConnectionData getConnectionData(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null) {
            return null;
        }
        return new ConnectionData(info.getTypeName(), info.getSubtypeName(), info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public String getIfa() {
        return ifa;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }

    public String getUserId() {
        return userId;
    }

    public String getHttpAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }

    public boolean canSendUserSettings() {
        return canSendUserSettings;
    }

    public UserSettings.Gender getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }
}
