// Stand-in for the Adobe Media Analytics MediaTracker, which no served package provides.
package com.adobe.marketing.mobile;

import java.util.Map;

/** Keeps the session state the calls describe (in session, playing, playhead, last event); sends nothing. */
public class MediaTracker {
    private boolean inSession;
    private boolean playing;
    private double playhead;
    private Media.Event lastEvent;
    private Map<String, Object> qoe;
    private String lastError;

    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        inSession = true;
    }

    public void trackSessionEnd() {
        inSession = false;
        playing = false;
    }

    public void trackPlay() {
        playing = true;
    }

    public void trackPause() {
        playing = false;
    }

    public void trackComplete() {
        playing = false;
    }

    public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData) {
        lastEvent = event;
    }

    public void trackError(String errorId) {
        lastError = errorId;
    }

    public void updateCurrentPlayhead(double time) {
        playhead = time;
    }

    public void updateQoEObject(Map<String, Object> qoeObject) {
        qoe = qoeObject;
    }
}
