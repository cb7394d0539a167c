/*
 * Performs one fullscreen show. It may first silence music, then applies the eCPM filter's display
 * step, records show statistics, and finally prepares and shows the ad. The saved music level is
 * kept in the shared VolumeState.
 */
package ad.core;

import android.app.Activity;
import android.content.Context;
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
        // Muting needs the owner's consent, the muteWhenSilent setting and a ringer volume of
        // zero, all three together.
        if (owner.shouldMuteVideo()) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Mute the music stream while the ringer is silent, remembering the old volume
            if (audioManager != null && VolumeState.muteWhenSilent && audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
                // The music level is saved before it is zeroed so it can be restored.
                VolumeState.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Flags 0 change the level without showing the system volume panel or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }
        }
        // The filter and statistics run before prepareShow, so they happen even if showing then
        // fails.
        displayer.apply(activity, adRequest.getAdType());
        ShowStats.trackShow(adRequest.getAdType(), fullscreenAd.getAdNetwork());
        fullscreenAd.prepareShow(activity);
        fullscreenAd.show(activity);
    }
}
