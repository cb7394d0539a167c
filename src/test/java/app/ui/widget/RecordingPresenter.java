/*
 * A FullAdPresenter that keeps the last event listener and attached view in fields and appends one
 * string to calls for every other callback. A test can then check the whole call sequence with a
 * single list comparison.
 */
package app.ui.widget;

import android.view.View;

import app.sdk.core.ui.contract.FullAdPresenter;
import app.ui.state.StateBundle;

import java.util.ArrayList;
import java.util.List;

/** A FullAdPresenter for tests: records each call as a word. */
class RecordingPresenter implements FullAdPresenter {
    final List<String> calls = new ArrayList<>();
    EventListener listener;
    View view;

    @Override
    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void attach(View view, StateBundle state) {
        this.view = view;
    }

    @Override
    public void setAdVisibility(boolean visible) {
        calls.add("visible " + visible);
    }

    @Override
    public void onProgress(int position, float duration) {
        // The duration is cast to int for the log, so onProgress(3, 9.7f) records "progress 3/9".
        calls.add("progress " + position + "/" + (int) duration);
    }

    @Override
    public void handleClick(String action) {
        calls.add("click " + action);
    }

    @Override
    public void onCloseRequested() {
        calls.add("close");
    }

    @Override
    public void onMuteChanged(boolean muted) {
        calls.add("mute " + muted);
    }

    @Override
    public void handleSecondaryClick() {
        calls.add("secondary");
    }
}
