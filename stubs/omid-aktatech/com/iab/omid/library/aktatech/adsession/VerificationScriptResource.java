// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import java.net.URL;

/** A verification script to load for an ad, with its vendor and parameters when it has them. */
public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String parameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String parameters) {
        if (resourceUrl == null) throw new IllegalArgumentException("ResourceURL is null");
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String parameters) {
        if (vendorKey == null || vendorKey.isEmpty()) throw new IllegalArgumentException("VendorKey is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, parameters);
    }
}
