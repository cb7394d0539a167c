package app.sdk.core;

import android.util.Pair;

import app.sdk.core.error.AdException;
import app.sdk.core.ui.contract.FullAdPresenter;
import app.ui.widget.AdWebViewClient;

/**
 * The ad SDK's own loader contract (renamed into app.sdk.core), written from its callers: a load
 * answers with the presenter and web client of the ad, or with the error.
 */
public interface AdLoader {

    interface AdLoadCallback {
        void onResult(Pair<FullAdPresenter, AdWebViewClient> adPair, AdException exception);
    }
}
