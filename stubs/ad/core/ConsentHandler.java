package ad.core;

import android.content.Context;

import ad.core.utils.init.InitResult;

import consent.manager.ConsentManager;

/** Stand-in for the mediation SDK's consent step at start-up: keeps the app's consent. */
public class ConsentHandler {
    public static void apply(Context context, InitResult result, ConsentManager manager, Boolean consent) {
        ConsentHelper.consent = consent;
    }
}
