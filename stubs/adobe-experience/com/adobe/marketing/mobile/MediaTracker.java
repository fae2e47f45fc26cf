// Stand-in for the Adobe Media Analytics MediaTracker, which no served package provides.
package com.adobe.marketing.mobile;

import java.util.Map;

/** The calls a playback session reports; with no analytics service here they go nowhere. */
public class MediaTracker {
    public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
    }

    public void trackSessionEnd() {
    }

    public void trackPlay() {
    }

    public void trackPause() {
    }

    public void trackComplete() {
    }

    public void trackEvent(Media.Event event, Map<String, Object> info, Map<String, String> contextData) {
    }

    public void trackError(String errorId) {
    }

    public void updateCurrentPlayhead(double time) {
    }

    public void updateQoEObject(Map<String, Object> qoeObject) {
    }
}
