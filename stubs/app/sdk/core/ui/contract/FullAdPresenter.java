package app.sdk.core.ui.contract;

import android.view.View;

import app.ui.state.StateBundle;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: the presenter
 * of a full-screen ad, told of the view it drives and of the user's actions on it.
 */
public interface FullAdPresenter extends AdPresenterBase {

    void attach(View view, StateBundle state);

    void setAdVisibility(boolean visible);

    void onProgress(int position, float duration);

    void handleClick(String action);

    void onCloseRequested();

    void onMuteChanged(boolean muted);

    void handleSecondaryClick();
}
