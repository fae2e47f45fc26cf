// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession;

import com.iab.omid.library.aktatech.adsession.media.VastProperties;

/** The load and impression events of a session; each may be reported once, on a started session. */
public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new AdEvents(adSession);
    }

    public void loaded(VastProperties properties) {
        if (!adSession.started || adSession.finished) throw new IllegalStateException("AdSession is not started");
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        loaded = true;
    }

    public void impressionOccurred() {
        if (!adSession.started || adSession.finished) throw new IllegalStateException("AdSession is not started");
        if (impression) throw new IllegalStateException("Impression event can only be sent once");
        impression = true;
    }
}
