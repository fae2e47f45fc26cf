// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import java.util.List;

/** What a native ad session is opened with; nothing reads it here. */
public final class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> resources,
                                                                String customReferenceData, String contentUrl) {
        return new AdSessionContext();
    }
}
