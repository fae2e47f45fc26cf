/*
 * Records a video player's playback lifecycle for one analytics session and sends each step as a
 * named event. The constructor validates the tracker id and fills in a default base URL and
 * session id. It builds device fields in a DataPackager and, unless the shared TrackerConfig is in
 * network debug mode, reads a remote config that may change the ping host, replace the tracker id
 * or disable sending. Each public event method asks the DataPackager for a payload and hands it to
 * the EventDispatcher under an event name. Timing and bitrate state kept on the session feed later
 * events, and reset() clears it for a new play while keeping the same session id and dispatcher.
 */
package com.jalvilix.androidsdk.tracking.session;

import com.jalvilix.androidsdk.cva.util.CvaLogger;
import com.jalvilix.androidsdk.cva.util.HttpHelper;
import com.jalvilix.androidsdk.cva.util.ProgressTracker;
import com.jalvilix.androidsdk.cva.util.UuidGenerator;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CVASession {
    private static final String TAG = "CVASession";

    /**
     * Starts as the caller's id and may be replaced by the config server's id; stays null when the
     * constructor rejects an empty id.
     */
    private String trackerId;
    /**
     * Trimmed of one trailing slash before the config path is appended.
     */
    private String baseUrl;
    private String sessionId;
    /**
     * Accumulates device, content, ad, linear and custom fields across calls; null only when the
     * constructor returned early.
     */
    private DataPackager metadata;
    /**
     * Set to null when the config server reports the tracker disabled, which turns each event
     * method that checks it into a no-op.
     */
    private EventDispatcher tracker;
    /**
     * Wall-clock milliseconds from markStartTime, or -1 when no start is pending; videoStart and
     * exitBeforeVideoStart read it.
     */
    private long startTime;
    private String lastResponse;

    /**
     * Epoch seconds of the last sent playing event, or -1 before the first one; the unit differs
     * from startTime, which is in milliseconds.
     */
    private long lastPlayingTime;
    /**
     * Last non-empty bitrate from setBitrate, sent with each playing event and as the previous
     * value in bitrate_changed.
     */
    private String bitrate;
    /**
     * Collects playhead progress from updatePlaying, which reportPlaying encodes into the
     * hot_spots field of playing events.
     */
    private ProgressTracker hotSpotTracker;

    public CVASession(String trackerId, String baseUrl, String sessionId) {

        // An empty id returns here with metadata and tracker left null, so the event methods that
        // test them send nothing.
        if (trackerId == null || trackerId.length() == 0) {
            CvaLogger.error(TAG, "trackerId is empty.");
            return;
        }
        this.trackerId = trackerId;

        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = "https://config.analytics.jalvilix.net";
        }
        this.baseUrl = baseUrl;

        if (sessionId == null || sessionId.length() == 0) {
            sessionId = UuidGenerator.generateUuid();
        }
        this.sessionId = sessionId;

        // Device fields are built with the caller's tracker id; a replacement id from the config
        // server below is only picked up when reset() rebuilds the packager.
        this.metadata = new DataPackager();
        this.metadata.buildDeviceFields(this.trackerId, this.sessionId);

        this.tracker = new EventDispatcher();
        // In debug mode the dispatcher is put offline and the config fetch below is skipped.
        this.tracker.setOfflineMode(TrackerConfig.getInstance().networkDebugMode);

        this.hotSpotTracker = new ProgressTracker();
        this.startTime = -1;
        this.bitrate = null;
        this.lastPlayingTime = -1;

        if (TrackerConfig.getInstance().networkDebugMode) {
            CvaLogger.debug(TAG, "networkIsOnDebugMode = YES");
        } else {
            CvaLogger.debug(TAG, "networkIsOnDebugMode = NO");

            // Fetch configuration from config server.
            String pingUrl = null;
            String configTrackerId = null;
            Boolean configIsEnabled = null;

            // Only one trailing slash is removed: a base ending in one slash loses it, while one
            // ending in two keeps one before "/v1/trackers/" is added.
            if (this.baseUrl.length() > 0) {
                if (this.baseUrl.substring(this.baseUrl.length() - 1).equals("/")) {
                    this.baseUrl = this.baseUrl.substring(0, this.baseUrl.length() - 1);
                }
            }

            // The constructor uses the returned string directly, so it does not finish until the
            // fetch has produced a response or null.
            String configResponse = HttpHelper.fetch(this.baseUrl + "/v1/trackers/" + this.trackerId);
            if (configResponse != null && configResponse.length() > 0) {
                CvaLogger.info(TAG, "Config response: " + configResponse);
                // All three keys are read in one try, so a missing or mistyped key stops the rest:
                // with no "trackerId", pingUrl is kept but configTrackerId and configIsEnabled
                // stay null and are logged as unavailable.
                try {
                    JSONObject response = new JSONObject(configResponse);
                    pingUrl = response.getString("pingUrl");
                    configTrackerId = response.getString("trackerId");
                    configIsEnabled = response.getBoolean("isEnabled");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CvaLogger.warn(TAG, "No config response.");
            }

            if (pingUrl != null && pingUrl.length() > 0) {
                // The value only gets a scheme prefix, so it is expected to start with "//"; the
                // result is written into the shared TrackerConfig and applies beyond this session.
                pingUrl = "https:" + pingUrl;
                TrackerConfig.getInstance().networkHost = pingUrl;
                CvaLogger.verbose(TAG, "networkHost (" + pingUrl + ") is set from config server.");
            } else {
                CvaLogger.warn(TAG, "Can not get pingUrl from config server.");
            }

            if (configTrackerId != null && configTrackerId.length() > 0) {
                this.trackerId = configTrackerId;
                CvaLogger.verbose(TAG, "configTrackerId (" + configTrackerId + ") is set from config server.");
            } else {
                CvaLogger.warn(TAG, "Can not get trackerId from config server.");
            }

            // A missing isEnabled leaves sending on; only an explicit false drops the dispatcher.
            if (configIsEnabled != null) {
                CvaLogger.verbose(TAG, "configIsEnabled (" + configIsEnabled + ") is set from config server.");
                if (!configIsEnabled) {
                    CvaLogger.verbose(TAG, "Cloud Video Analytics SDK is disabled from config server.");
                    // Disabling drops the dispatcher while metadata stays set; event methods
                    // check the dispatcher as well before sending.
                    this.tracker = null;
                }
            } else {
                CvaLogger.warn(TAG, "Can not get isEnabled from config server.");
            }
        }
    }

    /**
     * Returns the config server's id when one was received, otherwise the caller's, or null after
     * an early constructor return.
     */
    public String getTrackerId() {
        return this.trackerId;
    }

    public void playerLoaded() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                true,
                true);

        this.lastResponse = this.tracker.dispatchEvent("player_loaded", queryParams);
    }

    /**
     * Call before videoStart or exitBeforeVideoStart to measure startup delay; calling again
     * restarts the measurement.
     */
    public void markStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Elapsed time is in milliseconds, e.g. markStartTime at 1000 and videoStart at 3500 gives
     * "q:start_time" of "2500". startTime is cleared even when sending is skipped, and a later
     * call without a new markStartTime sends an empty field map.
     */
    public void videoStart() {
        HashMap<String, String> fields = new HashMap<>();
        if (this.startTime != -1) {
            long now = System.currentTimeMillis();
            long startTime = now - this.startTime;
            fields.put("q:start_time", String.valueOf(startTime));
            this.startTime = -1;
        }
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        ArrayList<HashMap<String, String>> events = new ArrayList<>();
        events.add(fields);
        HashMap<String, String> payload = this.metadata.buildPayload(
                events,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("video_start", payload);
    }

    /**
     * Merges "content_type" "main" first and then the caller's map, so a caller-supplied
     * content_type wins; the merges happen before any check, so the fields are kept even when
     * nothing is sent. The customer payload goes out only when the caller's map has media_id and
     * the built JSON has a title, since getString throws on a missing key and leaves title null.
     */
    public void sendContentMetadata(HashMap<String, String> metadata) {
        HashMap<String, String> contentGeneralFields = new HashMap<>();
        contentGeneralFields.put("content_type", "main");
        this.metadata.mergeContentGeneralFields(contentGeneralFields);
        this.metadata.mergeContentGeneralFields(metadata);
        this.metadata.mergeCustomerContentFields(metadata);
        JSONObject jsonPayload = this.metadata.buildCustomerContentJson();
        String mediaId = metadata.get("media_id");
        if (mediaId == null) {
            CvaLogger.info(TAG, "No video id. Escape sending customer content metadata.");
            return;
        }
        String title = null;
        try {
            title = jsonPayload.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (title == null) {
            CvaLogger.info(TAG, "No video title. Escape sending customer content metadata.");
            return;
        }
        if (this.tracker == null) {
            return;
        }
        this.tracker.dispatchCustomerPayload("put_content_start_metadata",
                                        jsonPayload, this.trackerId, mediaId);
    }

    /**
     * Merging content metadata first means the content_start payload built below already carries
     * those fields.
     */
    public void contentStart(HashMap<String, String> metadata) {
        sendContentMetadata(metadata);
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("content_start", queryParams);
    }

    public void videoStartFail() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("video_start_fail", queryParams);
    }

    public void playFail() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("play_fail", queryParams);
    }

    public void rebuffer() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("rebuffer", queryParams);
    }

    public void onPlaceholder() {
        // Intentionally empty.
    }

    /**
     * Passing false as the first argument skips the playing-event interval check, so a final
     * playing event with hot spots goes out before video_complete.
     */
    public void videoComplete() {
        this.reportPlaying(false, true);
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("video_complete", queryParams);
    }

    /**
     * Merges ad fields into the packager without sending anything; adStart calls it before
     * building the ad_start payload.
     */
    public void setAdMetadata(HashMap<String, String> metadata) {
        this.metadata.mergeAdFields(metadata);
    }

    /**
     * The content map holds only content_type "ad" and no media_id, so sendContentMetadata records
     * the ad content type but returns before dispatching a customer payload.
     */
    public void adStart(HashMap<String, String> metadata) {
        setAdMetadata(metadata);
        HashMap<String, String> contentMetadata = new HashMap<>();
        contentMetadata.put("content_type", "ad");
        sendContentMetadata(contentMetadata);
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_start", queryParams);
    }

    /**
     * The ad progress events take no arguments; their payloads are built from the packager's
     * accumulated state, including the ad fields merged by adStart.
     */
    public void adFirstQuarter() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_first_quarter", queryParams);
    }

    public void adSecondQuarter() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_second_quarter", queryParams);
    }

    public void adThirdQuarter() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_third_quarter", queryParams);
    }

    public void adSkip() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_skip", queryParams);
    }

    /**
     * After ad_complete is sent, content_type is set back to "main" so later content events are no
     * longer marked as ads.
     */
    public void adComplete() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                true,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("ad_complete", queryParams);
        HashMap<String, String> contentGeneralFields = new HashMap<>();
        contentGeneralFields.put("content_type", "main");
        this.metadata.mergeContentGeneralFields(contentGeneralFields);
    }

    /**
     * The interaction events carry no extra fields and use the same payload options as
     * content_start.
     */
    public void interactionVideoPause() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("interaction_video_pause", queryParams);
    }

    public void interactionVideoStop() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("interaction_video_stop", queryParams);
    }

    public void interactionVideoPlay() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("interaction_video_play", queryParams);
    }

    public void interactionVideoSeek() {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                false,
                false);

        this.lastResponse = this.tracker.dispatchEvent("interaction_video_seek", queryParams);
    }

    /**
     * Works like sendContentMetadata but for linear programs: fields are merged first, and the
     * customer payload needs event_id in the caller's map and a title in the built JSON.
     */
    public void setLinearMetadata(HashMap<String, String> metadata) {
        this.metadata.mergeLinearFields(metadata);
        this.metadata.mergeCustomerLinearFields(metadata);
        JSONObject jsonPayload = this.metadata.buildCustomerLinearJson();
        String eventId = metadata.get("event_id");
        if (eventId == null) {
            CvaLogger.info(TAG, "No video id. Escape sending customer linear metadata.");
            return;
        }
        String title = null;
        try {
            title = jsonPayload.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (title == null) {
            CvaLogger.info(TAG, "No video title. Escape sending customer linear metadata.");
            return;
        }
        if (this.tracker == null) {
            return;
        }
        this.tracker.dispatchCustomerPayload("put_program_changed_metadata",
                                             jsonPayload, this.trackerId, eventId);
    }

    /**
     * setLinearMetadata runs first so the program_changed payload includes the new linear fields.
     */
    public void programChanged(HashMap<String, String> metadata) {
        setLinearMetadata(metadata);
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        HashMap<String, String> queryParams = this.metadata.buildPayload(
                null,
                true,
                true,
                false,
                true,
                true);

        this.lastResponse = this.tracker.dispatchEvent("program_changed", queryParams);
    }

    public void onPlaceholderMap(HashMap<String, String> metadata) {
        // Intentionally empty.
    }

    /**
     * Progress is recorded on every call even when reportPlaying then skips sending; hot spots are
     * included only once maximumWatched is above zero.
     */
    public void updatePlaying(long playHead, long maximumWatched) {
        this.hotSpotTracker.markProgress(playHead, maximumWatched);
        boolean shouldIncludeHotspots = maximumWatched > 0;
        this.reportPlaying(true, shouldIncludeHotspots);
    }

    /**
     * The first parameter turns on the interval throttle, and the second chooses whether hot spots
     * are encoded or sent as an empty string.
     */
    private void reportPlaying(Boolean resetHotspots, Boolean shouldIncludeHotspots) {
        if (this.metadata == null || this.tracker == null) {
            return;
        }
        long playingSeconds;
        // Seconds, to match lastPlayingTime and playingEventDispatchInterval.
        long now = System.currentTimeMillis() / 1000;

        if (this.lastPlayingTime < 0) {
            playingSeconds = 0;
        } else {
            playingSeconds = now - this.lastPlayingTime;
        }
        // The first event reports 0 seconds and is never throttled. With an interval of 10 and a
        // previous send at 100, a throttled call at 105 returns because 5 < 10, while a call at
        // 112 sends "sec" of "12".
        if (this.lastPlayingTime >= 0 && playingSeconds < TrackerConfig.getInstance().playingEventDispatchInterval && resetHotspots) {
            return;
        }

        // Pending progress is flushed before encoding so the hot_spots value includes this call's
        // markProgress.
        this.hotSpotTracker.flushChanges();

        HashMap<String, String> fields = new HashMap<>();

        fields.put("sec", String.valueOf(playingSeconds));
        fields.put("hot_spots", shouldIncludeHotspots ? this.hotSpotTracker.encodeChanges() : "");
        // Null until setBitrate has received a non-empty value.
        fields.put("bitrate", this.bitrate);

        CvaLogger.verbose(TAG, this.hotSpotTracker.encodeChanges());
        CvaLogger.verbose(TAG, this.hotSpotTracker.toBitString());

        // merge playing event fields
        HashMap<String, String> playingEventFields = this.metadata.mergePlayingEventFields(fields);

        ArrayList<HashMap<String, String>> events = new ArrayList<>();
        events.add(playingEventFields);
        HashMap<String, String> payload = this.metadata.buildPayload(
                events,
                true,
                true,
                false,
                true,
                false);

        this.lastResponse = this.tracker.dispatchEvent("playing", payload);
        // Updated only after a send, so throttled calls keep measuring from the last sent event.
        this.lastPlayingTime = now;
    }

    /**
     * Null or empty values are ignored. The first accepted value is only stored; each later one
     * sends bitrate_changed with the old and new values, even when they are equal, as long as the
     * dispatcher exists.
     */
    public void setBitrate(String bitrate) {
        if (bitrate == null) {
            return;
        }
        if (bitrate.length() == 0) {
            return;
        }

        if (this.bitrate != null && this.bitrate.length() > 0 && this.tracker != null) {
            HashMap<String, String> fields = new HashMap<>();
            fields.put("q:p_bitrate", this.bitrate);
            fields.put("q:bitrate", bitrate);
            CvaLogger.info(TAG, "Bitrate Changed: " + this.bitrate + " => " + bitrate);

            ArrayList<HashMap<String, String>> events = new ArrayList<>();
            events.add(fields);
            HashMap<String, String> payload = this.metadata.buildPayload(
                    events,
                    true,
                    true,
                    false,
                    false,
                    false);

            this.lastResponse = this.tracker.dispatchEvent("bitrate_changed", payload);
        }

        this.bitrate = bitrate;
    }

    /**
     * Arguments are passed on in the order value, then key.
     */
    public void setCustomMetadata(String value, String forKey) {
        this.metadata.buildLocationFields(value, forKey);
    }

    /**
     * Sends only when markStartTime was called and no videoStart has cleared it since; the
     * termination log is written either way.
     */
    public void exitBeforeVideoStart() {
        if (this.startTime != -1 && this.metadata != null && this.tracker != null) {
            HashMap<String, String> queryParams = this.metadata.buildPayload(
                    null,
                    true,
                    true,
                    true,
                    true,
                    true);

            this.lastResponse = this.tracker.dispatchEvent("exits_before_video_start", queryParams);
        }
        CvaLogger.info(TAG, "Application terminated.");
    }

    /**
     * Rebuilds the packager with the current tracker id, which may be the config server's, and the
     * unchanged session id, so content, ad and custom fields are dropped. The dispatcher is kept,
     * so a disabled session stays disabled.
     */
    public void reset() {
        this.metadata = null;
        this.metadata = new DataPackager();
        this.metadata.buildDeviceFields(this.trackerId, this.sessionId);
        this.lastResponse = "";
        this.startTime = -1;
        this.bitrate = null;

        // A fresh progress tracker and a lastPlayingTime of -1 make the next playing event report
        // 0 seconds without throttling.
        this.hotSpotTracker = new ProgressTracker();
        this.lastPlayingTime = -1;
    }
}
