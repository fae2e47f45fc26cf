package com.jalvilix.androidsdk.tracking.session;

import com.jalvilix.androidsdk.core.context.MetadataKeys;
import com.jalvilix.androidsdk.core.context.NetworkDefaults;
import com.jalvilix.androidsdk.cva.util.CvaLogger;

import java.util.HashMap;

/**
 * Singleton Class to compile the tracking configurations into one.
 *
 * <p>This class has been implemented as a Singleton because:</p>
 
 *  <ul>
 *     <li>
 *         <b>Global configuration management:</b><br>
 *         Ensures that the entire application uses consistent configuration settings.
 *         Any updates to the configuration apply globally.
 *     </li>
 *     <li>
 *         <b>Metadata mapping:</b><br>
 *       This class maps external metadata fields (e.g., content_type, ad_id) to internal keys (e.g., a:type, ad:id).
 *     </li>
 *     <li>
 *         <b>Centralization:</b><br>
 *       In addition to storing the DataPackager input fields, it also configures the Tracker, organized in a single implementation.
 *     </li>
 *</ul>
 *
 * <hr>
 *
 * {@link TrackerConfig} is also used by:
 * <ul>
 *   <li>{@link DataPackager} — Uses the mapping information to construct network payloads.</li>
 *   <li>{@link EventDispatcher} — Uses the network host to send payloads.</li>
 * </ul>
 * 
 * <b> The core responsibilities of the TrackerConfig class can be summarized as follows:</b> 
 * <ul>
 * <li><b>Configuration management:</b> Manages global settings and configurations such as network host, privacy settings, and metadata mapping.</li>
 * <li><b>Metadata mapping:</b> Maps customer-specific metadata (e.g., title, description) to internal keys.</li>
 * <li><b>Default values:</b> Provides defaults for settings like playing event dispatch interval and privacy configurations.</li>
 * <li><b>Logging capabilities:</b> Logs the current configuration for debugging and monitoring.</li>
 * </ul>
 */


public class TrackerConfig {

    private static final String logTag = "CVAConfig";
    private static TrackerConfig instance;

    /**
     * Lazy creation without synchronization, so two threads calling this first at the same moment
     * could each build an instance; the fields are public and mutable, so changes made on one
     * instance are not seen through the other.
     */
    public static TrackerConfig getInstance() {
        if (instance == null) {
            instance = new TrackerConfig();
        }
        return instance;
    }

    // Data packager
    public HashMap<String, String> metadataAdFields;
    /**
     * Keys are the external names callers pass in and values are the MetadataKeys wire keys;
     * DataPackager copies only keys listed here, so any field missing from a map is dropped from
     * payloads.
     */
    public HashMap<String, String> metadataContentGeneralFields;
    public HashMap<String, String> metadataLinearFields;
    public HashMap<String, String> metadataPlayingEventFields;
    public HashMap<String, String> metadataCustomerContentFields; // Customer video payload data
    public HashMap<String, String> metadataCustomerLinearFields;  // Customer linear payload data

    // Networking
    public String networkHost;
    /**
     * Only logged here, and left null because initNetworkDefaults never sets it.
     */
    public String networkUseragent;
    public Boolean networkDebugMode;

    // Playback
    public double playingEventDispatchInterval;

    // Privacy
    public Boolean privacyLocationCollection;

    /**
     * Initializes default configurations for the SDK.
     *
     * This constructor is called automatically when the singleton instance is first accessed.
     * It initializes the internal state by setting up metadata maps, network defaults, and playback configurations.
     */
    private TrackerConfig() {
        // The three init steps write disjoint fields, so their order does not matter; all must run
        // before getInstance returns because callers read the maps and flags without null checks.
        this.initMetadataMaps();
        this.initNetworkDefaults();
        this.initPlaybackDefaults();
    }

    public void logConfig() {
        CvaLogger.info(logTag,"networkIsOnDebugMode: " + networkDebugMode);
        CvaLogger.info(logTag,"metadataAdFields: " + metadataAdFields);
        CvaLogger.info(logTag,"metadataContentGeneralFields: " + metadataContentGeneralFields);
        CvaLogger.info(logTag,"metadataLinearFields: " + metadataLinearFields);
        CvaLogger.info(logTag,"metadataPlayingEventFields: " + metadataPlayingEventFields);
        CvaLogger.info(logTag,"metadataCustomerContentFields: " + metadataCustomerContentFields);
        CvaLogger.info(logTag,"metadataCustomerLinearFields: " + metadataCustomerLinearFields);
        CvaLogger.info(logTag,"networkHost: " + networkHost);
        CvaLogger.info(logTag,"networkUseragent: " + networkUseragent);
        CvaLogger.info(logTag,"playingEventDispatchInterval: " + playingEventDispatchInterval);
        CvaLogger.info(logTag,"privacyLocationCollection: " + privacyLocationCollection);
    }

    /**
     * The value is an ordinal of CvaLogger.LogLevel; anything outside verbose..off is silently
     * ignored, leaving the current level unchanged.
     */
    public void setLogLevel(int minimumLevel) {
        if((minimumLevel < CvaLogger.LogLevel.verbose.ordinal()) || (minimumLevel > CvaLogger.LogLevel.off.ordinal())) {
            return;
        }

        CvaLogger.minLevel = CvaLogger.LogLevel.values()[minimumLevel];
    }

