// Stand-in for the OneTrust headless consent SDK (no served package): the menu opens its
// preference centre, once the app has started it for its domain; here both are only logged, and
// consent keeps its current value.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;

/** Consent-management entry point the app starts and the menu uses to open the preference centre. */
public class OTPublishersHeadlessSDK {
    // The consent domain the app started with; every instance shows that domain's data.
    private static volatile String startedDomainId;

    private final Context context;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    /**
     * Starts the SDK for a consent domain. No consent server is here to give the domain's data, so
     * the start is logged and the domain kept for the preference centre.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
                         boolean loadOffline, OTCallback callback) {
        startedDomainId = domainId;
        Log.i("OneTrust", "started for domain " + domainId + " of " + domainUrl + " in " + languageCode
                + " by " + context.getPackageName());
    }

    /** Shows the consent preference centre; the stand-in has no UI, so it logs the request. */
    public void showPreferenceCenterUI(Activity activity) {
        Log.i("OneTrust", "preference centre of domain " + startedDomainId + " requested by "
                + activity.getClass().getSimpleName());
    }
}
