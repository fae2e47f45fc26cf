package com.jalvilix.androidsdk.core.context;

/**
 * Constants for metadata and event keys used throughout the SDK.
 * <p>
 * Covering event names and metadata fields.
 *
 */
public class MetadataKeys {
    /** Content metadata program name */
    public static final String programNameKey = "programName";
    /** Content metadata season number */
    public static final String seasonNumberKey = "seasonNumber";
    /** Content metadata episode number */
    public static final String episodeNumberKey = "episodeNumber";
    /** Content metadata thumbnail URL */
    public static final String thumbnailUrlKey = "thumbnailUrl";
    /** Linear metadata start time */
    public static final String startTimeKey = "startTime";
    /** Linear metadata end time */
    public static final String endTimeKey = "endTime";
    /** Content metadata published time */
    public static final String publishedTimeKey = "publishedTime";
    /** Content metadata duration */
    public static final String durationKey = "duration";
    /** Content metadata video source URL */
    public static final String videoSrcKey = "videoSrc";
    /** Content metadata video type */
    public static final String videoTypeKey = "videoType";
    /** Client-provided custom data */
    public static final String customDataKey = "customData";
    /** Analytics Tracking event name constants: Player initialized. */
    public static final String playerLoadedEvent = "player_loaded";
    /** Analytics Tracking event name constants: Video playback started. */
    public static final String videoStartEvent = "video_start";
    /** Analytics Tracking event name constants: Content playback started. */
    public static final String contentStartEvent = "content_start";
    /** Analytics Tracking event name constants: Content start metadata upload. */
    public static final String putContentStartMetadataEvent = "put_content_start_metadata";
    /** Analytics Tracking event name constants: Video start failed. */
    public static final String videoStartFailEvent = "video_start_fail";
    /** Analytics Tracking event name constants: Playback failure. */
    public static final String playFailEvent = "play_fail";
    /** Analytics Tracking event name constants: Adaptive bitrate change. */
    public static final String bitrateChangedEvent = "bitrate_changed";
    /** Analytics Tracking event name constants: Playback buffering interruption. */
    public static final String rebufferEvent = "rebuffer";
    /** Analytics Tracking event name constants: Video paused. */
    public static final String videoPauseEvent = "video_pause";
    /** Analytics Tracking event name constants: Video playback has completed to the end. */
    public static final String videoCompleteEvent = "video_complete";
    /** Analytics Tracking event name constants: Ad playback started. */
    public static final String adStartEvent = "ad_start";
    /** Analytics Tracking event name constants: First quartile of the ad reached. */
    public static final String adFirstQuarterEvent = "ad_first_quarter";
    /** Analytics Tracking event name constants: Second quartile of the ad reached. */
    public static final String adSecondQuarterEvent = "ad_second_quarter";
    /** Analytics Tracking event name constants: Third quartile of the ad reached. */
    public static final String adThirdQuarterEvent = "ad_third_quarter";
    /** Analytics Tracking event name constants: Ad skipped by the user. */
    public static final String adSkipEvent = "ad_skip";
    /**
     * Tracker resource identifier.
     */
    public static final String trackerIdKey = "t:id";
    /** Analytics Tracking event name constants: Ad playback completed. */
    public static final String adCompleteEvent = "ad_complete";
    /** Analytics Tracking event name constants: User pauses video playback. */
    public static final String interactionVideoPauseEvent = "interaction_video_pause";
    /** Analytics Tracking event name constants: User stops/exits video playback. */
    public static final String interactionVideoStopEvent = "interaction_video_stop";
    /** Analytics Tracking event name constants: User resumes/plays video. */
    public static final String interactionVideoPlayEvent = "interaction_video_play";
    /** Analytics Tracking event name constants: User seeks within video. */
    public static final String interactionVideoSeekEvent = "interaction_video_seek";
    /** Analytics Tracking event name constants: Linear program transition. */
    public static final String programChangedEvent = "program_changed";
    /** Analytics Tracking event name constants: Program changed metadata upload. */
    public static final String putProgramChangedMetadataEvent = "put_program_changed_metadata";
    /** Analytics Tracking event name constants: Playback playing. */
    public static final String playingEvent = "playing";
    /** Analytics Tracking event name constants: User exits the app before video starts. */
    public static final String exitsBeforeVideoStartEvent = "exits_before_video_start";
    /** Stream ID. */
    public static final String streamIdKey = "s:id";
    /**
     * Event field holding the event name.
     */
    public static final String eventIdKey = "e:id";
    /** User location, formatted as {lat};{lon} */
    public static final String urlLocationKey = "u:loc";
    /** Content type */
    public static final String adTypeKey = "a:type";
    /** Device type */
    public static final String deviceTypeKey = "d:type";
    /** Device OS version */
    public static final String deviceOsKey = "d:os";
    /** Customer's unique media asset ID */
    public static final String mediaIdKey = "a:id";
    /** Player platform, such as android */
    public static final String playerTypeKey = "p:type";
    /** Player version */
    public static final String playerVersionKey = "p:ver";
    /** The stream type of the content. */
    public static final String streamTypeKey = "a:stream_type";
    /** User ID */
    public static final String userIdKey = "u:id";
    /** Linear metadata channel ID */
    public static final String channelIdKey = "l:channel_id";
    /** Linear metadata event ID */
    public static final String linearEventIdKey = "l:event_id";
    /** Linear metadata event type */
    public static final String linearEventTypeKey = "l:event_type";
    /** Ad metadata unique ad ID */
    public static final String adIdKey = "ad:id";
    /** Ad metadata ad name */
    public static final String adNameKey = "ad:ad_name";
    /** Ad metadata pod name */
    public static final String adPodNameKey = "ad:pod_name";
    /** Ad metadata pod position */
    public static final String adPodPosKey = "ad:pod_pos";
    /**
     * Playing event seconds field.
     */
    public static final String windowSecKey = "w:sec";
    /** Playing event hot spots field */
    public static final String windowHotSpotsKey = "w:hs";
    /** New bitrate for a bitrate change event */
    public static final String bitrateKey = "q:bitrate";
    /** Quality field p_bitrate */
    public static final String playerBitrateKey = "q:p_bitrate";
    /** Quality field start time */
    public static final String bitrateStartTimeKey = "q:start_time";
    /**
     * Customer metadata title and description keys.
     */
    public static final String titleKey = "title";
    /**
     * Shares the same string for the customer-facing key and the JSON field name, so the customer
     * maps remap these keys onto themselves.
     */
    public static final String descriptionKey = "description";
}
