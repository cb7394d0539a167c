/*
 * Runs when SDK init completes. It applies consent, records the install once, stores the app key,
 * loads settings and device info, starts ad rules, registers lifecycle and component callbacks on
 * the Application, logs a summary and sends an init request. All steps run in order inside one try
 * block, so an exception skips the rest, is logged and sets Appodeal.b to false.
 * Appodeal.a(adTypes) is called afterwards in both cases.
 */
package ad.core;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.format.DateFormat;

import ad.core.rules.AdRules;
import ad.core.utils.ActivityHelper;
import ad.core.utils.ApplicationUtils;
import ad.core.utils.DeviceInfo;
import ad.core.utils.init.InitListener;
import ad.core.utils.init.InitResult;
import ad.core.utils.lifecycle.AppLifecycleCallbacks;
import app.expiry.ExpiryDate;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealPackageAddedReceiver;
import com.appodeal.ads.utils.Log;

import consent.manager.ConsentManager;

public final class SdkInitializer implements InitListener {

    public final ConsentManager consentManager;
    /**
     * Either consent value may be null; both are then printed as null in the summary log.
     */
    public final Boolean consent;
    public final String appKey;
    public final int adTypes;

    public SdkInitializer(ConsentManager consentManager, Boolean consent,
                          String appKey, int adTypes) {
        this.consentManager = consentManager;
        this.consent = consent;
        this.appKey = appKey;
        this.adTypes = adTypes;
    }

    @Override
    public void onComplete(InitResult initResult) {
        try {
            ConsentHandler.apply(Appodeal.f, initResult, this.consentManager, this.consent);
            ContextHolder.getInstance().attach(Appodeal.f);
            // The install request is sent only if ActivityUtils reports no install recorded for
            // Appodeal.e.
            if (!ActivityUtils.isInstallReported(Appodeal.e)) {
                ServerRequest.forInstall(Appodeal.f, Appodeal.f.getPackageName()).execute();
            }
            ActivityUtils.saveAppKey(Appodeal.e, this.appKey);
            SettingsLoader.load(Appodeal.e);
            ActivityUtils.prepare(Appodeal.e);
            Appodeal.getSession().a(Appodeal.f);
            //手机信息
            DeviceInfo.setupWithActivity(Appodeal.e);
            DeviceInfo.updateActivityInfo(Appodeal.e);
            DeviceInfo.setupWithContext(Appodeal.e);

            ApplicationUtils.init(Appodeal.e);

            ActivityHelper.Watcher.watch(Appodeal.e);
            //规则
            AdRules.init(Appodeal.e);
            //App生命周期
            final Application application = Appodeal.e.getApplication();
            // One tracker instance is registered for both activity and component callbacks,
            // followed by every AppLifecycleCallbacks constant in the same two roles.
            final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
            application.registerActivityLifecycleCallbacks(tracker);
            application.registerComponentCallbacks(tracker);
            for (AppLifecycleCallbacks callbacks : AppLifecycleCallbacks.values()) {
                application.registerActivityLifecycleCallbacks(callbacks);
                application.registerComponentCallbacks(callbacks);
            }
            BackgroundInit.start();
            // SdkDefaults is installed only when Appodeal.h has not been set, so a value set
            // earlier is kept.
            if (Appodeal.h == null) {
                Appodeal.h = new SdkDefaults();
            }

            // Formats the expiry date as two digits each for day, month and year, six characters
            // in all, for the summary log.
            String dateString = DateFormat.format("ddMMyy", ExpiryDate.expiryDate).toString();
            Log.log("SDK-Public","Initialize", String.format(
                    "v%s/%s initialized, appKey: %s, package name: %s, consent: %s, manager consent: %s",
                    "2.7.3", dateString, this.appKey, Appodeal.f.getPackageName(),
                    this.consent == null ? null : String.valueOf(this.consent),
                    this.consentManager == null ? null : this.consentManager.getStatus().name()
                    ));
            Log.log("SDK-Public","Initialize", String.format("Current device is: %s",
                    ActivityUtils.isEmulator() ? "Emulator" : "Real Device"));

            // The extra line is logged only when both Appodeal.i and Appodeal.j are set;
            // Appodeal.k is appended only when it is present.
            if (Appodeal.i != null && Appodeal.j != null) {
                Log.log("SDK-Public","Initialize", Appodeal.k != null
                        ? String.format("For %s v%s ev%s", Appodeal.i, Appodeal.j, Appodeal.k)
                        : String.format("For %s v%s", Appodeal.i, Appodeal.j));
            }
            Log.log("SDK-Public","Initialize",
                    String.format("Google play services version: %s",
                            ActivityUtils.getGooglePlayServicesVersion(Appodeal.e)));
            // Register package changes receiver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceInfo.getTargetSdkVersion(Appodeal.e) >= Build.VERSION_CODES.O) {
                try {
                    final AppodealPackageAddedReceiver receiver = new AppodealPackageAddedReceiver();
                    final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                    intentFilter.addDataScheme("package");
                    Appodeal.f.registerReceiver(receiver, intentFilter);
                } catch (Exception exception) {
                    Log.log(exception);
                }
            }
            LaunchTracker.track(Appodeal.f);

            // Sent last, after every setup step above has succeeded.
            ServerRequest.forInit(Appodeal.f).execute();
        } catch (Exception e) {
            Log.log(e);
            Appodeal.b = false;
        }
        // Runs whether or not init succeeded, after Appodeal.b may have been set to false.
        Appodeal.a(this.adTypes);
    }

}
