/*
 * Base for a runnable ad load job that carries a request, the ad object being loaded and a
 * priority. run() calls the subclass's execute() and then posts the result to the main thread
 * through a PostLoadTask. An exception thrown by either step is logged and turned into a
 * LoadingError passed to onLoadFailed().
 */
package ad.core;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;

/**
 * 请求广告
 */
public abstract class AdLoadTask<AdRequestType extends AdEvent, AdObjectType extends AdObject> implements Runnable {

    public int                 priority;
    public AdRequestType       request;
    public AdObjectType        adObject;

    public AdLoadTask(AdRequestType request, AdObjectType adObject, int priority) {
        this.priority = 1;
        this.request = request;
        this.adObject = adObject;
        this.priority = priority;
    }

    public abstract void execute();

    public abstract void onLoadFailed(LoadingError error);

    /**
     * Error回调
     */
    public final void reportError(Throwable throwable) {
        Log.log(throwable);
        // JSON parse failures map to IncorrectAdunit; every other exception maps to InternalError.
        onLoadFailed(throwable instanceof JSONException?
                LoadingError.IncorrectAdunit: LoadingError.InternalError);
    }

    public void postResult() {
        ActivityUtils.runOnMainThread(new PostLoadTask(this));
    }


    @Override
    public void run() {
        try {
            execute();
            // Only reached when execute() returns normally, so a load that throws never posts a
            // result.
            postResult();
        } catch (Exception e) {
            reportError(e);
        }
    }

}
