package ad.core;

import android.content.Context;

/** Stand-in for the mediation SDK's application-context holder. */
public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();
    public Context context;

    public static ContextHolder getInstance() {
        return instance;
    }

    public void attach(Context context) {
        this.context = context;
    }
}
