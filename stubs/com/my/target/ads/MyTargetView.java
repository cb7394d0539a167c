// Stand-in for the myTarget SDK's banner view (a plain View).
package com.my.target.ads;

import android.content.Context;
import android.view.View;

public class MyTargetView extends View {
    public boolean destroyed;

    public MyTargetView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
