/*
 * Holds the shared callback interfaces and enums that name the events, video sources and failure
 * kinds passed between the SDK and the host app. JalvilixSDK routes queued VideoEvent values to
 * the controller's video-event path, and DataEvent values to its data-event path together with a
 * message.
 */
package com.jalvilix.androidsdk.integration;

import android.os.Bundle;

public class JalvilixGlobals {

    /**
     * Receives data events with a free-form message string beside the optional Bundle of extras.
     */
    public interface  JalvilixDataEventListener {
        boolean onDataEvent(DataEvent event, String message, Bundle extra);
    }

    public interface  JalvilixVideoEventListener {
        boolean onVideoEvent(VideoEvent event, Bundle extra);
    }

    public enum VideoType {
        VIDEO_TYPE_MCP,
        VIDEO_TYPE_MCP_OFFLINE,
        VIDEO_TYPE_MCP_DIRECT,
        VIDEO_TYPE_URL
    }

    /**
     * Published through JalvilixSDK.publishDataEvent together with a message and a Bundle.
     */
    public enum DataEvent {
        SDK_READY,
        NEW_PROGRAM_WILL_START,
        NEW_PROGRAM_METADATA,
        NEW_BEACON_INFO,
        VIDEO_LOAD_STARTED,
        AD_LOADED,
        VIDEO_LOAD_SUCCESS,
        VIDEO_LOAD_FAILURE,
        AD_FAILURE,
        VIDEO_FAILOVER_SUCCESS,
        VIDEO_FAILOVER_FAILURE,
        AUTHZ_ERROR,
        MCP_FEED_READY,
        NEW_STREAM_TIME_INFO,
        OFFLINE_VIDEO_DOWNLOAD_REMOVED,
        OFFLINE_VIDEO_DOWNLOAD_FAILED,
        OFFLINE_VIDEO_DOWNLOAD_EVENT,
    }

    /**
     * Each failure kind carries a fixed negative code, read through getValue; the five restriction
     * kinds occupy -201 to -205, and GENERIC is -1.
     */
    public enum VideoLoadFailureType {
        JALVILIX_HOMEZIP_RESTRICTION (-201),
        JALVILIX_GEOZIP_RESTRICTION (-202),
        JALVILIX_MVPD_RESTRICTION (-203),
        JALVILIX_CHANNEL_RESTRICTION (-204),
        JALVILIX_DEVICE_RESTRICTION (-205),
        BACKEND_ERROR (-401),
        DEVELOPER (-301),
        NETWORK_FAILURE(-999),
        GENERIC(-1);

        /**
         * Set once per constant by the constructor and not changed afterwards.
         */
        private int value;

        VideoLoadFailureType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AuthZError {
        AUTHZ_BACKEND_FAILURE,
        AUTHZ_TVE_HOME_ZIP,
        AUTHZ_TVE_GEO_ZIP,
        AUTHZ_DEVICE_RESTRICTION,
    }

    /**
     * Grouped by origin: player state, STREAMINFO stream markers, IMA ad callbacks, Chromecast
     * session changes and VIDEOVIEW interactions with the view.
     */
    public enum VideoEvent {
        VIDEO_PREPARED,
        VIDEO_PLAYHEAD,
        VIDEO_STARTED,
        VIDEO_PAUSED,
        VIDEO_RESUMED,
        VIDEO_ENDED,
        VIDEO_BUFFERING_COMPLETED,
        VIDEO_BUFFERING_STARTED,
        VIDEO_PLAYBACK_ERROR,
        VIDEO_PLAYLIST_COMPLETED,
        VIDEO_BITRATE_CHANGED,
        VIDEO_MUTED,
        VIDEO_UNMUTED,
        VIDEO_VOLUME_CHANGED,
        VIDEO_CC_AVAILABLE,

        STREAMINFO_CONTENT_STARTED,
        STREAMINFO_ADPOD_LIST,
        STREAMINFO_ADPOD_STARTED,
        STREAMINFO_AD_STARTED,
        STREAMINFO_AD_SKIPPED,

        //Ad callbacks originating from ima
        IMA_AD_BREAK_READY,
        IMA_AD_TAPPED,
        IMA_AD_SKIPPED,
        IMA_AD_PROGRESS,
        IMA_AD_BUFFERING,
        IMA_AD_BREAK_STARTED,
        IMA_AD_BREAK_ENDED,
        IMA_AD_PERIOD_STARTED,
        IMA_AD_PERIOD_ENDED,

        STREAMINFO_SLATE_STARTED,

        CHROMECAST_CONNECTED,
        CHROMECAST_CUSTOM_DATA_RECEIVED,
        CHROMECAST_DEVICE_SESSION_ESTABLISHED,
        CHROMECAST_DISCONNECTED,
        CHROMECAST_ERROR,
        VIDEOVIEW_TABBED,
        VIDEOVIEW_WHY_THIS_AD_CLICKED,
        VIDEOVIEW_AD_ICON_DISAPLAYED,
        VIDEOVIEW_SIZE_CHANGED,
        VIDEOVIEW_SWIPED,
        VIDEOVIEW_FULLSCREEN_ON_REQUESTED,
        VIDEOVIEW_FULLSCREEN_OFF_REQUESTED,
        REQUEST_SESSION_RESTART,
        VIDEO_WVTT_CC_AVAILABLE
    }

}
