/*
 * Translates player data, internal and video events into OmEvent calls on an
 * OpenMeasurementTracker. The tracker is created in the constructor and records initialization at
 * once. Two flags track the current ad: adStarted is set on an ad start, and quartileReached is
 * set at 75 percent. Completion is sent only when both are set. An ad that ends without completion
 * is reported as skipped. Once closed, each handler returns false and sends nothing; otherwise it
 * returns the base class result.
 */
package com.jalvilix.androidsdk.omid;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.configs.OpenMeasurementConfig;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.JalvilixSurfaceView;

/**
 * An event listener responsible for interacting with and configuring Open Measurement
 * <p/>
 */
public class OpenMeasurementManager extends BaseEventListener {

    // Default Constants
    private static String OM_LOG_TAG = "OpenMeasurementManager";
    protected static final int DEFAULT_TIMEOUT = 10000;
    /**
     * Field initializers run before the constructor body, so this config is already loaded when
     * the tracker is built.
     */
    private OpenMeasurementConfig config = JalvilixConfig.getInstance().openMeasurement;
    // Player surface
    private JalvilixSurfaceView surfaceView;
    // Tracker
    private OpenMeasurementTracker session;

    /**
     * True from an ad start until the ad completes or content, slate or end arrives.
     */
    private boolean adStarted = false;
    private boolean quartileReached = false;

    /**
     * The tracker exists from construction onward, so handlers never see a null session.
     */
    public OpenMeasurementManager(Context context) {
        // start tracking instantly
        session = new OpenMeasurementTracker(this, context, config);
        session.trackEvent(OmEvent.OM_INITIALIZE);
    }

    @Override
    public void attachPlayer(JalvilixPlayerUI playerUI) {
        super.attachPlayer(playerUI);
        // Once closed, the base attach still runs but no view update is sent.
        if (closed) return;
        session.trackEvent(OmEvent.OM_PLAYER_VIEW_UPDATED);
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String jsonData, Bundle args) {
        if (closed) return false;

        switch (dataEvent) {
            case VIDEO_LOAD_FAILURE:
                session.trackEvent(OmEvent.OM_PLAYER_ERROR, args);
                break;
            default:
                break;
        }

        return super.onDataEvent(dataEvent, jsonData, args);
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent playbackEvent, Bundle args) {
        if (closed) return false;

        switch (playbackEvent) {
            case EVENT_AD_25_PERCENT:
                session.trackEvent(OmEvent.OM_AD_25_PERCENT, args);
                break;
            case EVENT_AD_50_PERCENT:
                session.trackEvent(OmEvent.OM_AD_50_PERCENT, args);
                break;
            case EVENT_AD_75_PERCENT:
                // after the last quartile, OM_AD_COMPLETE is sent once the ad completes
                // or the next content, slate or end arrives
                quartileReached = true;
                session.trackEvent(OmEvent.OM_AD_75_PERCENT, args);
                break;
            case EVENT_AD_COMPLETE:
                // Nothing is sent unless the 75 percent mark was seen. Then adStarted stays set,
                // so the next content start reports a skip. For example, start, 25, 50, complete
                // and then content start gives OM_AD_SKIP.
                sendAdCompleteIfReady();
                break;
            case EVENT_VAST_CLICKED: {
                // A fresh bundle carries only the reason, so the incoming args are not forwarded.
                // Unlike a view tap, this is sent even when no ad start was recorded.
                Bundle originalArgs = new Bundle();
                originalArgs.putString("reason", "acceptinvitation");
                session.trackEvent(OmEvent.OM_AD_USER_INTERACTION, originalArgs);
                break;
            }
            default:
                break;
        }

        return super.onInternalEvent(playbackEvent, args);
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle args) {
        if (closed) return false;

        switch (videoEvent) {
            /* Errors */
            case VIDEO_PLAYBACK_ERROR:
                session.trackEvent(OmEvent.OM_PLAYER_ERROR, args);
                break;

            /* Playback controller state changes */
            case STREAMINFO_AD_STARTED:
                // complete a previous ad that reached its last quartile before starting the new one
                sendAdCompleteIfReady();
                // Completing the previous ad first, then resetting both flags after the start
                // event, keeps one ad's quartile from counting toward the next.
                session.trackEvent(OmEvent.OM_AD_START, args);
                adStarted = true;
                quartileReached = false;
                break;
            case VIDEO_PAUSED:
                session.trackEvent(OmEvent.OM_PLAYER_PAUSED, args);
                break;
            case VIDEO_RESUMED:
                session.trackEvent(OmEvent.OM_PLAYER_RESUMED, args);
                break;
            case VIDEO_BUFFERING_STARTED:
                session.trackEvent(OmEvent.OM_PLAYER_BUFFER_START, args);
                break;
            case VIDEO_BUFFERING_COMPLETED:
                session.trackEvent(OmEvent.OM_PLAYER_BUFFER_END, args);
                break;
            case VIDEO_MUTED:
                session.trackEvent(OmEvent.OM_PLAYER_MUTE);
                break;
            case VIDEO_UNMUTED:
                session.trackEvent(OmEvent.OM_PLAYER_UNMUTE);
                break;
            case VIDEO_VOLUME_CHANGED:
                session.trackEvent(OmEvent.OM_PLAYER_VOLUME_CHANGED, args);
                break;
            case STREAMINFO_CONTENT_STARTED:
            case STREAMINFO_SLATE_STARTED:
            case VIDEO_ENDED:
                // Either the ad is completed or, if it was playing without reaching 75 percent, it
                // is reported as skipped. The flag is then cleared in both cases.
                boolean completed = sendAdCompleteIfReady();
                if (adStarted && !completed) {
                    session.trackEvent(OmEvent.OM_AD_SKIP, args);
                }
                adStarted = false;
                break;
            case VIDEOVIEW_TABBED:
                // Taps count as ad interaction only while an ad is marked as playing.
                if (adStarted) {
                    Bundle originalArgs = new Bundle();
                    originalArgs.putString("reason", "clickthrough");
                    session.trackEvent(OmEvent.OM_AD_USER_INTERACTION, originalArgs);
                }
                break;

            /* OM View Updated productEvents */
            case VIDEOVIEW_SIZE_CHANGED:
            case VIDEOVIEW_SWIPED:
            case VIDEOVIEW_FULLSCREEN_ON_REQUESTED:
            case VIDEOVIEW_FULLSCREEN_OFF_REQUESTED:
                session.trackEvent(OmEvent.OM_PLAYER_VIEW_UPDATED, args);
                break;
            default:
                break;
        }

        return super.onVideoEvent(videoEvent, args);
    }

    @Override
    public void release() {
        super.release();
        // The base release runs before the tracker is stopped.
        session.stop();
    }

    /**
     * Returns true only when it sends OM_AD_COMPLETE. Clearing both flags makes a second call send
     * nothing, so an ad complete followed by a content start produces a single completion and no
     * skip.
     */
    private boolean sendAdCompleteIfReady() {
        if (closed) return false;

        if(adStarted && quartileReached) {
            session.trackEvent(OmEvent.OM_AD_COMPLETE);
            adStarted = false;
            quartileReached = false;
            return true;
        }
        return false;
    }
}
