// Stand-in for the OneTrust headless consent SDK (no served package): the menu opens its
// preference centre; here the request is only logged, and consent keeps its current value.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Consent-management entry point the menu uses to open the preference centre. */
public class OTPublishersHeadlessSDK {
    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    /** Shows the consent preference centre; the stand-in has no UI, so it logs the request. */
    public void showPreferenceCenterUI(Activity activity) {
        Log.i("OneTrust", "preference centre requested by " + activity.getClass().getSimpleName());
    }
}
