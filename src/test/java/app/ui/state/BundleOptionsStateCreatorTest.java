package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.vungle.warren.ui.state.BundleOptionsState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleOptionsStateCreatorTest {

    @Test
    public void createsStateFromParcel() {
        Bundle saved = new Bundle();
        saved.putInt("position", 1200);
        saved.putBoolean("muted", true);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        BundleOptionsStateCreator creator = new BundleOptionsStateCreator();
        BundleOptionsState state = creator.createFromParcel(parcel);
        assertEquals(1200, (int) state.getInt("position", 0));
        assertTrue(state.getBoolean("muted", false));
        assertEquals(3, creator.newArray(3).length);
        parcel.recycle();
    }
}
