// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

import com.iab.omid.library.aktatech.adsession.AdSession;

/** The playback events of a video ad; it keeps the last one and the volume. */
public final class MediaEvents {
    private final AdSession adSession;
    private String lastEvent;
    private float volume = 1f;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents(adSession);
    }

    private static void checkVolume(float v) {
        if (v < 0 || v > 1) throw new IllegalArgumentException("Invalid Media volume");
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        checkVolume(mediaPlayerVolume);
        volume = mediaPlayerVolume;
        lastEvent = "start";
    }

    public void firstQuartile() {
        lastEvent = "firstQuartile";
    }

    public void midpoint() {
        lastEvent = "midpoint";
    }

    public void thirdQuartile() {
        lastEvent = "thirdQuartile";
    }

    public void complete() {
        lastEvent = "complete";
    }

    public void skipped() {
        lastEvent = "skipped";
    }

    public void pause() {
        lastEvent = "pause";
    }

    public void resume() {
        lastEvent = "resume";
    }

    public void bufferStart() {
        lastEvent = "bufferStart";
    }

    public void bufferFinish() {
        lastEvent = "bufferFinish";
    }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        volume = mediaPlayerVolume;
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) throw new IllegalArgumentException("InteractionType is null");
        lastEvent = "adUserInteraction";
    }
}
