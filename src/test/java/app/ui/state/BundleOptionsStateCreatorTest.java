package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        BundleOptionsState state = new BundleOptionsStateCreator().createFromParcel(parcel);
        state.putString("url", "https://example.com");

        Parcel again = Parcel.obtain();
        again.writeParcelable(state, 0);
        again.setDataPosition(0);
        BundleOptionsState copy = again.readParcelable(BundleOptionsState.class.getClassLoader(), BundleOptionsState.class);
        assertEquals(1200, (int) copy.getInt("position", 0));
        assertTrue(copy.getBoolean("muted", false));
        assertEquals("https://example.com", copy.getString("url"));
        assertEquals(7, (int) copy.getInt("absent", 7));
        assertFalse(copy.getBoolean("absent", false));
        assertNull(copy.getString("absent"));
        assertEquals(3, BundleOptionsState.CREATOR.newArray(3).length);
        parcel.recycle();
        again.recycle();
    }
}
