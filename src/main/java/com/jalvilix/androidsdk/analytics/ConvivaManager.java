/*
 * Forwards the player's data, internal and video events to Conviva video and ad analytics, one
 * playback session at a time. The three listener overrides turn incoming events into ConvivaEvent
 * values and pass them to handleSessionEvent. That method reports playback requests, player
 * states, bitrates, seeks, ad breaks, ads and errors, and keeps the shared flags adPlaying,
 * adBreakActive, playbackState and sessionId up to date. Content metadata is built from the
 * bundle's video and metadata JSON plus config mappings, run through MacroManager macro
 * replacement, and pushed by buildContentMetadata and pushContentInfo. Most state and metric
 * reports are sent only while sessionId differs from NO_SESSION_KEY, so CONVIVA_SESSION_START
 * (normally reached from VIDEO_LOAD_SUCCESS) must come first. With a nonzero sessionClosedDelay,
 * an errored session is closed later by a timer, and a new load of the same video can resume it
 * instead of opening a new one.
 */
package com.jalvilix.androidsdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource.InternalEvent;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.conviva.sdk.ConvivaAdAnalytics;
import com.conviva.sdk.ConvivaAnalytics;
import com.conviva.sdk.ConvivaExperienceAnalytics;
import com.conviva.sdk.ConvivaSdkConstants;
import com.conviva.sdk.ConvivaVideoAnalytics;

import java.net.URI;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the videoAnalytics callback in configurePlayerInfo; update() is the override that
 * feeds periodic playhead, buffer and frame-rate metrics.
 */
public class ConvivaManager extends BaseEventListener implements ConvivaExperienceAnalytics.ICallback {

    private static final String TAG = "ConvivaManager";
    /**
     * Shared instance handed out by getInstance; getInstance may swap it for a new object that has
     * fresh Conviva components.
     */
    private static ConvivaManager instance = null;
    /**
     * Sentinel for "no open session": resetAllState and endSession set it, and every gated report
     * compares sessionId against it.
     */
    private static final int NO_SESSION_KEY = -2;

    /**
     * Created in the constructor and nulled in releaseAll, which is why most uses check it for
     * null first.
     */
    ConvivaVideoAnalytics videoAnalytics;
    /**
     * Built from videoAnalytics so ad reports attach to the same video session.
     */
    ConvivaAdAnalytics adAnalytics;

    /**
     * Set to a random int by reportPlaybackRequested; it serves only as an open or closed gate
     * against NO_SESSION_KEY.
     */
    private int sessionId;
    /**
     * True from CONVIVA_AD_START until endAd, the error path or a reset; it routes buffering,
     * bitrate and state reports to the ad side.
     */
    private boolean adPlaying;
    /**
     * True from CONVIVA_AD_POD_START until endAdBreak or endSession; endAdsIfActive uses it to
     * close an open break.
     */
    private boolean adBreakActive;
    /**
     * CDN name taken from stream metadata or VIDEO_PREPARED, used as the fallback default resource
     * for content and ads.
     */
    private String cdnProvider;
    /**
     * Last content map built, by reportPlaybackRequested, pushContentInfo or tryResumeSession.
     */
    private Map<String, Object> contentInfo;
    /**
     * Base ad fields built at ad load or pod start; buildAdInfo copies it for each ad, so it must
     * stay non-null, which the resets ensure.
     */
    private HashMap<String, Object> adMetadata;
    /**
     * Bundle from the last STREAMINFO_ADPOD_STARTED, replayed as the pod-start bundle when a
     * session starts while an ad is marked playing.
     */
    private Bundle adExtras;

    /**
     * Local view of the player used to decide which playhead and buffering events become Conviva
     * reports.
     */
    private PlaybackState playbackState;
    /**
     * A fresh random value is drawn at each ad start when adAnalytics exists; endAd copies it into
     * lastAdSessionKey, and EVENT_AD_COMPLETE compares the two.
     */
    private int adSessionKey = -1;
    private int lastAdSessionKey = -1;
    /**
     * Incremented before each pod's metadata is built, so after a reset the first pod reports
     * index 1.
     */
    private int podIndex;
    /**
     * Set on seek start and cleared either when the playhead is seen moving again or on
     * VIDEO_RESUMED, which then reports the seek end.
     */
    private boolean seeking;
    /**
     * While true, buildContentMetadata leaves DURATION out; VIDEO_STARTED clears it and pushes the
     * content info again.
     */
    private boolean durationUnknown;
    /**
     * Makes sure a VOD duration is marked unknown at most once between resets, so the later resend
     * is not suppressed again.
     */
    private boolean durationFallbackUsed;
    /**
     * Content playhead in seconds, updated only while PLAYING or on an accepted jump; 0 means
     * playback has not advanced yet.
     */
    private float playheadSeconds;
    /**
     * Video id of the open session, compared by tryResumeSession; endSession clears it, so a
     * session closed by its timer can no longer be resumed.
     */
    private String currentVideoId;
    /**
     * Last known bitrate in kbps; -1 after resetSessionState means none is known, and start-up
     * only replays positive values.
     */
    private int bitrateKbps;

    /**
     * Pending delayed close scheduled on an error; cancelled by a new load or a new error.
     */
    private Timer sessionCloseTimer;

    /**
     * Set when a playback error is reported; it blocks CONVIVA_SESSION_END, lets getInstance keep
     * this instance, and enables a resume attempt on the next load.
     */
    private boolean sessionEnded = false;
    private boolean errorSessionEnded = false;
    /**
     * While true, handleSessionEvent drops every event, so no session activity is reported during
     * casting.
     */
    private boolean castingActive = false;
    /**
     * Stops repeated VIDEO_PLAYBACK_ERROR reports; only set when the close is immediate, and
     * cleared on a fresh load.
     */
    private boolean errorReported = false;
    /**
     * True after a fresh successful load; it gates VIDEO_ENDED handling and the app background and
     * foreground reports.
     */
    private boolean sessionStarted;

    /**
     * String fields parsed from the bundle and config mapping; the keys assetName, streamUrl,
     * duration, applicationName and defaultResource are read by the metadata builders.
     */
    private HashMap<String, String> contentMetadata = new HashMap<>();
    /**
     * Values produced from the config context JSON; buildContextMetadata reads them by the
     * context's keys.
     */
    private final HashMap<String, String> contextMetadata = new HashMap<>();
    /**
     * Custom c3.cm.* content fields that are added to every content metadata map.
     */
    private final HashMap<String, String> adStaticMetadata = new HashMap<>();
    /**
     * The "conviva" object from EVENT_USER_DATA; its entries are macro-expanded into the context
     * metadata and may be null.
     */
    private JSONObject userData;
    /**
     * Playhead at the first sample after a seek starts; -1 means that sample has not yet been
     * taken.
     */
    private float lastPlayhead;


    /**
     * Main constructor for Conviva class.
     *
     * @param ctx Application context.
     */
    public ConvivaManager(Context ctx) {
        // Both resets run before any event so that every map is non-null and sessionId starts
        // closed.
        resetAllState();
        sessionStarted = false;
        resetSessionState();
        userData = new JSONObject();

        // Create Conviva components
        try {
            Map<String, Object> convivaSettings = new HashMap<>();
            // Gateway URL and customer key both come from the SDK config, which must therefore be
            // loaded before the first instance is built.
            convivaSettings.put(ConvivaSdkConstants.GATEWAY_URL, JalvilixConfig.getInstance().conviva.gatewayUrl);
            convivaSettings.put(ConvivaSdkConstants.LOG_LEVEL, ConvivaSdkConstants.LogLevel.DEBUG);
            ConvivaAnalytics.init(ctx, JalvilixConfig.getInstance().conviva.customerKey, convivaSettings);
            videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(ctx);
            // Must follow buildVideoAnalytics, since the ad analytics object is created on top of
            // the video one.
            adAnalytics = ConvivaAnalytics.buildAdAnalytics(ctx, videoAnalytics);
        } catch (Exception ex) {
            ex.printStackTrace();
            AnvtLog.e(TAG, "Conviva Analytics Manager couldn't be initialized.");
            // Rethrown after logging so the constructor fails; getInstance catches it and keeps
            // whatever instance it had.
            throw ex;
        }
        AnvtLog.d(TAG, "Conviva Analytics Manager is initialized with config.");
    }

