package com.appodeal.ads.unified.tasks;

import android.content.Context;

import com.appodeal.ads.LoadingError;

/** Stand-in for the Appodeal mediation SDK's server-to-server task; only its callback type is used. */
public class S2SAdTask {
    public interface Callback<T> {
        void onSuccess(Context context, T result);

        void onFail(LoadingError error);
    }
}
