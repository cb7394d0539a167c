/*
 * Holds one fixed, shared expiry instant built from a millisecond timestamp.
 */
package app.expiry;

import java.util.Date;

public final class ExpiryDate {

    public static final Date expiryDate = new Date(1597935516661L);
}
