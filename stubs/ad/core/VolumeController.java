package ad.core;

import android.content.Context;
import android.media.AudioManager;

import com.appodeal.ads.Appodeal;

/** Stand-in for the mediation SDK's video volume control: restores the saved music level. */
public class VolumeController {
    public boolean muteVideo = true;

    public boolean shouldMuteVideo() {
        return muteVideo;
    }

    public static void restoreVolume() {
        if (VolumeState.savedVolume >= 0 && Appodeal.f != null) {
            AudioManager audio = (AudioManager) Appodeal.f.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, VolumeState.savedVolume, 0);
            }
            VolumeState.savedVolume = -1;
        }
    }
}
