// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

/** Whether the ad may be skipped, whether it plays by itself, and where it plays. */
public final class VastProperties {
    private final boolean isSkippable;
    private final boolean isAutoPlay;
    private final Position position;

    private VastProperties(boolean isSkippable, boolean isAutoPlay, Position position) {
        this.isSkippable = isSkippable;
        this.isAutoPlay = isAutoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(false, isAutoPlay, position);
    }
}
