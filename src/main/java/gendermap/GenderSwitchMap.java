/*
 * Builds a lookup array indexed by gender ordinal, holding 1 for MALE and 2 for FEMALE.
 */
package gendermap;

import com.appodeal.ads.UserSettings;

// Maps UserSettings.Gender ordinals to switch case numbers.
public class GenderSwitchMap {
    public static final int[] GENDER_CASES = new int[UserSettings.Gender.values().length];

    static {
        // A missing constant is skipped, and its slot and any other ordinals stay 0.
        try {
            GENDER_CASES[UserSettings.Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GENDER_CASES[UserSettings.Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
