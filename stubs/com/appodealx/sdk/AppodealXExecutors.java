// Stand-in for the AppodealX exchange SDK's executors: its network pool uses the project's thread factory.
package com.appodealx.sdk;

import ads.fullscreen.AppodealXThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppodealXExecutors {
    public static final Executor networkExecutor = Executors.newCachedThreadPool(new AppodealXThreadFactory());
}
