package ad.core;

import android.app.Activity;
import android.media.AudioManager;

import ad.core.rules.EcpmFilter;
import ad.core.stats.ShowStats;

public class ShowAdRunnable implements Runnable {
    public final VolumeController owner;
    public final Activity activity;
    public final EcpmFilter displayer;
    public final AdEvent adRequest;
    public final FullscreenAdController fullscreenAd;

    public ShowAdRunnable(VolumeController volumeController, Activity activity, EcpmFilter displayer, AdEvent adRequest, FullscreenAdController fullscreenAdController) {
        this.owner = volumeController;
        this.activity = activity;
        this.displayer = displayer;
        this.adRequest = adRequest;
        this.fullscreenAd = fullscreenAdController;
    }

    @Override
    public void run() {
        if (owner.shouldMuteVideo()) {
            AudioManager audioservice = (AudioManager) activity.getSystemService("audio");
            // Mute the music stream while the ringer is silent, remembering the old volume
            if (audioservice != null && VolumeState.muteWhenSilent && audioservice.getStreamVolume(2) == 0) {
                // Stream 2 is the ring stream and 3 the music stream. The music level is saved
                // before it is zeroed so it can be restored.
                VolumeState.savedVolume = audioservice.getStreamVolume(3);
                audioservice.setStreamVolume(3, 0, 0);
            }
        }
        // Tracking happens before prepareShow and show, so it runs even if showing then fails.
        displayer.apply(activity, adRequest.getAdType());
        ShowStats.trackShow(adRequest.getAdType(), fullscreenAd.getAdNetwork());
        fullscreenAd.prepareShow(activity);
        fullscreenAd.show(activity);
    }
}
