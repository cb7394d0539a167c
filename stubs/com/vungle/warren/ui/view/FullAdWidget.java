package com.vungle.warren.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.ui.widget.CompletionListener;
import app.ui.widget.ErrorListener;
import app.ui.widget.LayoutListener;
import app.ui.widget.PreparedListener;
import app.ui.widget.WidgetClickListener;
import app.ui.widget.WidgetGestureListener;
import app.ui.widget.WidgetTouchListener;

/**
 * Stand-in for the Vungle SDK's full-screen ad widget (an ad network's view, not rebuilt): a plain
 * layout holding a video view, a close button and a mute button. It hangs the app.ui.widget
 * listeners on them, keeps the listeners its owner sets, and answers the static accessors those
 * listeners call.
 */
public class FullAdWidget extends RelativeLayout {

    /** Receives the code of the part the user clicked. */
    public interface b_2 {
        void a(int event);
    }

    private final Window window;
    private final VideoView videoView;
    private final View closeButton;
    private final View muteButton;
    private final View.OnClickListener clickListener;
    private final GestureDetector gestureDetector;
    private ViewTreeObserver.OnGlobalLayoutListener immersiveListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private b_2 onItemClickListener;
    private int startPosition;
    private String url;

    public FullAdWidget(Context context, Window window) {
        super(context);
        this.window = window;
        videoView = new VideoView(context);
        closeButton = new View(context);
        muteButton = new View(context);
        addView(videoView);
        addView(closeButton);
        addView(muteButton);
        clickListener = new WidgetClickListener(this);
        closeButton.setOnClickListener(clickListener);
        muteButton.setOnClickListener(clickListener);
        gestureDetector = new GestureDetector(context, new WidgetGestureListener(this));
        videoView.setOnTouchListener(new WidgetTouchListener(this));
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnItemClickListener(b_2 listener) {
        onItemClickListener = listener;
    }

    /** Whether content has been given to show. */
    public boolean b() {
        return url != null;
    }

    /** Starts playback. */
    public void e() {
        videoView.start();
    }

    /** Enables or disables the close button. */
    public void a(boolean enabled) {
        closeButton.setEnabled(enabled);
    }

    /** Pauses playback and keeps the position to seek to when the video is prepared again. */
    public void g() {
        startPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    /** Resumes playback. */
    public void i() {
        videoView.start();
    }

    public String getUrl() {
        return url;
    }

    public void setImmersiveMode() {
        immersiveListener = new LayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(immersiveListener);
    }

    /** Stops playback for good and drops the immersive layout listener. */
    public void j() {
        videoView.stopPlayback();
        if (immersiveListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(immersiveListener);
        }
    }

    /** Shows or hides the close button. */
    public void b(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Takes the content (a URL) to show. */
    public void a(String content) {
        url = content;
    }

    /** Whether the video is playing. */
    public boolean c() {
        return videoView.isPlaying();
    }

    public int getCurrentVideoPosition() {
        return videoView.getCurrentPosition();
    }

    public int getVideoDuration() {
        return videoView.getDuration();
    }

    /** This stand-in draws no progress bar. */
    public void setProgress(int position, float duration) {
    }

    public void setMuted(boolean muted) {
        muteButton.setSelected(muted);
    }

    public static MediaPlayer.OnCompletionListener i(FullAdWidget w) {
        return w.onCompletionListener;
    }

    public static MediaPlayer.OnErrorListener h(FullAdWidget w) {
        return w.onErrorListener;
    }

    public static MediaPlayer.OnPreparedListener f(FullAdWidget w) {
        return w.onPreparedListener;
    }

    public static View g(FullAdWidget w) {
        return w.videoView;
    }

    public static int e(FullAdWidget w) {
        return w.startPosition;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener j(FullAdWidget w) {
        return w.immersiveListener;
    }

    public static Window k(FullAdWidget w) {
        return w.window;
    }

    public static b_2 c(FullAdWidget w) {
        return w.onItemClickListener;
    }

    /** The code of a clicked part: 1 the video, 2 the close button, 3 the mute button, else 0. */
    public static int a(FullAdWidget w, View v) {
        if (v == w.videoView) {
            return 1;
        }
        if (v == w.closeButton) {
            return 2;
        }
        return v == w.muteButton ? 3 : 0;
    }

    public static View.OnClickListener b(FullAdWidget w) {
        return w.clickListener;
    }

    public static View a(FullAdWidget w) {
        return w.videoView;
    }

    public static GestureDetector d(FullAdWidget w) {
        return w.gestureDetector;
    }
}
