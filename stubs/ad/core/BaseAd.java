package ad.core;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's banner-type event base: its config, params and displayed flag. */
public abstract class BaseAd extends AdEvent<AdObject> {
    public AdObject adObject;
    public JSONObject adParams;
    public boolean displayed;

    public BaseAd(AdManager.AdRequest request) {
        super(null);
    }

    public void applyAd(AdObject adObject) {
        this.adObject = adObject;
    }

    public AdObject getAdObject() {
        return adObject;
    }

    public void setAdParams(JSONObject adParams) {
        this.adParams = adParams;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
}
