/*
 * Lookup table from ax.a_2 constant ordinals to fixed case numbers 1 to 4, the form a switch over
 * that enum uses. Each entry is set in its own try, so a missing constant leaves its slot at 0.
 */
package ad.core;

import com.appodeal.ads.ax;

public class AdTypeSwitchMap {

    public static final int[] PLAYER_STATE_CASES = new int[ax.a_2.values().length];

    static {
        try {
            PLAYER_STATE_CASES[ax.a_2.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PLAYER_STATE_CASES[ax.a_2.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PLAYER_STATE_CASES[ax.a_2.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PLAYER_STATE_CASES[ax.a_2.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
