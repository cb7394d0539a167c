// Stand-in for the AppodealX exchange SDK's ad error kinds (an ad service, not rebuilt).
package com.appodealx.sdk;

public enum AdError {
    AdaptersNotFound, InternalError, NoFill, RendererNotReady, TimeoutError
}
