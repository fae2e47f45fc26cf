// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import com.iab.omid.library.aktatech.adsession.media.VastProperties;

/** The load and impression reports of a session; with no measurement here they go nowhere. */
public final class AdEvents {
    private AdEvents() {
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        return new AdEvents();
    }

    public void loaded(VastProperties properties) {
    }

    public void impressionOccurred() {
    }
}
