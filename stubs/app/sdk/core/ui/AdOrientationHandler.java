package app.sdk.core.ui;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: sets the screen
 * orientation that an ad asks for.
 */
public interface AdOrientationHandler {
    void setOrientation(int orientation);
}
