/*
 * Holds the string message types exchanged over SIMID, grouped by prefix: Player, Media and
 * Creative. It also holds the resolve and reject reply types and the createSession type.
 * SIMIDCreativeMessage.getArgs compares incoming types against these values, so any change must
 * match the exact strings the other side sends.
 */
package com.jalvilix.androidsdk.util.simid;

/** SIMID Properties used by PLayer and Creative */
public class SIMIDConst {
    /**
     * Types with the SIMID:Player: prefix cover the player's side of the session: init, start, app
     * foreground and background, resize, logging, errors and ad skip or stop.
     */
    public static final String SIMID_PLAYER_INIT = "SIMID:Player:init";
    public static final String SIMID_PLAYER_START_CREATIVE = "SIMID:Player:startCreative";
    public static final String SIMID_PLAYER_APP_FOREGROUNDED = "SIMID:Player:appForegrounded";
    public static final String SIMID_PLAYER_APP_BACKGROUNDED = "SIMID:Player:appBackgrounded";
    public static final String SIMID_PLAYER_RESIZE = "SIMID:Player:resize";
    public static final String SIMID_PLAYER_COLLAPSE_NONLINEAR = "SIMID:Player:collapseNonlinear";
    public static final String SIMID_PLAYER_LOG = "SIMID:Player:log";
    public static final String SIMID_PLAYER_FATAL_ERROR = "SIMID:Player:fatalError";
    public static final String SIMID_PLAYER_AD_SKIPPED = "SIMID:Player:adSkipped";
    public static final String SIMID_PLAYER_AD_STOPPED = "SIMID:Player:adStopped";

    /**
     * The SIMID:Media: suffixes match HTML media element event names such as timeupdate and
     * volumechange, and they keep that exact lowercase spelling.
     */
    public static final String SIMID_MEDIA_PLAY = "SIMID:Media:play";
    public static final String SIMID_MEDIA_PAUSE = "SIMID:Media:pause";
    public static final String SIMID_MEDIA_PLAYING = "SIMID:Media:playing";
    public static final String SIMID_MEDIA_TIME_UPDATE = "SIMID:Media:timeupdate";
    public static final String SIMID_MEDIA_DURATION_CHANGE = "SIMID:Media:durationchange";
    public static final String SIMID_MEDIA_STALLED = "SIMID:Media:stalled";
    public static final String SIMID_MEDIA_ENDED = "SIMID:Media:ended";
    public static final String SIMID_MEDIA_SEEKING = "SIMID:Media:seeking";
    public static final String SIMID_MEDIA_SEEKED = "SIMID:Media:seeked";
    public static final String SIMID_MEDIA_ERROR = "SIMID:Media:error";
    public static final String SIMID_MEDIA_VOLUME_CHANGE = "SIMID:Media:volumechange";

    /**
     * Types with the SIMID:Creative: prefix cover requests and reports from the creative. Only
     * some of them have typed arguments in SIMIDCreativeMessage.getArgs; the rest yield empty base
     * arguments.
     */
    public static final String SIMID_CREATIVE_LOG = "SIMID:Creative:log";
    public static final String SIMID_CREATIVE_FATAL_ERROR = "SIMID:Creative:fatalError";
    public static final String SIMID_CREATIVE_CLICK_THRU = "SIMID:Creative:clickThru";
    public static final String SIMID_CREATIVE_REQUEST_FULLSCREEN = "SIMID:Creative:requestFullscreen";
    public static final String SIMID_CREATIVE_REQUEST_EXIT_FULLSCREEN = "SIMID:Creative:requestExitFullscreen";
    public static final String SIMID_CREATIVE_REQUEST_NAVIGATION = "SIMID:Creative:requestNavigation";
    public static final String SIMID_CREATIVE_REQUEST_CHANGE_AD_DURATION = "SIMID:Creative:requestChangeAdDuration";
    public static final String SIMID_CREATIVE_REQUEST_SKIP = "SIMID:Creative:requestSkip";
    public static final String SIMID_CREATIVE_EXPAND_NON_LINEAR = "SIMID:Creative:expandNonlinear";
    public static final String SIMID_CREATIVE_COLLAPSE_NON_LINEAR = "SIMID:Creative:collapseNonlinear";
    public static final String SIMID_CREATIVE_REQUEST_PLAY = "SIMID:Creative:requestPlay";
    public static final String SIMID_CREATIVE_REQUEST_PAUSE = "SIMID:Creative:requestPause";
    public static final String SIMID_CREATIVE_REQUEST_STOP = "SIMID:Creative:requestStop";
    public static final String SIMID_CREATIVE_REQUEST_RESIZE = "SIMID:Creative:requestResize";
    public static final String SIMID_CREATIVE_REQUEST_CHANGE_VOLUME = "SIMID:Creative:requestChangeVolume";
    public static final String SIMID_CREATIVE_GET_MEDIA_STATE = "SIMID:Creative:getMediaState";
    public static final String SIMID_CREATIVE_REPORT_TRACKING = "SIMID:Creative:reportTracking";
    /**
     * Reply types, without the SIMID prefix, answer an earlier message. getArgs maps resolve to
     * resolve arguments and reject to reject arguments.
     */
    public static final String RESOLVE = "resolve";
    public static final String REJECT = "reject";

    /**
     * The session-creation message type; like resolve and reject, it carries no SIMID prefix.
     */
    public static final String CREATE_SESSION = "createSession";



}
