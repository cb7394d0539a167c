// Stand-in for the Facebook Audience Network SDK's banner view (a plain View).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
