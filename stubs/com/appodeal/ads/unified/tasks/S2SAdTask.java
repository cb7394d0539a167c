package com.appodeal.ads.unified.tasks;

import android.content.Context;

import com.appodeal.ads.LoadingError;

/**
 * Stand-in for the mediation SDK's server-to-server ad request task; an adapter gets its result
 * through a Callback.
 */
public class S2SAdTask {
    public interface Callback<T> {
        void onSuccess(Context context, T result);

        void onFail(LoadingError error);
    }
}
