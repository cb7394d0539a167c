// Stand-in for the AppodealX exchange SDK's loaded full-screen ad.
package com.appodealx.sdk;

import android.app.Activity;

public abstract class FullScreenAdObject {
    public abstract void show(Activity activity);

    public void destroy() {
    }
}
