// Stand-in for the vendor build of the IAB Open Measurement SDK (com.iab.omid.library.aktatech), which is not published.
package com.iab.omid.library.aktatech.adsession.media;

import com.iab.omid.library.aktatech.adsession.AdSession;

/** The playback reports of a video ad; with no measurement here they go nowhere. */
public final class MediaEvents {
    private MediaEvents() {
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        return new MediaEvents();
    }

    public void start(float duration, float mediaPlayerVolume) {
    }

    public void firstQuartile() {
    }

    public void midpoint() {
    }

    public void thirdQuartile() {
    }

    public void complete() {
    }

    public void skipped() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void bufferStart() {
    }

    public void bufferFinish() {
    }

    public void volumeChange(float mediaPlayerVolume) {
    }

    public void adUserInteraction(InteractionType interactionType) {
    }
}
