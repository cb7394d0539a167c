// Stand-in for the AppodealX exchange's MRAID interstitial screen: a progress bar and a hidden close
// view (with the project's MraidCloseClickListener) over the ad; it takes its interstitial from
// `current`.
package com.appodealx.mraid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import adapter.mraid.MraidCloseClickListener;

public class MraidActivity extends Activity {
    public static MraidInterstitial current;
    public View closeView;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        progressBar = new ProgressBar(this);
        closeView = new View(this);
        closeView.setVisibility(View.GONE);
        closeView.setOnClickListener(new MraidCloseClickListener(this));
        root.addView(progressBar);
        root.addView(closeView);
        setContentView(root);
        if (current != null) {
            current.activity = this;
        }
    }

    public static MraidInterstitial a() {
        return current;
    }

    /** Dismisses the screen. */
    public static void a(MraidActivity activity) {
        activity.finish();
    }

    /** Closes the screen after a close click. */
    public static void b(MraidActivity activity) {
        activity.finish();
    }

    public static View c(MraidActivity activity) {
        return activity.closeView;
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
