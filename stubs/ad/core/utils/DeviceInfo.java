package ad.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Stand-in for the mediation SDK's device info: facts read from the real context. */
public class DeviceInfo {
    public static Activity activity;
    public static Context context;

    public static void setupWithActivity(Activity activity) {
        DeviceInfo.activity = activity;
    }

    public static void updateActivityInfo(Activity activity) {
        DeviceInfo.activity = activity;
    }

    public static void setupWithContext(Context context) {
        DeviceInfo.context = context.getApplicationContext();
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static boolean isFullscreen(Activity activity) {
        return activity != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
