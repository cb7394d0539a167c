package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import ads.mrec.FacebookMrecAdapter;
import ads.rewarded.FacebookRewardedAdapter;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> events = new ArrayList<>();

    private final UnifiedMrecCallback mrecCallback = new UnifiedMrecCallback() {
        @Override
        public void onAdLoaded(View view) {
            events.add(view);
        }

        @Override
        public void onAdLoadFailed(LoadingError error) {
            events.add(error);
        }

        @Override
        public void printError(String message, Object code) {
            events.add("error " + code);
        }
    };

    private final UnifiedRewardedCallback rewardedCallback = new UnifiedRewardedCallback() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdLoadFailed(LoadingError error) {
            events.add(error);
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdShowFailed() {
            events.add("show failed");
        }

        @Override
        public void onAdFinished() {
            events.add("finished");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Test
    public void mrecLoadsItsViewAndDestroys() throws Exception {
        FacebookMrecAdapter adapter = new FacebookMrecAdapter();
        adapter.load(activity, new UnifiedMrecParams() {}, new FacebookNetwork.a_2("mrec-1"), mrecCallback);
        assertEquals(List.of(adapter.adView), events);
        adapter.onDestroy();
        assertNull(adapter.adView);
    }

    @Test
    public void rewardedLoadsShowsFinishesAndDestroys() throws Exception {
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter();
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2("rv-1"), rewardedCallback);
        adapter.show(activity, rewardedCallback);
        assertEquals(List.of("loaded", "shown", "finished", "closed"), events);

        RewardedVideoAd video = adapter.video;
        adapter.onDestroy();
        assertNull(adapter.video);
        assertFalse(video.show());
    }

    /** An error is logged and mapped; a show without a loaded, valid ad fails. */
    @Test
    public void errorsAndShowWithoutAd() throws Exception {
        new FacebookMrecAdapter().load(activity, new UnifiedMrecParams() {}, new FacebookNetwork.a_2(""), mrecCallback);
        FacebookRewardedAdapter adapter = new FacebookRewardedAdapter();
        adapter.show(activity, rewardedCallback);
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2(""), rewardedCallback);
        adapter.show(activity, rewardedCallback);
        assertEquals(List.of("error 1001", LoadingError.NoFill, "show failed", LoadingError.NoFill, "show failed"), events);

        events.clear();
        adapter.load(activity, new UnifiedRewardedParams() {}, new FacebookNetwork.a_2("rv-1"), rewardedCallback);
        adapter.video.destroy();
        adapter.show(activity, rewardedCallback);
        assertEquals(List.of("loaded", "show failed"), events);
    }
}
