/*
 * Runs on the AppSession writer thread's looper and saves session uptime on message 1, the delayed
 * write that onSessionPaused posts and onSessionResumed cancels.
 */
package ad.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SessionWriteHandler extends Handler {

    public final AppSession session;

    public SessionWriteHandler(AppSession session, Looper looper) {
        super(looper);
        this.session = session;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            session.saveSessionUptime();
        }
    }

}
