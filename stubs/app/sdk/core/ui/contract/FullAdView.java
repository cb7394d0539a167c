package app.sdk.core.ui.contract;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: the view side
 * of a full-screen ad.
 */
public interface FullAdView extends AdPresenter<FullAdPresenter> {

    void setCloseButtonVisible(boolean visible);

    void setVisibility(boolean visible);

    void showContent(String packageName);
}
