/*
 * In this stub, device facts come straight from the Android context and system files, and
 * runDelayed, post and runOnMainThread all use one Handler on the main looper. isInstallReported
 * only checks whether an "appKey" preference has been stored, as saveAppKey does.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;

import ad.core.rules.AdRules;
import ad.core.rules.EcpmFilter;

import java.io.File;

/** Stand-in for the mediation SDK's helpers: device facts from the real context, main-thread posting. */
public class ActivityUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** The install counts as reported once an app key was saved by an earlier start-up. */
    public static boolean isInstallReported(Context context) {
        return PrefsCache.getDefault(context).getPrefs().contains("appKey");
    }

    public static void saveAppKey(Activity activity, String appKey) {
        PrefsCache.getDefault(activity).edit().putString("appKey", appKey).apply();
    }

    public static void prepare(Activity activity) {
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || "robolectric".equals(Build.FINGERPRINT)
                || Build.MODEL.contains("Emulator");
    }

    public static String getGooglePlayServicesVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    public static boolean isAppRunning(Context context) {
        return com.appodeal.ads.Appodeal.e != null;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static EcpmFilter findPlacement(String name) {
        for (EcpmFilter filter : AdRules.placements) {
            if (filter.name.equals(name)) {
                return filter;
            }
        }
        return null;
    }

    public static float getPixelRatio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isRooted() {
        return new File("/system/xbin/su").exists() || new File("/system/bin/su").exists();
    }

    public static String getWebViewVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.webview", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isMultidex() {
        try {
            Class.forName("androidx.multidex.MultiDex");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    public static int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public static String formatStatus(Object status) {
        return String.valueOf(status);
    }
}
