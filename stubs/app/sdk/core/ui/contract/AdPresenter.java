package app.sdk.core.ui.contract;

import android.content.DialogInterface;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: the view side
 * of an ad, driven by a presenter of type T.
 */
public interface AdPresenter<T extends AdPresenterBase> {

    void showAlertDialog(String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener listener);

    boolean isAdReady();

    void startAd();

    void close();

    void enableCloseButton();

    void pauseAd();

    void resumeAd();

    String getWebsiteUrl();

    void open(String url);

    void setImmersiveMode();

    void setOrientation(int orientation);

    void destroyAd();

    void setPresenter(T presenter);
}
