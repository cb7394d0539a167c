package app.sdk.core.error;

/**
 * The ad SDK's own error (renamed into app.sdk.core), written from its callers: an ad failure with
 * the SDK's error code.
 */
public class AdException extends Exception {

    public final int code;

    public AdException(int code) {
        this.code = code;
    }
}
