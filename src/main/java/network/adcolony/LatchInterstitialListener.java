/*
 * Lets a thread wait for an AdColony load result. Either outcome counts the latch down once, and
 * filled is set true only on a fill. The filled interstitial goes to AdColonyAdapter.a with no
 * listener.
 */
package network.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodealx.adcolony.AdColonyAdapter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class LatchInterstitialListener extends AdColonyInterstitialListener {

    public final CountDownLatch latch;
    public final AtomicBoolean filled;
    public final AdColonyAdapter adapter;

    public LatchInterstitialListener(AdColonyAdapter adapter, CountDownLatch latch, AtomicBoolean filled) {
        this.adapter = adapter;
        this.latch = latch;
        this.filled = filled;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial interstitial) {
        AdColonyAdapter.a(interstitial, null);
        // Set before countDown, so a thread released by the latch sees the result.
        filled.set(true);
        latch.countDown();
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        super.onRequestNotFilled(zone);
        latch.countDown();
    }

}