    /**
     * The first call creates the instance. An existing instance whose session is flagged ended is
     * kept, so its delayed close or resume can finish. Any other existing instance has its Conviva
     * objects released and is replaced. A failure during construction leaves the field unchanged,
     * so the result can be the previous instance or null.
     */
    public static ConvivaManager getInstance(Context context) {
        try {
            if (instance == null) {
                instance = new ConvivaManager(context);
            } else if (instance.sessionEnded || instance.errorSessionEnded) {
                // session already closed, do nothing
            } else {
                instance.releaseAll();
                instance = new ConvivaManager(context);
            }

        } catch (Exception ignore) {

        }

        return instance;
    }

    public void reportPlaybackRequested() {
        try {
            // Content metadata is built first so that the playback request carries asset name,
            // stream URL, duration and the custom fields.
            contentInfo = buildContentMetadata();
            videoAnalytics.reportPlaybackRequested(contentInfo);
            // Opens the session gate; if the draw happens to equal NO_SESSION_KEY, the session
            // counts as not created and gated reports stay off.
            sessionId = (new Random()).nextInt();
            if(sessionId != NO_SESSION_KEY) {
                AnvtLog.d(TAG, "Session ID created :: " + sessionId);
            } else {
                AnvtLog.d(TAG, "Session key NOT created.");
            }
        } catch (Exception ex) {
            AnvtLog.e(TAG, "Conviva Analytics Manager couldn't be created.");
        }
    }

    /**
     * Registers this object as the callback, so Conviva can call update(), and sends the player
     * framework name and version; not gated on sessionId.
     */
    private void configurePlayerInfo() {
        if (videoAnalytics == null) {
            AnvtLog.d(TAG, "Cannot create player state instance. Client doesn't exist.");
            return;
        }

        try {
            videoAnalytics.setCallback(this);

            Map<String, Object> playerInfo = new HashMap<>();
            playerInfo.put(ConvivaSdkConstants.FRAMEWORK_NAME, JalvilixSDK.getPlayerName());
            playerInfo.put(ConvivaSdkConstants.FRAMEWORK_VERSION, JalvilixSDK.getSDKVersion());
            this.videoAnalytics.setPlayerInfo(playerInfo);
        } catch (Exception ex) {
            AnvtLog.d(TAG, "Cannot create player state instance:");
            ex.printStackTrace();
        }
    }

    /**
     * sessionId is closed first so no gated report goes out during teardown. The ad, then the ad
     * break, then playback are ended, so nested ad reports close before the content session. It
     * then clears currentVideoId and sessionEnded and calls resetAllState.
     */
    private void endSession() {
        sessionId = NO_SESSION_KEY;
        if (adAnalytics != null && adPlaying) {
            adPlaying = false;
            adAnalytics.reportAdEnded();
        }
        if (videoAnalytics != null && adBreakActive) {
            adBreakActive = false;
            videoAnalytics.reportAdBreakEnded();
        }
        if (videoAnalytics != null) {
            videoAnalytics.reportPlaybackEnded();
        }
        this.currentVideoId = null;
        // Clearing the flag lets a later CONVIVA_SESSION_END or getInstance treat this object as
        // having no session pending close.
        this.sessionEnded = false;
        resetAllState();
    }

