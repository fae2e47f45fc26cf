// Stand-in for the vendor build of the Moat analytics SDK (com.moat.analytics.mobile.nbz), which is not published and was discontinued.
package com.moat.analytics.mobile.nbz;

/** One ad event, with the ad's playhead in milliseconds when it is known. */
public class MoatAdEvent {
    public static final Double VOLUME_MUTED = 0.0;
    public static final Double VOLUME_UNMUTED = 1.0;
    /** Marks an event that carries no playhead. */
    static final Integer TIME_UNAVAILABLE = Integer.MIN_VALUE;

    final MoatAdEventType eventType;
    final Integer adPlayhead;

    public MoatAdEvent(MoatAdEventType eventType, Integer adPlayhead) {
        this.eventType = eventType;
        this.adPlayhead = adPlayhead;
    }

    public MoatAdEvent(MoatAdEventType eventType) {
        this(eventType, TIME_UNAVAILABLE);
    }
}
