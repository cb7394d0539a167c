/*
 * Controls a FullAdWidget's video for a presenter. The constructor registers this class as the
 * prepared listener, plus listener objects for completion and clicks. onPrepared keeps the
 * MediaPlayer, applies the mute state and starts the progress task on the base class's handler.
 * The static accessors let those listener classes read and change the private state.
 */
package app.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import app.sdk.core.ui.AdCloseHandler;
import app.sdk.core.ui.AdOrientationHandler;
import app.sdk.core.ui.contract.FullAdPresenter;

import com.vungle.warren.ui.view.FullAdWidget;

/**
 * Drives the video of a FullAdWidget for a presenter: once the video is prepared it reports the
 * progress every second (ProgressReporter) until completion (MediaCompletionListener), and turns
 * the widget's click codes into presenter calls (PlaybackEventListener).
 */
public class NativeAdController extends BaseAdPresenter<FullAdPresenter> implements MediaPlayer.OnPreparedListener {

    private FullAdPresenter presenter;
    private MediaPlayer mediaPlayer;
    private Runnable progressRunnable;
    private boolean muted;
    /**
     * Stays false until enableCloseButton runs; canClose reports it.
     */
    private boolean closeEnabled;

    public NativeAdController(Context context, FullAdWidget widget, AdOrientationHandler orientationHandler, AdCloseHandler closeHandler) {
        super(context, widget, orientationHandler, closeHandler);
        // Must be registered before playback starts, or onPrepared never captures the player.
        widget.setOnPreparedListener(this);
        widget.setOnCompletionListener(new MediaCompletionListener(this));
        widget.setOnItemClickListener(new PlaybackEventListener(this));
    }

    @Override
    public void setPresenter(FullAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void enableCloseButton() {
        closeEnabled = true;
        super.enableCloseButton();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Kept so that mute changes after preparation can reach the player.
        mediaPlayer = mp;
        // Re-applied on every prepare, because a newly prepared player does not keep the earlier
        // mute state.
        setVolume();
        // A second prepare would otherwise leave the old reporter posted next to the new one,
        // giving two progress loops.
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
        progressRunnable = new ProgressReporter(this);
        handler.post(progressRunnable);
    }

    private void setVolume() {
        // Mute is all or nothing: volume 0 or 1 on both channels.
        float volume = muted ? 0f : 1f;
        // Needs mediaPlayer to be set, which onPrepared does before calling this.
        mediaPlayer.setVolume(volume, volume);
    }

    static Runnable getProgressRunnable(NativeAdController controller) {
        return controller.progressRunnable;
    }

    static Handler getHandler(NativeAdController controller) {
        return controller.handler;
    }

    static FullAdPresenter getPresenter(NativeAdController controller) {
        return controller.presenter;
    }

    static MediaPlayer getMediaPlayer(NativeAdController controller) {
        return controller.mediaPlayer;
    }

    /**
     * Flips the flag and then applies it, so the player's volume always follows the flag.
     */
    static void toggleMuted(NativeAdController controller) {
        controller.muted = !controller.muted;
        controller.setVolume();
    }

    static boolean isMuted(NativeAdController controller) {
        return controller.muted;
    }

    static boolean canClose(NativeAdController controller) {
        return controller.closeEnabled;
    }
}
