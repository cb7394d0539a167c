package com.vungle.warren.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.state.BundleOptionsStateCreator;
import app.ui.state.StateBundle;

/**
 * Stand-in for the Vungle SDK's saved option state (an ad network's class, not rebuilt): the
 * StateBundle values kept in a Bundle, written to and read from a Parcel as that one Bundle.
 */
public class BundleOptionsState implements StateBundle, Parcelable {

    public static final Parcelable.Creator<BundleOptionsState> CREATOR = new BundleOptionsStateCreator();

    private final Bundle bundle;

    public BundleOptionsState(Parcel parcel) {
        bundle = parcel.readBundle(BundleOptionsState.class.getClassLoader());
    }

    @Override
    public void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    @Override
    public void putString(String key, String value) {
        bundle.putString(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean value) {
        return bundle.getBoolean(key, value);
    }

    @Override
    public Integer getInt(String key, int value) {
        return bundle.getInt(key, value);
    }

    @Override
    public String getString(String key) {
        return bundle.getString(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
