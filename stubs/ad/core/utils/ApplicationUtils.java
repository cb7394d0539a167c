package ad.core.utils;

import android.app.Activity;

/** Stand-in for the mediation SDK's application setup; nothing reads what it would set. */
public class ApplicationUtils {
    public static void init(Activity activity) {
    }
}
