package app.ui.widget;

import android.webkit.WebViewClient;

/**
 * Web client of a native ad view, handed over with the ad's presenter when the ad loads; the
 * WebViewClient defaults serve the ad page.
 */
public class AdWebViewClient extends WebViewClient {
}
