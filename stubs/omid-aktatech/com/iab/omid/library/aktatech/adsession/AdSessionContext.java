// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import java.util.ArrayList;
import java.util.List;

/** The partner, service script and verification resources of a native ad session. */
public final class AdSessionContext {
    final Partner partner;
    final String omidJsScriptContent;
    final List<VerificationScriptResource> verificationScriptResources;
    final String customReferenceData;
    final String contentUrl;

    private AdSessionContext(Partner partner, String omidJsScriptContent, List<VerificationScriptResource> resources,
                             String customReferenceData, String contentUrl) {
        this.partner = partner;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = new ArrayList<>(resources);
        this.customReferenceData = customReferenceData;
        this.contentUrl = contentUrl;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> resources,
                                                                String customReferenceData, String contentUrl) {
        if (partner == null) throw new IllegalArgumentException("Partner is null");
        if (omidJsScriptContent == null) throw new IllegalArgumentException("OM SDK JS script content is null");
        if (resources == null) throw new IllegalArgumentException("VerificationScriptResources is null");
        return new AdSessionContext(partner, omidJsScriptContent, resources, customReferenceData, contentUrl);
    }
}
