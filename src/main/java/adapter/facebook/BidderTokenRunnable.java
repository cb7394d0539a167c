/*
 * Runs BidderTokenProvider.getBidderToken with the stored context and passes the token to the
 * owner through the static Facebook.a_2.a. Only after that does it call the boolean overload of a
 * with false, so that call always follows the token hand-off.
 */
package adapter.facebook;

import android.content.Context;

import com.appodealx.facebook.Facebook;
import com.facebook.ads.BidderTokenProvider;

public class BidderTokenRunnable implements Runnable {
    public final Context context;
    public final Facebook.a_2 owner;

    public BidderTokenRunnable(Facebook.a_2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override public void run() {
        Facebook.a_2.a(owner, BidderTokenProvider.getBidderToken(this.context));
        Facebook.a_2.a(owner, false);
    }
}
