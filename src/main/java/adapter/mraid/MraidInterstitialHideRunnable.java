/*
 * When run, reads MraidInterstitialListener.a(listener) and calls hideProgressBar on the result of
 * its d() only when that result is non-null. With nothing to hide, it does nothing.
 */
package adapter.mraid;

import com.appodealx.mraid.MraidInterstitialListener;

public class MraidInterstitialHideRunnable implements Runnable {
    public final MraidInterstitialListener listener;

    public MraidInterstitialHideRunnable(MraidInterstitialListener listener) {
        this.listener = listener;
    }

    @Override public void run() {
        if (MraidInterstitialListener.a(listener).d() != null) {
            MraidInterstitialListener.a(listener).d().hideProgressBar();
        }
    }
}
