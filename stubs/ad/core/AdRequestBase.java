package ad.core;

/** Stand-in for the mediation SDK's ad selection of one event: the ad last selected. */
public class AdRequestBase<AdObjectType> {
    public AdObjectType selected;

    public void select(AdEvent event, AdObjectType ad) {
        selected = ad;
    }

    public AdObjectType getSelected() {
        return selected;
    }

    public void reset() {
        selected = null;
    }
}
