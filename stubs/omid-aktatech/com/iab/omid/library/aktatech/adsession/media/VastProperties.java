// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

/** How a video ad plays (skippable, autoplay, position); nothing reads it here. */
public final class VastProperties {
    private VastProperties() {
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        return new VastProperties();
    }
}
