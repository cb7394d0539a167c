package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Appodeal mediation SDK's native media container: a plain layout. */
public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}
