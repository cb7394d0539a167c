/*
 * Relays activity lifecycle and configuration changes to the SDK's ad requesters. On pause, it
 * hands the activity to the session and the banner view controller, records the pause time and
 * schedules a PauseTimeoutRunnable one second later. On resume, it records the resume time. Only
 * while Appodeal.d is set, it clears that flag, starts tracking current ads and resumes every
 * requester. Start and stop events go through AdStateTracker for the current ad of five requesters
 * plus a Native value, and the two time fields are also exposed through static accessors.
 */
package ad.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import ad.sdk.core.utils.AdStateTracker;
import app.lifecycle.LifecycleCallbacks;
import ad.sdk.core.utils.ResumeTask;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.Native;
import com.appodeal.ads.utils.Log;

/**
 * A {@link LifecycleCallbacks} implementation that forwards activity lifecycle
 * and configuration callbacks to the components inside the SDK.
 */
public class ActivityLifecycleTracker implements LifecycleCallbacks {

    public long pausedTime;
    public long resumedTime;

    public static long getPausedTime(ActivityLifecycleTracker tracker) {
        return tracker.pausedTime;
    }

    public static long getResumedTime(ActivityLifecycleTracker tracker) {
        return tracker.resumedTime;
    }

    public static void sendStopEvents(ActivityLifecycleTracker tracker) {
        tracker.sendStopEvents();
    }

    public final void sendStartEvents() {
        sendStartEvent(AdManager.getRequester());
        sendStartEvent(InterstitialAds.getRequester());
        sendStartEvent(MrecAds.getRequester());
        sendStartEvent(DebugVideo.getHandler());
        sendStartEvent(RewardedVideo.getManager());
        AdStateTracker.start(Native.c().d());
    }

    /**
     * Tracking starts only when the requester has a current ad that has not finished; a null
     * current ad is skipped.
     */
    public final void sendStartEvent(AdRequester adRequester) {
        AdEvent adQueue = adRequester.getCurrentAd();
        if (adQueue != null && !adQueue.isFinished()) {
            AdStateTracker.start(adQueue.getCurrentAd());
        }
    }

    public final void sendStopEvents() {
        sendStopEvent(AdManager.getRequester());
        sendStopEvent(InterstitialAds.getRequester());
        sendStopEvent(MrecAds.getRequester());
        sendStopEvent(DebugVideo.getHandler());
        sendStopEvent(RewardedVideo.getManager());
        AdStateTracker.stop(Native.c().d());
    }

    /**
     * Unlike the start path, there is no finished check, so a stop is sent for any non-null
     * current ad.
     */
    public final void sendStopEvent(AdRequester adRequester) {
        AdEvent adQueue = adRequester.getCurrentAd();
        if (adQueue != null) {
            AdStateTracker.stop(adQueue.getCurrentAd());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appodeal.e holds the latest created or resumed activity;
        // InitResponseHandler.initServices passes this field to service initialization.
        Appodeal.e = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Appodeal.getSession().c(activity);
        try {
            AdManager.getViewController().onPause(activity);
            // The timestamp is stored and also handed to the delayed task, so the task carries the
            // time of this particular pause.
            pausedTime = System.currentTimeMillis();
            ActivityUtils.runDelayed(new PauseTimeoutRunnable(this, pausedTime), 1000L);
        } catch (Exception e) {
            // A failure in the view controller skips the timestamp and the delayed task; it is
            // logged, not rethrown.
            Log.log(e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Appodeal.e = activity;
        Appodeal.getSession().b(activity);
        try {
            resumedTime = System.currentTimeMillis();
            // The resume work runs only while this flag is set, and clearing it first makes later
            // resumes skip the block until something sets it again.
            if (Appodeal.d) {
                Appodeal.d = false;
                Appodeal.c().a(activity);

                sendStartEvents();

                ResumeTask.run(activity, new ResumeTaskCallback(this), null);
                MrecAds.getRequester().resume(activity);
                DebugVideo.getHandler().resume(activity);
                RewardedVideo.getManager().resume(activity);
                AdManager.getRequester().resume(activity);
                InterstitialAds.getRequester().resume(activity);
                Native.a().a(activity);
                Log.log("SDK", "Resume");
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The cast requires the banner requester's current ad to be a BannerAd; nothing here
        // catches a mismatch.
        BannerAd bannerAd = (BannerAd) AdManager.getRequester().getCurrentAd();
        if (bannerAd != null) {
            // The banner is re-shown when it matches the new configuration or has no loaded ad,
            // and only if its view is visible; it is marked not displayed before AdManager.show
            // runs with the current placement and Appodeal.f as context.
            if (bannerAd.matchesConfiguration(newConfig) || bannerAd.getCurrentAd() == null) {
                if (AdManager.getViewController().getVisibility() == VisibilityState.VISIBLE) {
                    bannerAd.setDisplayed(false);
                    AdManager.show(Appodeal.f, new AdManager.AdRequest(AdManager.getViewController().getPlacement()));
                }
            }
        }
    }

}
