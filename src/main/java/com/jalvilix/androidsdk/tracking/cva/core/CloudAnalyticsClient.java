/*
 * Wraps a single CVASession behind player-oriented method names, each of which forwards to one
 * session call. Metadata maps arrive with Object values and are converted to string-valued maps
 * through DataManipulator before forwarding. initialize stores the application context and returns
 * the process-wide instance, which is created on the first call and reused afterwards.
 */
package com.jalvilix.androidsdk.tracking.cva.core;

import android.content.Context;

import com.jalvilix.androidsdk.core.context.AppContextHolder;
import com.jalvilix.androidsdk.cva.util.DataManipulator;
import com.jalvilix.androidsdk.tracking.session.CVASession;

import java.util.HashMap;

public class CloudAnalyticsClient {

    private static CloudAnalyticsClient instance;
    private CVASession core;

    /**
     * Creates the singleton on first use; arguments passed after that are ignored.
     */
    public static CloudAnalyticsClient getInstance(String trackerId, String experienceName, String eventListener) {
        if(instance == null) {
            instance = new CloudAnalyticsClient(trackerId, experienceName, eventListener);
        }
        return instance;
    }

    private CloudAnalyticsClient(String trackerId, String experienceName, String verify) {
        core = new CVASession(trackerId, experienceName, verify);
    }

    public static CloudAnalyticsClient initialize(Context context, String trackerId, String experienceName, String verify) {
        // Overwritten on every call, even when the existing instance is returned.
        AppContextHolder.appContext = context;
        return CloudAnalyticsClient.getInstance(trackerId, experienceName, verify);
    }

    public String getVersion() {
        return "v1.a.0.3";
    }

    public void startSession() {
        // Session start maps to the session's player-loaded event.
        core.playerLoaded();
    }

    public void onLoadStarted() {
        core.markStartTime();
    }

    public void trackVideoStart() {
        core.videoStart();
    }

    public void setVideoMetadata(HashMap<String, Object> metadata) {
        HashMap<String, String> stringified = DataManipulator.toStringValueMap(metadata);
        core.sendContentMetadata(stringified);
    }

    public void setContentMetadata(HashMap<String, Object> metadata) {
        HashMap<String, String> stringified = DataManipulator.toStringValueMap(metadata);
        core.contentStart(stringified);
    }

    public void trackBufferEnd() {
        // The session has no buffer-end event, so buffer end goes to the placeholder.
        core.onPlaceholder();
    }

    public void trackError() {
        core.playFail();
    }

    public void trackBufferStart() {
        core.rebuffer();
    }

    public void trackAdBreakStart() {
        // Ad break start also goes to the placeholder.
        core.onPlaceholder();
    }

    public void endPlaylist() {
        core.videoComplete();
    }

    public void setAdMetadata(HashMap<String, Object> metadata) {
        HashMap<String, String> stringified = DataManipulator.toStringValueMap(metadata);
        core.setAdMetadata(stringified);
    }

    public void startAd(HashMap<String, Object> metadata) {
        HashMap<String, String> stringified = DataManipulator.toStringValueMap(metadata);
        core.adStart(stringified);
    }

    public void trackAd25Percent() {
        core.adFirstQuarter();
    }

    public void trackAd50Percent() {
        core.adSecondQuarter();
    }

    public void trackAd75Percent() {
        core.adThirdQuarter();
    }

    public void endAdBreak() {
        // Ending an ad break is reported as an ad skip.
        core.adSkip();
    }

    public void endAd() {
        core.adComplete();
    }

    public void pausePlayback() {
        core.interactionVideoPause();
    }

    public void stopPlayback() {
        core.interactionVideoStop();
    }

    public void resumePlayback() {
        core.interactionVideoPlay();
    }

    public void trackSeekStart() {
        core.interactionVideoSeek();
    }

    public void setLiveMetadata(HashMap<String, Object> metadata) {
        HashMap<String, String> stringified = DataManipulator.toStringValueMap(metadata);
        core.setLinearMetadata(stringified);
    }

    public void setEventMetadata(HashMap<String, String> metadata) {
        core.programChanged(metadata);
    }

    public void trackPlayhead(long timestampSeconds, long durationSeconds) {
        core.updatePlaying(timestampSeconds, durationSeconds);
    }

    public void setBitrate(String bitrate) {
        core.setBitrate(bitrate);
    }

    public void setLocation(String latitude, String longitude) {
        // Latitude and longitude are passed to the session as custom metadata.
        core.setCustomMetadata(latitude, longitude);
    }

    public void clearSession() {
        core.exitBeforeVideoStart();
    }

    public void endSession() {
        // Ending a session resets the wrapped session; the singleton keeps the same CVASession
        // object.
        core.reset();
    }
}
