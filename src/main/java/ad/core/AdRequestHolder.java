/*
 * Wraps one AdEvent request in an AdRequestBase so it can be passed wherever that base type is
 * expected.
 */
package ad.core;

public class AdRequestHolder extends AdRequestBase {

    public final AdEvent adRequest;

    public AdRequestHolder(AdEvent adRequest) {
        this.adRequest = adRequest;
    }

}
