/*
 * Rebuilds BundleOptionsState objects from a Parcel and allocates arrays of them, the two
 * operations the Android Parcelable machinery calls when unmarshalling.
 */
package app.ui.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.vungle.warren.ui.state.BundleOptionsState;

public final class BundleOptionsStateCreator implements Parcelable.Creator<BundleOptionsState> {

    @Override
    public BundleOptionsState createFromParcel(Parcel parcel) {
        return new BundleOptionsState(parcel);
    }

    @Override
    public BundleOptionsState[] newArray(int size) {
        return new BundleOptionsState[size];
    }
}
