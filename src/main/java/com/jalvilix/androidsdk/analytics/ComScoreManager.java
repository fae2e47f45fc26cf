/*
 * Translates player, data and internal SDK events into comScore streaming analytics calls for one
 * player. The constructor configures and starts the comScore library. Video-load and
 * program-metadata events fill the shared labels map, and buildContentMetadata turns that map into
 * content metadata, sending non-reserved keys as custom labels. Video and ad events go through
 * sendTag, which opens a playback session on first use and dispatches to the fire methods that set
 * metadata and notify play, pause or end. The flags contentPlaying, inAdBreak, metadataPending and
 * onDemand carry playback state between callbacks and decide which tag each event sends.
 */
package com.jalvilix.androidsdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.api.AdEventSource.InternalEvent;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.ContentMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ComScoreManager extends BaseEventListener {

    private static final String DEFAULT_APP_NAME = "JalvilixAndroidApp";
    /**
     * Keys that buildContentMetadata feeds into typed metadata fields, so buildLabels leaves them
     * out of the custom labels; keys such as c8 or ns_st_pu are not listed and are therefore sent
     * as custom labels.
     */
    private static final ImmutableSet<String> RESERVED_KEYS = ImmutableSet.<String>builder()
            .add("ns_st_ci", "ns_st_cl", "c3", "c4", "c6", "ns_st_st", "ns_st_pr", "ns_st_ep")
            .build();
    private static final String TAG = "ComScoreManager";
    private ContentMetadata contentMetadata = null;
    private StreamingAnalytics streamingAnalytics;
    /**
     * Set when live content starts without program metadata; loadLiveMetadata clears it, and the
     * playhead check after a stream change uses it to decide whether to restart content with
     * fallback labels.
     */
    private boolean metadataPending = false;
    private boolean onDemand;
    private boolean fullEpisode;

    /**
     * Wall-clock millis of the last stream change, or 0 once the playhead check has handled it, so
     * that check runs only once per change.
     */
    private long lastStreamChangeTime;
    private JSONObject userData;
    private HashMap<String, String> labels;
    /**
     * The playback session is created lazily by the first sendTag and is never closed here, so
     * later tags reuse the same session.
     */
    private boolean playbackSessionOpen;
    private boolean contentPlaying;
    private boolean inAdBreak;
    private final MacroManager labelMapper = MacroManager.getInstance();

    /**
     * Reads the app name and publisher id (c2) from the comScore config, registers them, and
     * starts Analytics before creating StreamingAnalytics; the optional implementation and project
     * ids are applied only when configured.
     */
    public ComScoreManager(Context context) {
        String project_appname = JalvilixConfig.getInstance().comscore
                .getParam(JalvilixConfig.ComscoreParam.appname.toString());

        // A null or empty name, or the literal "[appname]" in any case, falls back to
        // DEFAULT_APP_NAME.
        if (project_appname == null || project_appname.isEmpty() ||
                project_appname.equalsIgnoreCase("[appname]")) {
            project_appname = DEFAULT_APP_NAME;
        }

        PublisherConfiguration configuration = new PublisherConfiguration.Builder()
                .publisherId(JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c2.toString()))
                .build();
        Analytics.getConfiguration().addClient(configuration);
        Analytics.getConfiguration().setApplicationName(project_appname);
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500);

        Analytics.start(context);
        streamingAnalytics = new StreamingAnalytics();

        if (JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.implementation_id.toString()) != null) {
            streamingAnalytics.setImplementationId(JalvilixConfig.getInstance().comscore
                    .getParam(JalvilixConfig.ComscoreParam.implementation_id.toString()));
        }
        if (JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.project_id.toString()) != null) {
            streamingAnalytics.setProjectId(JalvilixConfig.getInstance().comscore
                    .getParam(JalvilixConfig.ComscoreParam.project_id.toString()));
        }
        labels = new HashMap<>();
        contentPlaying = false;

        AnvtLog.d(TAG, "ComScore Analytics Manager is initialized.");
    }

    /**
     * Every tag goes through here, so a session exists before any notify call; CONTENT_STOP and
     * AD_STOP both end the current stream through fireStop.
     */
    private void sendTag(StreamingTag event) {
        AnvtLog.d(TAG, "ComScore streaming tag event: " + event.toString() + " fired.");
        if (!playbackSessionOpen) {
            streamingAnalytics.createPlaybackSession();
            playbackSessionOpen = true;
        }
        if (event == StreamingTag.PREROLL_START) {
            fireAdStart(211);
        } else if (event == StreamingTag.MIDROLL_START) {
            if (onDemand) {
                fireAdStart(212);
            } else {
                fireAdStart(221);
            }
        } else if (event == StreamingTag.POSTROLL_START) {
            fireAdStart(213);
        } else if (event == StreamingTag.AD_STOP) {
            fireStop();
        } else if (event == StreamingTag.CONTENT_START) {
            fireContentStart();
        } else if (event == StreamingTag.CONTENT_STOP) {
            fireStop();
        } else if (event == StreamingTag.CONTENT_PAUSE) {
            firePause();
        }
    }

    /**
     * Adds labels produced by MacroManager from the configured mapping JSON to the labels map,
     * overwriting keys that are already present.
     */
    private void applyMapping() {
        JSONObject mapping = JalvilixConfig.getInstance().comscore.mapping;
        labels.putAll(labelMapper.macrosFromJson(mapping));
    }

    /**
     * Always returns false. A load start drops the cached content metadata so the next start
     * rebuilds it; a load success parses the bundle's videoJson; new program metadata drives the
     * live path.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String messageString, Bundle bundle) {
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            try {
                String videoProps = bundle.getString("videoJson");
                if (videoProps != null) {
                    // A malformed videoJson is logged and skipped, so labels and metadata keep
                    // their previous values.
                    JSONObject videoJson = new JSONObject(bundle.getString("videoJson"));
                    loadVideoMetadata(videoJson);
                    applyPersistentLabels();
                } else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_STARTED) {
            contentMetadata = null;
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            String metadataString = bundle.getString("metaDataString");
            loadLiveMetadata(metadataString);
        }
        return false;
    }

    /**
     * Only the cs_ucfr key is taken from the custom labels and set as a persistent label on the c2
     * publisher configuration, followed by a hidden event; any exception is caught so video
     * loading carries on.
     */
    private void applyPersistentLabels() {
        try {
            HashMap<String, String> customLabels = buildLabels();
            if (customLabels.containsKey("cs_ucfr")) {
                String ucfr = customLabels.remove("cs_ucfr");
                Analytics.getConfiguration()
                        .getPublisherConfiguration(JalvilixConfig.getInstance()
                                .comscore.getParam(JalvilixConfig.ComscoreParam.c2.toString()))
                        .setPersistentLabel("cs_ucfr", ucfr);
                Analytics.notifyHiddenEvent();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Broadcast ads are ignored for on-demand streams. For live streams, if content is playing, it
     * is stopped and a midroll starts; inAdBreak is set even when nothing was playing. User data
     * keeps only its "comscore" object, and a stream change records the time the playhead check
     * measures from.
     */
    @Override
    public boolean onInternalEvent(InternalEvent event, Bundle bundle) {
        if (event == InternalEvent.EVENT_NEW_BROADCAST_AD) {
            // Broadcast ads are tracked only for live streams
            if (onDemand) return false;

            if (contentPlaying) {
                sendTag(StreamingTag.CONTENT_STOP);
                sendTag(StreamingTag.MIDROLL_START);
            }
            inAdBreak = true;
        } else if (event == InternalEvent.EVENT_USER_DATA) {
            String userDataString = bundle.getString("userData");
            if (userDataString != null) {
                try {
                    userData = new JSONObject(userDataString).optJSONObject("comscore");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (event == InternalEvent.EVENT_STREAM_CHANGED) {
            lastStreamChangeTime = System.currentTimeMillis();
        }
        return super.onInternalEvent(event, bundle);
    }

    /**
     * Maps player events to streaming tags, always passing the event on to the base listener at
     * the end.
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle bundle) {
        if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            // A repeat start while content plays changes nothing. For live streams, metadata is
            // marked pending until program metadata arrives.
            if (contentPlaying) return super.onVideoEvent(event, bundle);
            if (contentMetadata == null) {
                contentMetadata = buildContentMetadata();
            }
            if (!onDemand) {
                metadataPending = true;
            }
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // An ad in progress is ended before content starts, so the ad and the content never
            // run at the same time.
            if (inAdBreak) {
                inAdBreak = false;
                sendTag(StreamingTag.AD_STOP);
            }
            sendTag(StreamingTag.CONTENT_START);

            // The content length label is re-expanded from the mapping each time content or an ad
            // starts on demand, because its macro value can change once playback is under way.
            if (onDemand && JalvilixConfig.getInstance().comscore.mapping != null) {
                // refresh the content length label
                labels.put("ns_st_cl", labelMapper.replaceMacros(JalvilixConfig.getInstance()
                        .comscore.mapping.optString("ns_st_cl", "")));
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            // On end, whichever stream is active, ad or content, gets the stop; inAdBreak is left
            // as it was here.
            contentPlaying = false;
            if (inAdBreak) {
                sendTag(StreamingTag.AD_STOP);
            } else {
                sendTag(StreamingTag.CONTENT_STOP);
            }
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            if (inAdBreak) {
                inAdBreak = false;
                sendTag(StreamingTag.AD_STOP);
            } else if (contentPlaying) {
                sendTag(StreamingTag.CONTENT_STOP);
            }
            contentPlaying = false;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            // Pause and resume are sent only for content; during an ad break the flags change but
            // no tag is fired.
            if (!inAdBreak) sendTag(StreamingTag.CONTENT_PAUSE);
            contentPlaying = false;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            if (!inAdBreak) sendTag(StreamingTag.CONTENT_START);
            contentPlaying = true;
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            if (onDemand && JalvilixConfig.getInstance().comscore.mapping != null) {
                // refresh the content length label
                labels.put("ns_st_cl", labelMapper.replaceMacros(JalvilixConfig.getInstance()
                        .comscore.mapping.optString("ns_st_cl", "")));
            }
            // Back-to-back ads end the previous ad first; a missing "type" fires no start tag, yet
            // inAdBreak is still set.
            if (inAdBreak) {
                sendTag(StreamingTag.AD_STOP);
            }
            String adType = bundle.getString("type");
            if (adType != null) sendTag(parseAdType(adType));

            inAdBreak = true;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Runs only after a stream change. Once more than metadataLookupTimeout ms have passed
            // (for example 6000 ms after the change with a 5000 ms timeout), content still waiting
            // for metadata is restarted using only the channel id and user data labels.
            if (lastStreamChangeTime != 0) {
                long now = System.currentTimeMillis();
                long delta = now - lastStreamChangeTime;
                if (delta > JalvilixConfig.getInstance().video.metadataLookupTimeout) {

                    if (metadataPending) {
                        if (contentPlaying) {
                            sendTag(StreamingTag.CONTENT_STOP);
                        }
                        labels.clear();
                        labels.put("ns_st_ci", labelMapper.replaceMacros("{{CHANNEL_ID}}"));

                        applyUserData();
                        contentMetadata = null;
                        sendTag(StreamingTag.CONTENT_START);
                    }
                    // metadataPending is set again and the timestamp is cleared, so the fallback
                    // restart happens once per stream change.
                    metadataPending = true;
                    lastStreamChangeTime = 0;
                }
            }
        }

        return super.onVideoEvent(event, bundle);
    }

    /**
     * Ends the current ad when the app goes to the background but keeps inAdBreak, so onResume can
     * notify play on the same ad metadata.
     */
    @Override
    public void onPause() {
        Analytics.notifyExitForeground();
        if (inAdBreak) {
            sendTag(StreamingTag.AD_STOP);
        }
    }

    @Override
    public void onResume() {
        Analytics.notifyEnterForeground();
        if (inAdBreak) {
            streamingAnalytics.notifyPlay();
        }
    }

    /**
     * Resets labels and playback flags for a new video. A video_type of "2" means live; any other
     * value, including a missing one, is on demand, and "1" also marks a full episode. On-demand
     * labels come from the mapping when configured, otherwise from the video JSON; user data is
     * applied last so its keys win.
     */
    private void loadVideoMetadata(JSONObject json) {
        labels.clear();

        contentPlaying = false;
        inAdBreak = false;

        String videoType = json.optString("video_type");
        onDemand = !videoType.equalsIgnoreCase("2");
        fullEpisode = videoType.equalsIgnoreCase("1");
        if (onDemand) {
            if (JalvilixConfig.getInstance().comscore.mapping != null) applyMapping();
            else fillVodMetadata(json);
        }
        applyUserData();
    }

    /**
     * Copies every key of the "comscore" user data object into labels as a string, overwriting
     * labels from the mapping or video JSON.
     */
    private void applyUserData() {
        if (userData != null) {
            Iterator<String> keys = userData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                labels.put(key, userData.optString(key));
            }
        }
    }

    /**
     * Rebuilds the labels and content metadata for a new live program. If an ad break is in
     * progress, the midroll is restarted so its related content metadata refers to the new
     * program.
     */
    private void loadLiveMetadata(String json) {
        labels.clear();
        if (JalvilixConfig.getInstance().comscore.mapping != null) applyMapping();
        else fillLiveMetadata(json);

        applyUserData();
        contentMetadata = buildContentMetadata();

        if (inAdBreak) {
            sendTag(StreamingTag.MIDROLL_START);
        }

        // Program metadata counts as content playing and clears the pending flag, which stops the
        // playhead fallback restart.
        contentPlaying = true;
        metadataPending = false;
    }

    private enum StreamingTag {
        PREROLL_START,
        MIDROLL_START,
        POSTROLL_START,
        AD_STOP,
        CONTENT_START,
        CONTENT_STOP,
        CONTENT_PAUSE
    }

    private void firePause() {
        AnvtLog.d(TAG, "Firing video pause event");
        streamingAnalytics.notifyPause();
    }

    private void fireStop() {
        AnvtLog.d(TAG, "Firing video stop event");
        streamingAnalytics.notifyEnd();
    }

    /**
     * Builds metadata only if none is cached; the cache is cleared on load start and on the
     * playhead fallback restart, and replaced when live program metadata arrives.
     */
    private void fireContentStart() {
        if (contentMetadata == null) contentMetadata = buildContentMetadata();
        streamingAnalytics.setMetadata(contentMetadata);
        streamingAnalytics.notifyPlay();
        contentPlaying = true;
    }

    /**
     * Missing reserved labels become "*null". Program, episode, full-episode flag and length are
     * set only for on-demand streams. The media type is 111 for full on-demand episodes, 112 for
     * other on-demand videos and 113 for live streams.
     */
    private ContentMetadata buildContentMetadata() {
        String nullTag = "*null";
        ContentMetadata.Builder metadataBuilder = new ContentMetadata.Builder()
                .uniqueId(labels.containsKey("ns_st_ci") ? labels.get("ns_st_ci") : nullTag)
                .publisherName(JalvilixConfig.getInstance().comscore
                        .getParam(JalvilixConfig.ComscoreParam.brandname.toString()))
                .stationTitle(JalvilixConfig.getInstance().comscore
                        .getParam(JalvilixConfig.ComscoreParam.brandname.toString()))
                .dictionaryClassificationC3(labels.containsKey("c3") ? labels.get("c3") : nullTag)
                .dictionaryClassificationC4(labels.containsKey("c4") ? labels.get("c4") : nullTag)
                .dictionaryClassificationC6(labels.containsKey("c6") ? labels.get("c6") : nullTag)
                .stationTitle(labels.containsKey("ns_st_st") ? labels.get("ns_st_st") : nullTag);

        if (onDemand) {
            metadataBuilder = metadataBuilder.programTitle(labels.containsKey("ns_st_pr") ? labels.get("ns_st_pr") : nullTag)
                    .episodeTitle(labels.containsKey("ns_st_ep") ? labels.get("ns_st_ep") : nullTag)
                    .classifyAsCompleteEpisode(fullEpisode);
            // ns_st_cl is parsed as a double and truncated, so "90000.7" gives a length of 90000;
            // an unparsable value is logged and the length is left unset.
            if (labels.containsKey("ns_st_cl")) {
                try {
                    metadataBuilder = metadataBuilder
                            .length(Double.valueOf(Double.parseDouble(labels.get("ns_st_cl"))).longValue());
                } catch (NumberFormatException e) {
                    AnvtLog.e(TAG, String.format("Error parsing `ns_st_cl` metadata. Value: \"%s\". Error: %s",
                            labels.get("ns_st_cl"), e.getLocalizedMessage()));
                }
            }
        }

        if (onDemand && fullEpisode) {
            metadataBuilder.mediaType(111);
        } else if (onDemand) {
            metadataBuilder.mediaType(112);
        } else {
            metadataBuilder.mediaType(113);
        }

        // Custom labels are attached only when at least one non-reserved key exists.
        HashMap<String, String> customLabels = buildLabels();

        if (customLabels.size() > 0) {
            metadataBuilder.customLabels(customLabels);
        }

        return metadataBuilder.build();
    }

    /**
     * Copies the labels whose keys are not in RESERVED_KEYS into a new map, so callers can remove
     * entries without changing labels.
     */
    private HashMap<String, String> buildLabels() {
        Set<String> customKeys = Sets.difference(labels.keySet(), RESERVED_KEYS);
        HashMap<String, String> customLabels = new HashMap<>();
        for (String key : customKeys) {
            customLabels.put(key, labels.get(key));
        }
        return customLabels;
    }

    /**
     * The ad metadata points to the current contentMetadata, which may be null if no content
     * metadata has been built yet.
     */
    private void fireAdStart(int mediaType) {
        AnvtLog.d(TAG, "Firing ad start event: " + labels);
        AdvertisementMetadata metadata = new AdvertisementMetadata.Builder()
                .mediaType(mediaType)
                .relatedContentMetadata(contentMetadata)
                .build();
        streamingAnalytics.setMetadata(metadata);
        streamingAnalytics.notifyPlay();
        inAdBreak = true;
    }

    /**
     * Takes upload_id from the "event" object of the live metadata; it stays "*null" when the JSON
     * is null, unparsable or lacks that object. Publisher, station and c3/c4 come from the
     * comScore config.
     */
    private void fillLiveMetadata(String metadata) {
        String upload_id = "*null";

        try {
            JSONObject event = new JSONObject(metadata).optJSONObject("event");
            if (event != null) {
                upload_id = event.optString("upload_id", upload_id);
            }
        } catch (JSONException | NullPointerException e) {
            AnvtLog.e(TAG, "Can't get metadata for Live");
            e.printStackTrace();
        }

        labels.put("ns_st_ci", upload_id);
        labels.put("ns_st_pu", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        labels.put("ns_st_st", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        labels.put("c3", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c3.toString()));
        labels.put("c4", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c4.toString()));
    }

    /**
     * Missing program_name or upload_id leave empty strings rather than "*null"; def_title
     * defaults to "*null".
     */
    private void fillVodMetadata(JSONObject mediainfo) {
        String upload_id = "";
        String program = "";
        try {
            if (mediainfo.has("program_name")) {
                program = mediainfo.getString("program_name");
            }
            if (mediainfo.has("upload_id")) {
                upload_id = mediainfo.getString("upload_id");
            }
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Can't get metadata for VOD");
            e.printStackTrace();
        }
        labels.put("ns_st_ci", upload_id);
        // Duration in seconds is turned into milliseconds: a duration of 90 gives "90000", and a
        // missing duration gives "-1000".
        labels.put("ns_st_cl", "" + mediainfo.optInt("duration", -1) * 1000);
        labels.put("c3", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c3.toString()));
        labels.put("c4", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.c4.toString()));
        labels.put("c6", program);
        labels.put("c8", mediainfo.optString("def_title", "*null"));
        labels.put("ns_st_st", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        labels.put("ns_st_pu", JalvilixConfig.getInstance().comscore.getParam(JalvilixConfig.ComscoreParam.brandname.toString()));
        labels.put("ns_st_pr", program);
        labels.put("ns_st_ep", mediainfo.optString("def_title", "*null"));
    }

    /**
     * Matching ignores case; null or any other type falls back to MIDROLL_START.
     */
    private StreamingTag parseAdType(String adType) {
        if (adType != null) {
            if (adType.equalsIgnoreCase("midroll")) {
                return StreamingTag.MIDROLL_START;
            }
            if (adType.equalsIgnoreCase("postroll")) {
                return StreamingTag.POSTROLL_START;
            }
            if (adType.equalsIgnoreCase("preroll")) {
                return StreamingTag.PREROLL_START;
            }
        }
        return StreamingTag.MIDROLL_START;
    }
}
