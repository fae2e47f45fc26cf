// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import java.net.URL;

/** A verification script for an ad; with no measurement here, no script is loaded. */
public final class VerificationScriptResource {
    private VerificationScriptResource() {
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        return new VerificationScriptResource();
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String parameters) {
        return new VerificationScriptResource();
    }
}
