package ad.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mediation SDK's ad facts: id, all ids and eCPM (kept outside the generic
 * AdObject, so that raw uses keep their types).
 */
public abstract class AdData {
    public String id;
    public List<String> ids = new ArrayList<>();
    public double ecpm;

    public String getId() {
        return id;
    }

    public List<String> getIds() {
        return ids.isEmpty() && id != null ? Collections.singletonList(id) : ids;
    }

    public double getEcpm() {
        return ecpm;
    }
}
