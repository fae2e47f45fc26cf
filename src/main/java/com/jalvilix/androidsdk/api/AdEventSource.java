/*
 * Collects SDK-wide constants: name strings, version and commit, health endpoints and platform
 * tag. It also holds the internal event catalogue, the listener contract that receives those
 * events, and a device classifier. Nothing here is mutable: callers read the constants and enums
 * directly, and call getDeviceType with a Context to pick the Fire TV or mobile value.
 */
package com.jalvilix.androidsdk.api;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class AdEventSource {

    public static final String SDK_NAME = "ANVSDK Android";
    public static final String SDK_DISPLAY_NAME = "Jalvilix Android SDK";

    public static final String HEALTH_PIXEL_URL = "https://player-health.media.example/pixel.png";

    public static final String HEALTH_JSON_URL = "https://player-health.media.example/healthanalytics-mobile.json";

    public static final String PLATFORM = "android";

    /**
     * Inserting a constant in the middle shifts the ordinal() of every later constant, so add new
     * events at the end if ordinals are stored or compared.
     */
    public enum InternalEvent {
        EVENT_MEDIA_PLAYER_TS,
        EVENT_INCOMING_CC_TEXT,
        EVENT_NEW_BROADCAST_AD,
        EVENT_NEW_METADATA,
        EVENT_NEW_METADATA_608,
        EVENT_NEW_METADATA_TTML,
        EVENT_NEW_TIMED_METADATA,
        EVENT_PING_REQUEST,
        EVENT_AD_POD_END,
        EVENT_SMART_XML,
        EVENT_STREAM_BEACON,
        EVENT_UPDATE_BID,
        EVENT_SEEK_STARTED,
        REQUEST_CC_CLEAR_FROM_TEXTBOX,
        REQUEST_CC_PRINT_TO_TEXTBOX,

        SHOW_BLACK_SCREEN,

        EVENT_SLATE_START,
        EVENT_SLATE_END,

        EVENT_USER_DATA,
        EVENT_CHROMECAST_USER_DATA,

        EVENT_AD_FREE_POD,

        EVENT_NEW_EVENT,

        EVENT_INCOMING_VAST_AD,
        EVENT_VAST_CLICKED,

        EVENT_VAST_ICON_DISPLAYED,
        EVENT_VAST_ICON_CLICKED,

        REQUEST_GO_LIVE,
        REQUEST_RESTART_VIDEO_SESSION,
        REQUEST_VIDEO_FAILOVER,
        REQUEST_SEEK,
        SET_BITRATE,

        SHOW_CLICKTHROUGH_DIALOG,
        EVENT_DIALOG_DISMISSED,
        UPDATE_PLAY_PAUSE_ICON,
        REQUEST_TOGGLE_PP,

        EVENT_AD_25_PERCENT,
        EVENT_AD_50_PERCENT,
        EVENT_AD_75_PERCENT,
        EVENT_AD_COMPLETE,

        HANDLE_ADOBE_COMMAND,
        HANDLE_CONFIG_COMMAND,

        EVENT_STREAM_CHANGED,
        EVENT_JALVILIX_STREAM_METADATA_CHANGED,

        LOAD_REQUESTED,
        EVENT_STREAM_TIME,


        EVENT_CC_LOADED,
        EVENT_CC_AVAILABLE,
        CHROMECAST_CAPTION_STATUS,
        CHROMECAST_METADATA_LOADED,
        CHROMECAST_PLAYING_START,
        CHROMECAST_VIDEO_STARTED,
        CHROMECAST_USER_PAUSE,
        CHROMECAST_USER_RESUME,
        CHROMECAST_VIDEO_COMPLETED,

        CHROMECAST_AD_BREAKS,
        CHROMECAST_AD_BREAK_STARTED,
        CHROMECAST_AD_STARTED,
        CHROMECAST_AD_COMPLETED,
        CHROMECAST_AD_BREAK_COMPLETED,
        CHROMECAST_SEEK_STARTED,
        CHROMECAST_SEEK_ENDED,
        CHROMECAST_RECEIVER_ERROR,
        EVENT_CC_CHANGE_BY_USER,
    }

    /**
     * Receivers get the event kind plus a Bundle of extras; LifecycleHelper's implementation
     * forwards both to each plugin and returns false for every event.
     */
    public interface EventListener {
        boolean onInternalEvent(InternalEvent type, Bundle extra);
    }

    // Device type enum
    public enum DeviceType{
        FIRE_TV("fire_tv"),
        MOBILE("mobile");

        /**
         * Lowercase string returned by getValue, for example FIRE_TV yields fire_tv.
         */
        private String v;

        DeviceType(String v){
            this.v = v;
        }

        public String getValue() {
            return v;
        }
    }

    /**
     * As compile-time constants these are inlined into callers, so a changed value only reaches
     * classes that are recompiled.
     */
    public static final String VERSION = "6.6.8";
    public static final String COMMIT_HASH = "5ca7d2e93c70b5c1ba117a1b34951902e2d9ba50";

    public static DeviceType getDeviceType(Context context) {
        // String.matches needs the whole model to equal AFTN, so a model such as AFTN2 falls
        // through to the feature check; because || short-circuits, that check and the Context it
        // dereferences are used only when the model does not match.
        if (Build.MODEL.matches("AFTN") ||
                context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            return DeviceType.FIRE_TV;
        }
        return DeviceType.MOBILE;
    }
}
