/*
 * Forwards app state and configuration changes to each service in an ApdServiceRegistry that
 * exposes a UnifiedAppStateChangeListener, passing along whether the activity is fullscreen.
 * Services whose listener is null are skipped.
 */
package ad.core;

import android.app.Activity;
import android.content.res.Configuration;

import ad.sdk.core.utils.AppStateCallbacks;
import ad.core.utils.DeviceInfo;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.app.AppState;

public class AppStateDispatcher extends AppStateCallbacks {

    public final ApdServiceRegistry registry;

    public AppStateDispatcher(ApdServiceRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onAppStateChanged(final Activity activity, final AppState appState) {
        // The registry's services are read at the time of each event, so the set of services
        // notified is whatever the map holds when the event arrives.
        for (ApdService apdService : this.registry.services.values()) {
            UnifiedAppStateChangeListener appListener = apdService.getAppStateChangeListener();
            if (appListener != null) {
                appListener.onAppStateChanged(activity, appState, DeviceInfo.isFullscreen(activity));
            }
        }
    }

    /**
     * A configuration change brings no activity, so Appodeal.e is used as the activity and the
     * state is reported as AppState.ConfChanged.
     */
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        for (ApdService apdService : this.registry.services.values()) {
            UnifiedAppStateChangeListener appListener = apdService.getAppStateChangeListener();
            if (appListener != null) {
                appListener.onAppStateChanged(Appodeal.e, AppState.ConfChanged, DeviceInfo.isFullscreen(Appodeal.e));
            }
        }
    }
}
