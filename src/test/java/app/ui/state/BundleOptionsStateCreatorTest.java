/*
 * Round-trips a BundleOptionsState through Parcels. The state is first built from a parcel holding
 * a saved Bundle, then given one more string, written with writeParcelable and read back. The test
 * checks that the original int and boolean and the added string all survive, and recycles both
 * parcels at the end.
 */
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
    public void restoresStateThroughParcel() {
        Bundle saved = new Bundle();
        saved.putInt("position", 1200);
        saved.putBoolean("muted", true);
        Parcel source = Parcel.obtain();
        source.writeBundle(saved);
        // The position is rewound to 0 so the constructor reads the bundle from the start rather
        // than from the end of the written data.
        source.setDataPosition(0);
        BundleOptionsState state = new BundleOptionsState(source);
        state.putString("url", "https://example.test/ad");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        // The second parcel needs the same rewind before readParcelable can read what
        // writeParcelable wrote.
        parcel.setDataPosition(0);
        BundleOptionsState restored =
                parcel.readParcelable(BundleOptionsState.class.getClassLoader(), BundleOptionsState.class);
        assertEquals(1200, (int) restored.getInt("position", 0));
        assertTrue(restored.getBoolean("muted", false));
        assertEquals("https://example.test/ad", restored.getString("url"));
        source.recycle();
        parcel.recycle();
    }
}
