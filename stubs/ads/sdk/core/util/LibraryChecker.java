package ads.sdk.core.util;

import android.content.Context;

/** Stand-in for the mediation SDK's library check: are the support classes it needs present. */
public class LibraryChecker {
    public static boolean checkLibraries(Context context) {
        try {
            Class.forName("androidx.annotation.NonNull");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
