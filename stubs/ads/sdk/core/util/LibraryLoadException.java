package ads.sdk.core.util;

/** Stand-in for the mediation SDK's library/load warning exception. */
public class LibraryLoadException extends Exception {
    public LibraryLoadException(String message) {
        super(message);
    }
}
