/*
 * Checks that GenderSwitchMap.GENDER_CASES, indexed by UserSettings.Gender ordinal, gives 1 for
 * MALE, 2 for FEMALE and 0 for OTHER.
 */
package gendermap;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.UserSettings;

import org.junit.Test;

public class GenderSwitchMapTest {
    @Test
    public void mapsGenderToSwitchNumbers() {
        int[] map = GenderSwitchMap.GENDER_CASES;
        assertEquals(1, map[UserSettings.Gender.MALE.ordinal()]);
        assertEquals(2, map[UserSettings.Gender.FEMALE.ordinal()]);
        assertEquals(0, map[UserSettings.Gender.OTHER.ordinal()]);
    }
}
