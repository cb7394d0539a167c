// Stand-in for the AppodealX exchange SDK's entry class: the registry of its network adapters.
package com.appodealx.sdk;

import com.appodealx.adcolony.AdColonyAdapter;
import com.appodealx.applovin.Applovin;
import com.appodealx.facebook.Facebook;
import com.appodealx.mraid.Mraid;
import com.appodealx.mytarget.MyTarget;
import com.appodealx.nast.Nast;
import com.appodealx.tapjoy.Tapjoy;
import com.appodealx.vast.Vast;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppodealX {
    /** Exchange adapters keyed by the name the server puts in X-Appodeal-Displaymanager. */
    private static final Map<String, InternalAdapterInterface> adapters = new LinkedHashMap<>();

    static {
        adapters.put("applovin", new Applovin());
        adapters.put("facebook", new Facebook());
        adapters.put("mraid", new Mraid());
        adapters.put("adcolony", new AdColonyAdapter());
        adapters.put("mytarget", new MyTarget());
        adapters.put("nast", new Nast());
        adapters.put("tapjoy", new Tapjoy());
        adapters.put("vast", new Vast());
    }

    public static Map<String, InternalAdapterInterface> a() {
        return adapters;
    }

    /** Nothing in the project turns logging on. */
    public static boolean isLoggingEnabled() {
        return false;
    }
}
