/*
 * Counts the given latch down each time a is invoked with an AppLovinSdk, so a thread blocked on
 * that latch can continue.
 */
package adapter.applovin;

import com.applovin.sdk.AppLovinSdk;
import com.appodealx.applovin.Applovin;

import java.util.concurrent.CountDownLatch;

public class SdkInitListener implements Applovin.a_2.a_3 {
    public final Applovin applovin;

    public final CountDownLatch latch;

    public SdkInitListener(Applovin applovin, CountDownLatch latch) {
        this.applovin = applovin;
        this.latch = latch;
    }

    @Override
    public void a(AppLovinSdk sdk) {
        latch.countDown();
    }
}
