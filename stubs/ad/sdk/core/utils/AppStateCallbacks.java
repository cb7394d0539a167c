package ad.sdk.core.utils;

import android.app.Activity;
import android.content.res.Configuration;

import com.appodeal.ads.utils.app.AppState;

/** Stand-in for the mediation SDK's app-state callbacks base. */
public abstract class AppStateCallbacks {
    public abstract void onAppStateChanged(Activity activity, AppState appState);

    public abstract void onConfigurationChanged(Configuration newConfig);
}
