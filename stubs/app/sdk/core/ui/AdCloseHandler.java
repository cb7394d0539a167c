package app.sdk.core.ui;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: closes the ad
 * that a view presenter shows.
 */
public interface AdCloseHandler {
    void close();
}