    /**
     * Ad player state is sent only while adAnalytics exists and a session is open; unlike
     * reportAdBitrate, it does not require adPlaying.
     */
    private void reportAdPlayerState(ConvivaSdkConstants.PlayerState state) {
        if (adAnalytics != null && sessionId != NO_SESSION_KEY) {
            adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, state);
        }
    }

    private void reportPlaybackState(ConvivaSdkConstants.PlayerState state) {
        if (videoAnalytics != null && sessionId != NO_SESSION_KEY) {
            videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, state);
        }
    }

    /**
     * Content bitrate in kbps, dropped when there is no open session.
     */
    private void reportPlaybackBitrate(int kbps) {
        if(videoAnalytics != null && sessionId != NO_SESSION_KEY) {
            videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BITRATE, kbps);
        }

    }

    /**
     * Needs an open session and a playing ad, so ad bitrates reported outside an ad are dropped.
     */
    private void reportAdBitrate(int kbps) {
        if(adAnalytics != null && sessionId != NO_SESSION_KEY && adPlaying) {
            adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.BITRATE, kbps);
        }
    }

    /**
     * Helper method that resets metadata and state of the session.
     */
    public void resetSessionState() {
        // Lighter than resetAllState: it clears ad and metadata fields but leaves sessionId,
        // playbackState and the playhead untouched, so it can follow a session end without
        // touching session bookkeeping.
        this.adExtras = null;
        // -1 keeps CONVIVA_SESSION_START from replaying a stale bitrate.
        this.bitrateKbps = -1;
        this.adPlaying = false;
        this.adBreakActive = false;
        this.contentMetadata = new HashMap<>();
        // Cleared in place because the field is final; the other maps are replaced with new
        // objects.
        this.adStaticMetadata.clear();
        this.adMetadata = new HashMap<>();

    }

    /**
     * Resets all internal playback state.
     */
    public void resetAllState() {
        // Does not touch sessionStarted, castingActive, errorReported, sessionEnded,
        // currentVideoId, bitrateKbps, userData, adStaticMetadata or the final contextMetadata
        // map; those are handled by their own callers.
        this.podIndex = 0;
        this.adSessionKey = -1;
        this.lastAdSessionKey = -1;
        this.sessionId = NO_SESSION_KEY;
        this.playheadSeconds = 0f;
        this.playbackState = PlaybackState.PLAYBACK_STATE_STOP;
        this.seeking = false;
        this.adPlaying = false;
        this.adBreakActive = false;
        this.durationUnknown = false;
        this.durationFallbackUsed = false;
        this.errorSessionEnded = false;
        // -1 restarts seek detection in VIDEO_PLAYHEAD.
        this.lastPlayhead = -1f;
        this.cdnProvider = null;
        this.contentMetadata = new HashMap<>();
        this.contentInfo = new HashMap<>();
        this.adMetadata = new HashMap<>();
    }

    /**
     * Rebuilds contentMetadata and contextMetadata from the bundle. The OTT videoJson is read
     * first, then the metadata JSON (whose title and broadcast times win), then the config
     * mappings, whose entries replace same-named keys set earlier.
     */
    private void updateContentMetadata(Bundle bundle) {
        this.contentMetadata.clear();
        this.contextMetadata.clear();
        String assetName = "NA";
        // OTT metadata
        if (bundle.getString("videoJson") != null) {
            try {
                String json = bundle.getString("videoJson");
                JSONObject ottMetadata = new JSONObject(json);
                // def_title becomes the asset name, and the c3.cm.seriesName and showTitle fields
                // below use it as well; "NA" when absent.
                assetName = ottMetadata.has("def_title") ? ottMetadata.getString("def_title") : "NA";

                if (ottMetadata.has("duration")) {
                    contentMetadata.put("duration", ottMetadata.getString("duration"));
                }

                String categoryType = "Null";
                JSONArray jsonArray = ottMetadata.optJSONArray("categories");
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Only the first category is used; "Null" when the array is missing or empty.
                    categoryType = jsonArray.optString(0, "Null");
                }


                if (bundle.containsKey("streamUrl")) {
                    // Stored under the Conviva STREAM_URL key, separate from the "streamUrl" key
                    // that buildContentMetadata reads.
                    contentMetadata.put(ConvivaSdkConstants.STREAM_URL, bundle.getString("streamUrl"));
                }

                // Content type
                adStaticMetadata.put("c3.cm.contentType",
                        ottMetadata.optString("video_type").equals("2") ? "Live" : "VOD");

                // Channel
                adStaticMetadata.put("c3.cm.channel",
                        ottMetadata.optString("mcp_id", "Null"));

                // Brand from config mapping
                adStaticMetadata.put("c3.cm.brand",
                        JalvilixConfig.getInstance().conviva.mapping.optString("contentBrand", "Null"));

                // Category type
                adStaticMetadata.put("c3.cm.categoryType", categoryType);

                // Asset provider name from config mapping
                adStaticMetadata.put("c3.cm.name",
                        JalvilixConfig.getInstance().conviva.mapping.optString("assetProviderName", "Null"));

                // Content id
                adStaticMetadata.put("c3.cm.id", getVideoId(ottMetadata));

                // Series name
                adStaticMetadata.put("c3.cm.seriesName", assetName);

                // Season number
                adStaticMetadata.put("c3.cm.seasonNumber",
                        ottMetadata.optString("season", "Null"));

                // Show title
                adStaticMetadata.put("c3.cm.showTitle", assetName);

                // Episode number
                adStaticMetadata.put("c3.cm.episodeNumber",
                        ottMetadata.optString("episode_no", "Null"));

                // Genre
                adStaticMetadata.put("c3.cm.genre",
                        "Null");

                // Genre list
                adStaticMetadata.put("c3.cm.genreList",
                        "Null");

                // Tracking url from config mapping
                adStaticMetadata.put("c3.cm.utmTrackingUrl",
                        JalvilixConfig.getInstance().conviva.mapping.optString("utmTrackingUrl", "Null"));

                // Remembered so tryResumeSession can tell whether a later load is the same video.
                currentVideoId = getVideoId(ottMetadata);

            } catch (JSONException ignore) {
                // A malformed videoJson leaves whatever fields were already put, and processing
                // continues with the metadata JSON.
                ignore.printStackTrace();
            }
        }
        // use meta data if available
        String url = getPlayUrl(bundle);

        // Broadcast metadata, used for live events; its title and broadcast window override the
        // OTT values.
        if (bundle.getString("metaDataString") != null) {
            String metadataString = bundle.getString("metaDataString");
            try {
                JSONObject metaData = new JSONObject(metadataString);
                JSONObject eventProperty = metaData.optJSONObject("event");
                if (eventProperty != null) {
                    // def_title first, then title, then "NA"; this replaces the asset name taken
                    // from videoJson.
                    assetName = eventProperty.optString("def_title", eventProperty.optString("title", "NA"));
                    long startTime = eventProperty.optLong("ts_broadcast_start", -1);
                    long endTime = eventProperty.optLong("ts_broadcast_end", -1);
                    // Both times must be non-negative; for example, a start of 1000 and an end of
                    // 4600 store a duration of "3600", in the same units as the timestamps.
                    if (startTime > -1 && endTime > -1) {
                        Long duration = endTime - startTime;
                        contentMetadata.put("duration", String.valueOf(duration));

                    }
                }
            } catch (Exception ignore) {
                AnvtLog.e(TAG, "Can't get metadata for Live");
                ignore.printStackTrace();
            }
        }
        // Stays "NA" when neither JSON supplied a title.
        contentMetadata.put("assetName", assetName);
        // getPlayUrl returns "" without a playURL key, and then no streamUrl entry is added.
        if(!url.isEmpty()) {
            contentMetadata.put("streamUrl", url);
        }

        try {
            // The context JSON is copied only when a mapping is also configured.
            if(JalvilixConfig.getInstance().conviva.mapping != null) {
                if(JalvilixConfig.getInstance().conviva.context != null) {
                    this.contextMetadata.putAll(mapJsonMetadata(JalvilixConfig.getInstance().conviva.context));
                }
                // Entries from the config mapping are written last and replace any parsed value
                // with the same key, such as assetName or duration.
                contentMetadata.putAll(mapJsonMetadata(JalvilixConfig.getInstance().conviva.mapping));
            }

        } catch (Exception ignore) {
            AnvtLog.e(TAG, "Can't map metadata");
        }
    }

    /**
     * Keeps only scheme, host and path, so a query string, fragment, port or user info in the play
     * URL is not sent. If a part is missing or parsing fails, the raw playURL value is returned
     * unchanged.
     */
    private String getPlayUrl(Bundle bundle) {
        String playUrl = "";
        if(bundle.containsKey("playURL")) {
            playUrl = bundle.getString("playURL");
            try {
                URI uri = URI.create(playUrl);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();

                if (scheme != null && host != null && path != null) {
                    // Combine the scheme, host, and path to form the masked URL
                    playUrl = scheme + "://" + host + path;
                }
            } catch (Exception ex) {
                AnvtLog.e(TAG, ex.getMessage());
            }
        }
        return playUrl;
    }

    /**
     * Builds the full content map sent to Conviva. Config defaults and macros fill gaps, and later
     * puts override earlier ones: adStaticMetadata, then the raw contextMetadata field, are added
     * after the expanded context values. Any exception returns the entries added so far.
     */
    public Map<String, Object> buildContentMetadata() {
        Map<String, Object> metadata = new HashMap<>();

        try {
            //streamType
            String streamType = mapMetadataValue("{{STREAMTYPE}}");
            boolean isLive;
            // A STREAMTYPE value equal to "live", in any case, marks the stream live; an empty or
            // null result falls back to the config isLive flag.
            if (streamType != null && !streamType.isEmpty()) {
                isLive = streamType.equalsIgnoreCase("live");
            } else {
                isLive = JalvilixConfig.getInstance().conviva.isLive;
            }

            //Stream Url
            String streamUrl = mapMetadataValue(contentMetadata.get("streamUrl"));
            // With no stream URL, the current time in epoch milliseconds is sent instead, so the
            // field is never empty.
            if (streamUrl == null || streamUrl.isEmpty()) {
                // fall back to the current timestamp
                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                streamUrl = String.valueOf(timestamp.getTime());
            }
            metadata.put(ConvivaSdkConstants.STREAM_URL, streamUrl);
            //Asset Name
            String assetName;
            // contentMetadata normally holds assetName after updateContentMetadata; otherwise the
            // PROGRAM_NAME macro is tried.
            if (contentMetadata.get("assetName") != null) {
                assetName = mapMetadataValue(contentMetadata.get("assetName"));
            } else {
                assetName = mapMetadataValue("[[PROGRAM_NAME]]");
            }
            // If PROGRAM_NAME came back unexpanded, the TITLE macro is used instead.
            if (assetName.equals("[[PROGRAM_NAME]]")) {
                assetName = mapMetadataValue("{{TITLE}}");
            }

            metadata.put(ConvivaSdkConstants.ASSET_NAME, assetName);
            metadata.put(ConvivaSdkConstants.IS_LIVE, isLive);
            String viewerId = getViewerId();
            // A viewerId in the config mapping takes precedence over the device id.
            metadata.put(ConvivaSdkConstants.VIEWER_ID, JalvilixConfig.getInstance().conviva.mapping.optString("viewerId", viewerId));
            // applicationName only comes from the config mapping; without it, the PLAYER_NAME
            // macro supplies the player name.
            String appName = contentMetadata.get("applicationName");
            if (appName == null || appName.isEmpty()) {
                appName = mapMetadataValue("{{PLAYER_NAME}}");
            }
            metadata.put(ConvivaSdkConstants.PLAYER_NAME, appName);

            // defaultResource from the mapping wins; otherwise the known CDN provider is used,
            // which may be null.
            String resource = mapMetadataValue(contentMetadata.get("defaultResource"));
            if (resource == null || resource.isEmpty()) {
                resource = this.cdnProvider;
            }

            metadata.put(ConvivaSdkConstants.DEFAULT_RESOURCE, resource);

            // Local name shadows the field; this holds the macro-expanded context and user data
            // values.
            HashMap<String, String> contextMetadata = buildContextMetadata();
            if(!contextMetadata.isEmpty()) {
                metadata.putAll(contextMetadata);
            }

            // Uses the parsed or mapped duration unless the duration is flagged unknown, in which
            // case the VIDEO_LENGTH macro is used.
            String durationValue = !durationUnknown && contentMetadata.get("duration") != null
                    ? mapMetadataValue(contentMetadata.get("duration"))
                    : mapMetadataValue("{{VIDEO_LENGTH}}");

            int duration = 0;
            try {
                // Truncated to whole units, for example "3600.7" becomes 3600.
                duration = (int) Double.parseDouble(durationValue);
                // A VOD duration of 0 is flagged unknown on the first build only, so DURATION is
                // left out until VIDEO_STARTED clears the flag. On the rebuild that follows, a 0
                // is sent as is, because durationFallbackUsed is already set.
                if (!isLive && duration == 0) {
                    if (!durationFallbackUsed) {
                        durationUnknown = true;
                        durationFallbackUsed = true;
                    }
                }
            } catch (NumberFormatException ignore) {
                // A value that does not parse, such as an unexpanded macro, is treated the same
                // way as a zero VOD duration.
                if (!isLive && !durationFallbackUsed) {
                    durationUnknown = true;
                    durationFallbackUsed = true;
                }
            }

            // Live streams always send -1, whatever value was parsed.
            if (isLive) {
                duration = -1;
            }

            if (!durationUnknown) {
                metadata.put(ConvivaSdkConstants.DURATION, duration);
            }

            // A fixed encoded frame rate of 30.
            metadata.put(ConvivaSdkConstants.ENCODED_FRAMERATE, 30);

            metadata.putAll(adStaticMetadata);

            metadata.putAll(this.contextMetadata);

            // The session id header is the MacroManager's last expanded value, "" when no manager
            // exists.
            metadata.put("X-AKTA-CONVIVA-SESSION-ID", getSessionId());
            metadata.put("X-AKTA-CASTING-PLATFORM", "Android");

        } catch (Exception ex) {
            AnvtLog.d(TAG, "Error creating Conviva content metadata:" + ex.getLocalizedMessage());
        }

        return metadata;
    }

    /**
     * Rebuilds content metadata and sends it to an existing session; it is called whenever the
     * CDN, duration or program metadata changes.
     */
    public void pushContentInfo() {
        contentInfo = buildContentMetadata();
        if (videoAnalytics != null) {
            videoAnalytics.setContentInfo(contentInfo);
        }
    }

    /**
     * Walks the config context's keys and macro-expands the matching contextMetadata values, then
     * adds userData entries, which replace any context key with the same name. Returns an empty
     * map when no context is configured.
     */
    private HashMap<String, String> buildContextMetadata() {
        HashMap<String, String> metadata = new HashMap<>();

        if(JalvilixConfig.getInstance().conviva.context == null || contextMetadata == null) {
            return metadata;
        }

        Iterator<String> iterator = JalvilixConfig.getInstance().conviva.context.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            metadata.put(key, mapMetadataValue(contextMetadata.get(key)));
        }

        if(this.userData != null) {
            Iterator<String> iterator1 = this.userData.keys();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                metadata.put(key, mapMetadataValue(this.userData.optString(key)));
            }
        }

        return metadata;
    }


    /**
     * Base metadata for an ad pod or loaded ad, taken from the bundle and the current content
     * state.
     */
    private HashMap<String, Object> buildAdMetadata(Bundle bundle, String type, ConvivaSdkConstants.AdType adType) {
        HashMap<String, Object> metadata = new HashMap<>();
        // determine position as post-roll, mid-roll, or pre-roll

        boolean live = !bundle.getBoolean("curIsVod", !JalvilixConfig.getInstance().conviva.isLive);
        String position = getAdPosition(type);
        // Truncated to whole units, so 0.4 becomes 0 and is then raised to 1.
        int adDuration = (int)bundle.getDouble("duration", 0);
        if (adDuration == 0) {
            // set default of 1 second to ensure session is not collapsed
            adDuration += 1;
        }
        String viewerId = getViewerId();
        String technology = "NA";
        String adStitcher =  bundle.getString("adStitcherType", "NA");
        metadata.put(ConvivaSdkConstants.ASSET_NAME, "NA");
        metadata.put(ConvivaSdkConstants.DURATION, adDuration);
        metadata.put(ConvivaSdkConstants.POD_INDEX, podIndex);
        metadata.put(ConvivaSdkConstants.POD_POSITION, position);
        metadata.put(ConvivaSdkConstants.IS_LIVE, live);
        metadata.put(ConvivaSdkConstants.VIEWER_ID, JalvilixConfig.getInstance().conviva.mapping.optString("viewerId", viewerId));
        // The player name comes only from the mapped applicationName and may be null.
        metadata.put(ConvivaSdkConstants.PLAYER_NAME, mapMetadataValue(contentMetadata.get("applicationName")));
        metadata.put(ConvivaSdkConstants.FRAMEWORK_NAME, JalvilixSDK.getPlayerName());
        metadata.put(ConvivaSdkConstants.FRAMEWORK_VERSION, JalvilixSDK.getSDKVersion());
        // buildAdInfo copies this map and then replaces c3.ad.adStitcher and c3.ad.technology with
        // its own values.
        metadata.put("c3.ad.adStitcher", adStitcher);
        // An ad type that is neither client nor server side leaves technology as "NA".
        if(adType == ConvivaSdkConstants.AdType.CLIENT_SIDE) {
            technology = "Client Side";
        } else if(adType == ConvivaSdkConstants.AdType.SERVER_SIDE) {
            technology = "Server Side";
        }
        metadata.put("c3.ad.technology", technology);
        return metadata;
    }

    /**
     * The device id from user info, or "NA" when none is stored.
     */
    private String getViewerId() {
        String deviceId = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.deviceId);
        if(deviceId == null) {
            deviceId = "NA";
        }
        return deviceId;
    }

    /**
     * Case-insensitive match on "midroll" or "postroll"; null, "NA" or anything else maps to
     * pre-roll.
     */
    private String getAdPosition(String type) {
        String position = ConvivaSdkConstants.AdPosition.PREROLL.toString();
        if (type != null) {
            if (type.equalsIgnoreCase("midroll")) {
                position = ConvivaSdkConstants.AdPosition.MIDROLL.toString();
            } else if (type.equalsIgnoreCase("postroll")) {
                position = ConvivaSdkConstants.AdPosition.POSTROLL.toString();
            }
        }
        return position;
    }

    /**
     * Central dispatcher; several cases call it again recursively, for example session start to
     * pod start, or error to pod end.
     */
    public void handleSessionEvent(ConvivaEvent event, Bundle bundle) {

        // While casting, every event is dropped, including session start, so
        // CHROMECAST_DISCONNECTED clears the flag before it restarts the session.
        if (castingActive) {
            return;
        }

        switch (event) {

            case CONVIVA_SESSION_START:
                // The request sets sessionId, so it must come before the gated state and bitrate
                // reports below.
                reportPlaybackRequested();
                configurePlayerInfo();
                reportPlaybackState(ConvivaSdkConstants.PlayerState.BUFFERING);

                // Replays a bitrate learned earlier to the ad or content side, depending on
                // whether an ad is playing.
                if (bitrateKbps > 0) {
                    if (!adPlaying) {
                        reportPlaybackBitrate(bitrateKbps);
                    } else {
                        reportAdBitrate(bitrateKbps);
                    }

                }

                // When an ad is still marked playing, the ad break is reopened with the saved pod
                // bundle, or an empty bundle if none was saved.
                if (adPlaying) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_START, this.adExtras != null ? this.adExtras : new Bundle());
                } else {
                    playbackState = PlaybackState.PLAYBACK_STATE_STOP;
                }

                break;

            case CONVIVA_BUFFERING_START:
                reportPlaybackState(ConvivaSdkConstants.PlayerState.BUFFERING);
                playbackState = PlaybackState.PLAYBACK_STATE_BUFFERING;
                break;

            case CONVIVA_PLAYER_PAUSED:
                // curIsAd decides whether the pause goes to the ad or to the content session; the
                // local state becomes PAUSED either way.
                if (bundle.getBoolean("curIsAd", false)) {
                    reportAdPlayerState(ConvivaSdkConstants.PlayerState.PAUSED);
                } else {
                    reportPlaybackState(ConvivaSdkConstants.PlayerState.PAUSED);
                }

                playbackState = PlaybackState.PLAYBACK_STATE_PAUSED;
                break;

            case CONVIVA_PLAYER_PLAYING:

                if (bundle.getBoolean("curIsAd", false)) {
                    reportAdPlayerState(ConvivaSdkConstants.PlayerState.PLAYING);
                } else {
                    reportPlaybackState(ConvivaSdkConstants.PlayerState.PLAYING);
                }

                playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                // The content bitrate is reported again on every transition to playing, even when
                // the state went to the ad side.
                if (bitrateKbps>0) {
                    reportPlaybackBitrate(bitrateKbps);
                }

                break;

            case CONVIVA_BITRATE_UPDATE:
                // Converts bits per second to kbps, for example 2500000 becomes 2500; values under
                // 1000 give 0 and nothing is reported.
                bitrateKbps = bundle.getInt("bitrate", 0)/1000;
                if (bitrateKbps > 0) {
                    // Goes to the ad side only while a pod is in progress and the bundle flags an
                    // ad; otherwise it is counted as content.
                    if (playbackState == PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS &&
                            bundle.getBoolean("curIsAd", false)) {
                        reportAdBitrate(bitrateKbps);
                    } else {
                        reportPlaybackBitrate(bitrateKbps);
                    }
                }

                break;

            case CONVIVA_PLAYER_SEEK_START:
                // The seek position is truncated to an int.
                int ms = (int)bundle.getDouble("seekPos", 0);

                if (videoAnalytics != null && sessionId != NO_SESSION_KEY) {
                    videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.SEEK_STARTED, ms);
                }

                break;

            case CONVIVA_PLAYER_SEEK_END:
                if (videoAnalytics != null && sessionId != NO_SESSION_KEY) {
                    videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.SEEK_ENDED);
                }

                break;


            case CONVIVA_AD_LOAD:
                // A still-playing ad is ended before another is loaded, so two ads never overlap.
                if (adPlaying) {
                    endAd();
                }
                String adType = bundle.getString("type");
                String adStitcherType = bundle.getString("adStitcherType", "");
                ConvivaSdkConstants.AdType adTypeToUse = ConvivaSdkConstants.AdType.SERVER_SIDE;
                // An "ima" stitcher, in any case, is reported as client side; everything else is
                // server side.
                if(adStitcherType.equalsIgnoreCase("ima")) {
                    adTypeToUse = ConvivaSdkConstants.AdType.CLIENT_SIDE;
                }

                // adMetadata is replaced here, so the buildAdInfo call that follows starts from
                // this ad's base fields.
                adMetadata = buildAdMetadata(bundle, adType, adTypeToUse);
                HashMap<String, Object> adInfoToSend = buildAdInfo(bundle);
                if (adAnalytics != null) {
                    adAnalytics.reportAdLoaded(adInfoToSend);
                }

                break;

            case CONVIVA_AD_POD_START:

                // The local state switches to ad in progress, which makes bitrate updates go to
                // the ad side and stops update() from sending content metrics.
                adBreakActive = true;
                playbackState = PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS;

                String adPodType = bundle.getString("type");
                ConvivaSdkConstants.AdPlayer adPlayer = ConvivaSdkConstants.AdPlayer.CONTENT;
                ConvivaSdkConstants.AdType adTypeStart = ConvivaSdkConstants.AdType.SERVER_SIDE;
                // A client-side pod is played by a separate ad player; server-side pods play
                // inside the content player.
                if(bundle.getBoolean("clientside", false)) {
                    adPlayer = ConvivaSdkConstants.AdPlayer.SEPARATE;
                    adTypeStart = ConvivaSdkConstants.AdType.CLIENT_SIDE;
                }
                // Incremented before the metadata is built, so this pod's POD_INDEX includes
                // itself.
                podIndex += 1;
                adMetadata = buildAdMetadata(bundle, adPodType, adTypeStart);
                if (videoAnalytics != null && sessionId != NO_SESSION_KEY) {
                    videoAnalytics.reportAdBreakStarted(adPlayer, adTypeStart);
                }



                break;

            case CONVIVA_AD_START:
                // The previous ad is ended before the new one starts.
                if (adPlaying) {
                    endAd();
                }
                adPlaying = true;
                HashMap<String, Object> startAdInfo = buildAdInfo(bundle);
                if (adAnalytics != null) {
                    adAnalytics.setAdInfo(startAdInfo);
                    adAnalytics.reportAdStarted();
                    adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, ConvivaSdkConstants.PlayerState.PLAYING);
                    // New key for this ad; it stays unchanged if adAnalytics is null.
                    adSessionKey = new Random().nextInt();
                }
                if (bundle.containsKey("adBitrate")) {
                    // The adBitrate value is passed through unchanged and only reported while a
                    // session is open.
                    reportAdBitrate(bundle.getInt("adBitrate", 0));
                }

                break;

            case CONVIVA_AD_POD_END:
                endAdBreak();

                break;

            case CONVIVA_AD_END:
                endAd();

                break;

            case CONVIVA_AD_SESSION_ERROR:
                // Ad info is set before the failure report so that the failure is attributed to
                // this ad.
                HashMap<String, Object> info = buildAdInfo(bundle);
                adAnalytics.setAdInfo(info);
                adAnalytics.reportAdFailed(bundle.getString("message"));

                break;

            case CONVIVA_AD_SKIPPED:
                if (adAnalytics != null) {
                    adAnalytics.reportAdSkipped();
                }
                break;

            case CONVIVA_SESSION_ERROR:
                // Uses the bundle's reason, or "VIDEO_ERROR" when none is given.
                String error = bundle.getString("reason") != null ? bundle.getString("reason") : "VIDEO_ERROR";
                // A playing ad gets a fatal ad error and an ad end, and adPlaying is cleared.
                if (adPlaying && adAnalytics != null) {
                    adPlaying = false;
                    adAnalytics.reportAdError(error, ConvivaSdkConstants.ErrorSeverity.FATAL);
                    adAnalytics.reportAdEnded();
                }

                // An open break is closed through the pod-end case before the content error is
                // reported.
                if (adBreakActive) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_END, bundle);
                }

                // Stops if there is no video analytics, or an ad still counts as playing because
                // adAnalytics was null.
                if (videoAnalytics == null || adPlaying) {
                    break;
                }

                // Flags the session as ended by error and replaces any older timer. A positive
                // delay schedules the close; a delay of 0 ends the session right after the error
                // is reported; a negative delay does neither.
                this.sessionEnded = true;
                cancelSessionCloseTimer();
                if(JalvilixConfig.getInstance().conviva.sessionClosedDelay > 0) {
                    scheduleSessionClose();
                }
                videoAnalytics.reportPlaybackError(error, ConvivaSdkConstants.ErrorSeverity.FATAL);
                if(JalvilixConfig.getInstance().conviva.sessionClosedDelay == 0) {
                    endSession();
                }
                break;

            case CONVIVA_SESSION_END:
                // a session already closed by an end or error is left as it is
                if(!this.sessionEnded && !this.errorSessionEnded) {
                    // Ends the open session and resets all playback state.
                    endSession();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The state returns to STOP so that a later playhead jump can switch it back to PLAYING; the
     * break end is reported only while a session is open.
     */
    private void endAdBreak() {
        adBreakActive = false;
        playbackState = PlaybackState.PLAYBACK_STATE_STOP;
        if (videoAnalytics != null && sessionId != NO_SESSION_KEY) {
            videoAnalytics.reportAdBreakEnded();

        }
    }

    /**
     * adPlaying is cleared even without adAnalytics; with adAnalytics present, the key is recorded
     * and the ad is stopped and ended.
     */
    private void endAd() {
        adPlaying = false;
        if (adAnalytics != null) {
            lastAdSessionKey = adSessionKey;

            adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, ConvivaSdkConstants.PlayerState.STOPPED);
            adAnalytics.reportAdEnded();
        }
    }

    /**
     * A non-empty adTitle is used; otherwise the title falls back to the ad id.
     */
    private String getAdTitle(Bundle data) {
        if (data.containsKey("adTitle") &&
                (data.getString("adTitle", "").length() > 0)) {

            return data.getString("adTitle");
        }
        return getAdId(data);
    }

    /**
     * Full per-ad info. It starts from a copy of adMetadata and overrides framework, live,
     * duration, resource, technology, position and stitcher fields with values from this bundle or
     * fixed values.
     */
    private HashMap<String, Object> buildAdInfo(Bundle data) {
        HashMap<String, Object> info = new HashMap<>(adMetadata);
        String ownerId = JalvilixConfig.getInstance().ownerId;
        String adId = getAdId(data);
        String title = getAdTitle(data);
        // For one specific configured owner id, the asset name is prefixed with the bracketed ad
        // id, for example "[123] Title".
        String assetName = ownerId.equalsIgnoreCase("66615243") ? '[' + adId + "] " + title : title;
        // Framework name and version come from the bundle, with fixed fallback strings when it
        // lacks them.
        String adFrameworkName = data.getString("frameworkName") != null ?
                data.getString("frameworkName") : "Jalvilix Android SDK";
        String adFrameworkVer = data.getString("frameworkVer") != null ?
                data.getString("frameworkVer") : "6.6.8";

        info.put(ConvivaSdkConstants.ASSET_NAME, assetName);
        String streamUrl = mapMetadataValue(contentMetadata.get("streamUrl"));
        if (streamUrl == null || streamUrl.isEmpty()) {
            // fall back to the current timestamp
            Timestamp timestamp = new Timestamp(System.currentTimeMillis());
            streamUrl = String.valueOf(timestamp.getTime());
        }
        info.put(ConvivaSdkConstants.STREAM_URL, streamUrl);
        info.put(ConvivaSdkConstants.FRAMEWORK_NAME, adFrameworkName);
        info.put(ConvivaSdkConstants.FRAMEWORK_VERSION, adFrameworkVer);
        // invert isVod to determine if it's live
        info.put(ConvivaSdkConstants.IS_LIVE, !data.getBoolean("curIsVod", true));
        // The raw bundle duration replaces the one-unit-minimum duration from adMetadata, and may
        // be null.
        info.put(ConvivaSdkConstants.DURATION, data.get("duration"));
        info.put(ConvivaSdkConstants.ENCODED_FRAMERATE, 30);

        // Put default resource value, falling back to "NA" when no CDN provider is known.
        if (cdnProvider != null && !cdnProvider.isEmpty()) {
            info.put(ConvivaSdkConstants.DEFAULT_RESOURCE, cdnProvider);
        } else {
            info.put(ConvivaSdkConstants.DEFAULT_RESOURCE, "NA");
        }
        // Any ad not flagged clientside has its default resource replaced with a fixed CDN name,
        // whatever cdnProvider holds.
        if(!data.getBoolean("clientside", false)) {
            info.put(ConvivaSdkConstants.DEFAULT_RESOURCE, "Google Cloud CDN");
        }
        info.put("c3.ad.technology", data.getBoolean("clientside", false) ? "Client Side" : "Server Side");

        info.put("c3.ad.id", adId);

        info.put("c3.ad.system", data.getString("system", "NA"));
        String adPos = data.getString("type", "NA");
        // A missing type becomes "NA", which getAdPosition maps to pre-roll.
        info.put("c3.ad.position", getAdPosition(adPos));
        info.put("c3.ad.isSlate", "false");
        info.put("c3.ad.mediaFileApiFramework", "NA");
        info.put("c3.ad.adStitcher", "Akta");


        info.put("c3.ad.firstAdSystem", data.getString("firstAdSystem", "NA"));
        info.put("c3.ad.firstAdId", data.getString("firstAdId", "NA"));
        info.put("c3.ad.firstCreativeId", data.getString("firstCreativeId", "NA"));
        info.put("c3.ad.creativeId", data.getString("creativeId", "NA"));
        // The sequence value is copied as whatever object the bundle holds, possibly null.
        info.put("c3.ad.sequence", data.get("seq"));


        return info;
    }

    /**
     * Reads the MacroManager's last expanded value, "" without a manager.
     */
    private String getSessionId() {
        String sessionId = "";
        MacroManager macroManager = MacroManager.getInstance();
        if(macroManager != null) {
            sessionId = macroManager.lastExpanded;
        }
        return sessionId;
    }

    /**
     * Expands macros in the value when a MacroManager exists; otherwise the input is returned as
     * given.
     */
    private String mapMetadataValue(String valueToMap) {
        MacroManager macroManager = MacroManager.getInstance();
        if(macroManager != null) {
            valueToMap = macroManager.replaceMacros(valueToMap);
        }
        return valueToMap;
    }

    /**
     * Without a MacroManager the result is an empty map, so no mapping or context fields are
     * applied.
     */
    private HashMap<String, String> mapJsonMetadata(JSONObject metadata) {
       HashMap<String, String> properties = new HashMap<>();
       MacroManager macroManager = MacroManager.getInstance();
       if(macroManager != null) {
           properties = macroManager.macrosFromJson(metadata);
       }
        return properties;
    }

    /**
     * Checks the spellings adid, adId and adID in that order; the first key present wins, and "NA"
     * is returned when none is present.
     */
    private String getAdId(Bundle data) {
        String adId = "NA";
        if (data.containsKey("adid")) {
            adId = data.getString("adid");
        } else if (data.containsKey("adId")) {
            adId = data.getString("adId");
        } else if (data.containsKey("adID")) {
            adId = data.getString("adID");
        }
        return adId;
    }


    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data) {
        switch (event) {
            case NEW_PROGRAM_METADATA: {

                // A metadata payload containing "exception" is only logged, and the current
                // metadata is kept.
                if (data.containsKey("metaDataString") &&
                        data.getString("metaDataString").contains("exception")) {

                    AnvtLog.d(TAG, data.getString("metaDataString", ""));
                    break;
                }

                // The earlier stream URL is saved because updateContentMetadata clears the map and
                // this bundle may have no playURL; the saved URL is put back afterwards.
                String streamUrl = contentMetadata.get("streamUrl");
                updateContentMetadata(data);
                if(streamUrl != null && !streamUrl.isEmpty()) {
                    contentMetadata.put("streamUrl", streamUrl);
                }
                pushContentInfo();

                break;

            }

            case NEW_PROGRAM_WILL_START:
                // A program switch closes any playing ad and open ad break.
                endAdsIfActive(data);
                break;

            case AD_FAILURE:
                handleSessionEvent(ConvivaEvent.CONVIVA_AD_SESSION_ERROR, data);
                break;

            case VIDEO_LOAD_FAILURE:
                // A failed load ends session tracking; the message, or the event name, becomes the
                // error reason in the caller's bundle.
                sessionStarted = false;
                data.putString("reason", data.getString("message", event.toString()));
                handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_ERROR, data);
                break;

            case AD_LOADED:
                handleSessionEvent(ConvivaEvent.CONVIVA_AD_LOAD, data);
                break;


            case VIDEO_LOAD_SUCCESS: {
                boolean isRetrying = data.getBoolean("isRetrying", false);
                boolean isGoingToLive = data.getBoolean("isGoingToLive", false);
                boolean isRestarting = data.getBoolean("isRestarting", false);
                // Any pending delayed close is cancelled, because this load decides whether the
                // old session is resumed or ended.
                cancelSessionCloseTimer();

                // Moving to live with an open session keeps that session unchanged.
                if (isGoingToLive && sessionId != NO_SESSION_KEY) {
                   //do nothing
                } else if (isRetrying || isRestarting) {
                    // A retry or restart is reported as buffering within the same session.
                    handleSessionEvent(ConvivaEvent.CONVIVA_BUFFERING_START, data);
                } else {
                    // with a delayed close, try to resume the closed session;
                    // if it is resumed, buffering_start is triggered
                    if(JalvilixConfig.getInstance().conviva.sessionClosedDelay != 0 && (sessionEnded || errorSessionEnded)) {
                        // Resumes only when the same video id loads while the ended session is
                        // still open.
                        boolean sessionResumed = tryResumeSession(data);
                        if(sessionResumed) {
                            handleSessionEvent(ConvivaEvent.CONVIVA_BUFFERING_START, data);
                            break;
                        }
                        // The ended flags are cleared so that CONVIVA_SESSION_END is not blocked
                        // and actually closes the old session.
                        if(sessionId != NO_SESSION_KEY) {
                            sessionEnded = false;
                            errorSessionEnded = false;
                            handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_END, data);
                        }

                    } else {
                        if(sessionId != NO_SESSION_KEY) {
                            handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_END, data);
                        }
                    }


                    // Order matters: the reset replaces contentMetadata, the metadata is then
                    // parsed into it, and only then does session start build the request from it.
                    resetAllState();
                    errorReported = false;
                    sessionStarted = true;
                    updateContentMetadata(data);
                    handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_START, data);
                }
                break;
            }
            default:
                break;
        }
        // false for every data event.
        return false;
    }

    /**
     * Returns true only when videoJson parses, gives a non-null video id, a session is open and
     * currentVideoId matches that id ignoring case. A different id ends the old session and
     * returns false. Any exception also gives false.
     */
    private boolean tryResumeSession(Bundle data) {

        if(data.getString("videoJson") != null) {
            try {
                String json = data.getString("videoJson");
                JSONObject metadata = new JSONObject(json);
                String videoId = getVideoId(metadata);
                // null only when upload_id is empty and derived_metadata exists with an empty id;
                // without derived_metadata, "" is compared instead.
                if (videoId == null) return false;
                if(sessionId != NO_SESSION_KEY && currentVideoId != null && !currentVideoId.equalsIgnoreCase(videoId)) {
                    sessionEnded = false;
                    errorSessionEnded = false;
                    handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_END, data);
                    return false;
                }

                if(sessionId != NO_SESSION_KEY && currentVideoId != null && currentVideoId.equalsIgnoreCase(videoId)) {
                    // The same video refreshes the metadata and pushes it to the existing session
                    // rather than starting a new one.
                    updateContentMetadata(data);
                    contentInfo = buildContentMetadata();
                    if (videoAnalytics != null) {
                        videoAnalytics.setContentInfo(contentInfo);
                    }
                    return true;
                }
            } catch (Exception ex) {
                //do nothing
            }
        }

        return false;
    }

    /**
     * upload_id wins; otherwise derived_metadata.id is used. For example, an empty upload_id with
     * derived id "x" gives "x". An empty derived id gives null, and a missing derived_metadata
     * object gives "".
     */
    private String getVideoId(JSONObject metadata) {
       String videoId = metadata.optString("upload_id", "");
        if(videoId.isEmpty()) {
            JSONObject derivedMetadata = metadata.optJSONObject("derived_metadata");
            if(derivedMetadata != null) {
                videoId = derivedMetadata.optString("id", "");
                if(videoId.isEmpty()) {
                    videoId = null;
                }
            }

        }
        return videoId;
    }

    /**
     * The ad is ended before the break, so the ad-end report comes first.
     */
    private void endAdsIfActive(Bundle data) {
        if (adPlaying) {
            handleSessionEvent(ConvivaEvent.CONVIVA_AD_END, data);
        }
        if (adBreakActive) {
            handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_END, data);
        }
    }

    @Override
    public boolean onInternalEvent(InternalEvent event, Bundle data) {
        switch (event) {
            case EVENT_USER_DATA:
                String sourceJson = data.getString("userData");
                if(sourceJson != null) {
                    try {
                        JSONObject userData = new JSONObject(sourceJson);
                        // Only the "conviva" sub-object is kept; if it is absent the field becomes
                        // null, which buildContextMetadata skips.
                        this.userData = userData.optJSONObject("conviva");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case EVENT_SEEK_STARTED:
                // Starts seek tracking, which VIDEO_PLAYHEAD finishes once the playhead moves
                // again.
                seeking = true;
                handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_START, data);
                break;
            case EVENT_AD_COMPLETE:
                // Ends the ad only when the key recorded at the last endAd equals the current ad
                // key and an ad is still marked playing.
                if (lastAdSessionKey == adSessionKey && adPlaying) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_AD_END, data);
                }
                break;
            case EVENT_AD_POD_END:
                if (adBreakActive) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_END, data);
                }
                break;
            case EVENT_JALVILIX_STREAM_METADATA_CHANGED:

                if (data == null) {
                    break;
                }

                String provider = data.getString("jalvilixCDNProvider");
                // Stored even when null, which clears the provider; content info is pushed only
                // for a non-null provider.
                this.cdnProvider = provider;

                if (provider != null) {
                    pushContentInfo();
                }
                break;
            default:
                break;
        }
        // Events also go to the base listener, whose result is returned.
        return super.onInternalEvent(event, data);
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle data) {
        switch (event) {

            case VIDEO_PREPARED:
                // "unknown", in any case, or a missing value keeps the previous provider.
                String cdn = data.getString("jalvilixCDNProvider", "unknown");

                if (!cdn.equalsIgnoreCase("unknown")) {
                    this.cdnProvider = cdn;
                    pushContentInfo();
                }
                break;

            case STREAMINFO_ADPOD_STARTED:
                // Saved for replay if a session starts while the ad is marked playing.
                adExtras = data;
                // An open break is closed before the next one starts, so breaks never nest.
                if (adBreakActive) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_END, data);
                }
                handleSessionEvent(ConvivaEvent.CONVIVA_AD_POD_START, data);
                break;

            case STREAMINFO_AD_STARTED:
                // Clearing the ended flags keeps a later session end from being skipped once ads
                // play after an error.
                sessionEnded = false;
                errorSessionEnded = false;
                handleSessionEvent(ConvivaEvent.CONVIVA_AD_START, data);
                break;

            case STREAMINFO_AD_SKIPPED:
            case IMA_AD_SKIPPED:
                handleSessionEvent(ConvivaEvent.CONVIVA_AD_SKIPPED, data);
                break;

            case STREAMINFO_CONTENT_STARTED:
                endAdsIfActive(data);
                break;

            case CHROMECAST_CONNECTED:
                // Ends the session and then sets castingActive, which blocks all session events
                // until casting stops.
                pauseAndEndSession();

                break;

            case CHROMECAST_DISCONNECTED:
                castingActive = false;
                // An empty bundle is used, so the restart runs without ad or bitrate context from
                // the bundle.
                handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_START, new Bundle());
                break;

            case VIDEO_BUFFERING_STARTED:

                // During an ad, only the ad's player state changes; content state and open breaks
                // are left alone.
                if (adPlaying) {
                    if (adAnalytics != null) {
                        adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, ConvivaSdkConstants.PlayerState.BUFFERING);
                    }
                    break;
                }

                endAdsIfActive(data);
                // Content buffering is reported only after playback has begun and the playhead has
                // advanced.
                if (playbackState == PlaybackState.PLAYBACK_STATE_PLAYING && playheadSeconds > 0f) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_BUFFERING_START, data);
                }
                break;

            case VIDEO_BUFFERING_COMPLETED:
                if (adPlaying) {
                    if (adAnalytics != null) {
                        adAnalytics.reportAdMetric(ConvivaSdkConstants.PLAYBACK.PLAYER_STATE, ConvivaSdkConstants.PlayerState.PLAYING);
                    }
                    break;
                }

                if (playbackState == PlaybackState.PLAYBACK_STATE_PLAYING && playheadSeconds > 0f) {
                    handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, data);
                }
                break;

            case VIDEO_STARTED:
                // Content starting closes any ad left open.
                if (!data.getBoolean("curIsAd", false)) {
                    endAdsIfActive(data);
                }

                if (durationUnknown) {
                    // resend content info now that the duration may be known
                    durationUnknown = false;
                    pushContentInfo();
                }

                // Playing again means the session is live, so the ended flags are cleared before
                // PLAYING is reported.
                sessionEnded = false;
                errorSessionEnded = false;
                handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, data);
                break;

            case VIDEO_BITRATE_CHANGED:
                handleSessionEvent(ConvivaEvent.CONVIVA_BITRATE_UPDATE, data);
                break;

            case VIDEO_PLAYHEAD:
                // Milliseconds to seconds, for example 12500 becomes 12.5.
                float seconds = (float)data.getLong("ts", 0) / 1000;
                // A jump of more than half a second from the stored playhead counts as a
                // discontinuity.
                boolean detectedSeek = Math.abs(playheadSeconds - seconds) > 0.5f;
                if(seeking) {
                    if(lastPlayhead == -1) {
                        //initialize playhead
                        lastPlayhead = seconds;
                        playheadSeconds = seconds;
                    } else {
                        // playheadSeconds changes only while PLAYING; for example, lastPlayhead
                        // 30.0 and playheadSeconds 30.2 give a step of 0.2, which ends the seek.
                        float step = Math.abs(playheadSeconds - lastPlayhead);
                        //check if playback moved
                        if(step > 0.1f) {
                            seeking = false;
                            lastPlayhead  = -1f;
                            handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_END, data);
                        }

                    }
                }


                // The first positive content playhead after zero marks the start of content: ads
                // are closed and PLAYING is reported.
                if (playheadSeconds == 0f && seconds > 0f && !data.getBoolean("curIsAd", false)) {
                    endAdsIfActive(data);
                    playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                    handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, data);
                }
                // In STOP or BUFFERING, only a jump of more than half a second is taken as
                // playback resuming; for example, a stored 10 and a new 12 in BUFFERING switch to
                // PLAYING.
                if(playbackState == PlaybackState.PLAYBACK_STATE_PLAYING) {
                    playheadSeconds = seconds;
                } else if (detectedSeek && (playbackState == PlaybackState.PLAYBACK_STATE_STOP ||
                        playbackState == PlaybackState.PLAYBACK_STATE_BUFFERING))
                {
                    playbackState = PlaybackState.PLAYBACK_STATE_PLAYING;
                    handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, data);
                    playheadSeconds = seconds;
                }
                break;

            case VIDEO_PAUSED:
                handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PAUSED, data);
                break;

            case VIDEO_RESUMED:
                // A pending seek is closed before playing is reported, so the seek end comes
                // first.
                if (seeking) {
                    seeking = false;
                    handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_SEEK_END, data);
                }

                handleSessionEvent(ConvivaEvent.CONVIVA_PLAYER_PLAYING, data);
                break;

            case VIDEO_PLAYLIST_COMPLETED:
                if (data.getBoolean("curIsAd", false)) {
                    // The flag is rewritten in the caller's bundle before ads are ended.
                    data.putBoolean("curIsAd", false);
                    endAdsIfActive(data);
                }
                break;

            case REQUEST_SESSION_RESTART:
                endSession();
                break;

            case VIDEO_PLAYBACK_ERROR:
                // Reported once; with a delayed close the flag stays false, so a later error can
                // be reported again.
                if(!errorReported) {
                    // only an immediate session close marks the error as reported
                    if(JalvilixConfig.getInstance().conviva.sessionClosedDelay == 0) {
                        errorReported = true;
                    }

                    // Opens a session if none exists, so the error has a session to attach to.
                    if(sessionId == NO_SESSION_KEY) {
                        handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_START, data);
                    }
                    data.putString("reason", data.getString("message", event.toString()));
                    handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_ERROR, data);
                }

                break;

            case VIDEO_ENDED:

                // A switch to live is not treated as the end of the video.
                if (data.containsKey("isGoingToLive")) {
                    boolean isGoingToLive = data.getBoolean("isGoingToLive", false);
                    if (isGoingToLive) {
                        break;
                    }
                }

                if(!sessionStarted) {
                    break;
                }

                // With a delayed close, a session already flagged ended by an error is left to its
                // timer.
                if(JalvilixConfig.getInstance().conviva.sessionClosedDelay != 0 && sessionEnded) {
                    //session end already sent
                    break;
                }

                handleSessionEvent(ConvivaEvent.CONVIVA_SESSION_END, data);
                // Ad and metadata fields are cleared after the end; bookkeeping was already reset
                // by endSession.
                resetSessionState();

                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Ends the session, then blocks further events for the duration of casting.
     */
    private void pauseAndEndSession() {
        endSession();
        castingActive = true;
    }

    @Override
    public void release() {
        sessionStarted = false;
        if (JalvilixConfig.getInstance().conviva.sessionClosedDelay == 0) {
            // release Conviva entities right away
            releaseAll();
        } else if(!sessionEnded && !errorSessionEnded) {
            // session not yet closed by an end or error, end it now
            endSession();
        }
    }

    /**
     * The session is ended first so its final reports go out. The callback is detached before
     * videoAnalytics is released, and the global Conviva state is released last.
     */
    private void releaseAll() {

        endSession();

        if (adAnalytics != null) {
            adAnalytics.release();
            adAnalytics = null;
        }

        if (videoAnalytics != null) {
            videoAnalytics.setCallback(null);
            videoAnalytics.release();
            videoAnalytics = null;
        }
        ConvivaAnalytics.release();
    }

    /**
     * java.util.Timer runs the task on its own thread after sessionClosedDelay milliseconds, then
     * ends the session and drops the reference.
     */
    private void scheduleSessionClose() {
        sessionCloseTimer = new Timer();
        sessionCloseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                    endSession();
                    sessionCloseTimer = null;
            }
        }, JalvilixConfig.getInstance().conviva.sessionClosedDelay);
    }

    /**
     * Cancels and forgets the pending close; it does nothing when none is scheduled.
     */
    private void cancelSessionCloseTimer() {
        if (sessionCloseTimer != null) {
            sessionCloseTimer.cancel();
            sessionCloseTimer = null;
        }
    }

    /**
     * App backgrounding is reported only after a session has started and while not casting.
     */
    @Override
    public void onPause() {
        if(!sessionStarted) {
            return;
        }

        if (!castingActive) {
            ConvivaAnalytics.reportAppBackgrounded();
        }
    }

    @Override
    public void onResume() {
        if(!sessionStarted) {
            return;
        }

        if (!castingActive) {
            ConvivaAnalytics.reportAppForegrounded();
        }
    }

    /**
     * Periodic metrics, skipped while an ad pod is in progress. The playhead is truncated to whole
     * seconds before conversion, so 12.7 s is sent as 12000 ms; buffer length is sent as -1 and
     * the frame rate as 30.
     */
    @Override
    public void update() {
        if (videoAnalytics != null && playbackState != PlaybackState.PLAYBACK_STATE_AD_IN_PROGRESS) {
            videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.BUFFER_LENGTH, -1);
            videoAnalytics.reportPlaybackMetric(ConvivaSdkConstants.PLAYBACK.PLAY_HEAD_TIME, (long) ((long)playheadSeconds * 1000L));
            videoAnalytics.reportPlaybackMetric("Conviva.playback_frame_rate", 30);
        }
    }

    @Override
    public void update(String message) {
        // not implemented
    }
}