    private void initMetadataMaps(){
        // Initializes maps for general content, linear content, ad content, custom customer metadata and playing events.
        metadataContentGeneralFields = new HashMap<>();
        // Content type maps to a:type, the same key named adTypeKey in MetadataKeys.
        metadataContentGeneralFields.put("content_type", MetadataKeys.adTypeKey);
        metadataContentGeneralFields.put("device_type", MetadataKeys.deviceTypeKey);
        metadataContentGeneralFields.put("device_operation_system", MetadataKeys.deviceOsKey);
        metadataContentGeneralFields.put("media_id", MetadataKeys.mediaIdKey);
        metadataContentGeneralFields.put("player_type", MetadataKeys.playerTypeKey);
        metadataContentGeneralFields.put("player_version", MetadataKeys.playerVersionKey);
        metadataContentGeneralFields.put("stream_type", MetadataKeys.streamTypeKey);
        metadataContentGeneralFields.put("user_id", MetadataKeys.userIdKey);

        metadataLinearFields = new HashMap<>();
        metadataLinearFields.put("channel_id", MetadataKeys.channelIdKey);
        metadataLinearFields.put("event_id", MetadataKeys.linearEventIdKey);
        metadataLinearFields.put("event_type", MetadataKeys.linearEventTypeKey);

        metadataAdFields = new HashMap<>();
        metadataAdFields.put("ad_id", MetadataKeys.adIdKey);
        metadataAdFields.put("ad_name", MetadataKeys.adNameKey);
        metadataAdFields.put("pod_name", MetadataKeys.adPodNameKey);
        metadataAdFields.put("pod_position", MetadataKeys.adPodPosKey);

        // Identity mapping: the keys stay the same and the map serves only as an allow-list of
        // accepted customer fields.
        metadataCustomerContentFields = new HashMap<>();
        metadataCustomerContentFields.put(MetadataKeys.titleKey, MetadataKeys.titleKey);
        metadataCustomerContentFields.put(MetadataKeys.descriptionKey, MetadataKeys.descriptionKey);
        metadataCustomerContentFields.put(MetadataKeys.programNameKey, MetadataKeys.programNameKey);
        metadataCustomerContentFields.put(MetadataKeys.seasonNumberKey, MetadataKeys.seasonNumberKey);
        metadataCustomerContentFields.put(MetadataKeys.episodeNumberKey, MetadataKeys.episodeNumberKey);
        metadataCustomerContentFields.put(MetadataKeys.thumbnailUrlKey, MetadataKeys.thumbnailUrlKey);
        metadataCustomerContentFields.put(MetadataKeys.videoSrcKey, MetadataKeys.videoSrcKey);
        metadataCustomerContentFields.put(MetadataKeys.videoTypeKey, MetadataKeys.videoTypeKey);
        metadataCustomerContentFields.put(MetadataKeys.publishedTimeKey, MetadataKeys.publishedTimeKey);
        metadataCustomerContentFields.put(MetadataKeys.durationKey, MetadataKeys.durationKey);
        metadataCustomerContentFields.put(MetadataKeys.customDataKey, MetadataKeys.customDataKey);

        metadataCustomerLinearFields = new HashMap<>();
        metadataCustomerLinearFields.put(MetadataKeys.titleKey, MetadataKeys.titleKey);
        metadataCustomerLinearFields.put(MetadataKeys.descriptionKey, MetadataKeys.descriptionKey);
        metadataCustomerLinearFields.put(MetadataKeys.programNameKey, MetadataKeys.programNameKey);
        metadataCustomerLinearFields.put(MetadataKeys.seasonNumberKey, MetadataKeys.seasonNumberKey);
        metadataCustomerLinearFields.put(MetadataKeys.episodeNumberKey, MetadataKeys.episodeNumberKey);
        metadataCustomerLinearFields.put(MetadataKeys.thumbnailUrlKey, MetadataKeys.thumbnailUrlKey);
        // Unlike the content map, the linear map accepts start and end time but not videoSrc or
        // videoType.
        metadataCustomerLinearFields.put(MetadataKeys.startTimeKey, MetadataKeys.startTimeKey);
        metadataCustomerLinearFields.put(MetadataKeys.endTimeKey, MetadataKeys.endTimeKey);
        metadataCustomerLinearFields.put(MetadataKeys.publishedTimeKey, MetadataKeys.publishedTimeKey);
        metadataCustomerLinearFields.put(MetadataKeys.durationKey, MetadataKeys.durationKey);
        metadataCustomerLinearFields.put(MetadataKeys.customDataKey, MetadataKeys.customDataKey);

        metadataPlayingEventFields = new HashMap<>();
        // The bitrate key lands on q:bitrate; there is no entry for q:p_bitrate or q:start_time,
        // so those never pass through this map.
        metadataPlayingEventFields.put("sec", MetadataKeys.windowSecKey);
        metadataPlayingEventFields.put("hot_spots", MetadataKeys.windowHotSpotsKey);
        metadataPlayingEventFields.put("bitrate", MetadataKeys.bitrateKey);

        }

    /**
     * networkHost stays null, so EventDispatcher queues events and skips customer payloads until a
     * host is assigned.
     */
    private void initNetworkDefaults(){
        // Set default network configurations.
        networkDebugMode = false;

    }

    private void initPlaybackDefaults(){
        // Set default playback configurations.
        playingEventDispatchInterval = NetworkDefaults.dispatchInterval;

        // Set default privacy configurations.
        privacyLocationCollection = false;

    }

}
