/*
 * Turns player and data events into Google Analytics video events: player load, start, content
 * start, ad start and complete, pause and complete, plus 10-second and quartile milestones for
 * VOD. VIDEO_LOAD_SUCCESS resets per-video state and, for VOD, applies custom dimensions at once.
 * For live, dimensions wait for NEW_PROGRAM_METADATA or for a playhead tick after the metadata
 * lookup timeout. Until then dimensionsSent is false, so sendEvent queues builders in
 * pendingEvents, and flushPendingEvents later sends them with the final title as label. User data
 * stored by onInternalEvent is merged into the dimension map at each load, so it must arrive
 * before that load to be included.
 */
package com.jalvilix.androidsdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class listens to Plugin Events and sends corresponding events to GA Server
 */

public class GoogleAnalyticsManager extends BaseEventListener {

    /**
     * Static, so every instance shares one tracker and each construction replaces it; fields set
     * on it with tracker.set stay on all later hits until cleared.
     */
    private static Tracker tracker;

    private static final String TAG = "GoogleAnalyticsManager";

    private final MacroManager dataMapper;

    /**
     * Holds the dimension index-to-value map last loaded; its keys are also what
     * clearCustomDimensions unsets, so the old fields must be cleared before the map is reloaded.
     */
    private CustomDimensions dimensions = new CustomDimensions();

    /**
     * Events built while dimensionsSent is false; each label is overwritten with videoTitle when
     * flushed.
     */
    private List<HitBuilders.EventBuilder> pendingEvents = new ArrayList<>();

    /**
     * Milestone flags, each set when its event fires so that milestone is sent at most once per
     * video; resetState clears them.
     */
    private boolean tenSecondsViewed = false;
    private boolean quarterViewed = false;
    private boolean halfViewed = false;
    private boolean threeQuartersViewed = false;
    private boolean isVod = false;
    /**
     * True between start or resume and pause or end; ad events are only sent while it is true, and
     * repeated start events are dropped.
     */
    private boolean playing = false;
    private boolean adInProgress = false;
    private String videoTitle = "videoTitle";
    private long lastPosition = 0;
    /**
     * Whole seconds of content watched, counted one per forward playhead step outside ads and
     * attached to every event as a custom dimension.
     */
    private long secondsViewed = 0;
    /**
     * False until dimensions are on the tracker; every sendEvent call passes it, so it also
     * decides between sending now and queueing.
     */
    private boolean dimensionsSent = false;

    private JSONObject userData;

    /**
     * Compared against the configured metadataLookupTimeout on each playhead tick to stop waiting
     * for live metadata.
     */
    private long loadTimeMillis; // This time corresponds to the moment when video load success event is received

    public GoogleAnalyticsManager(Context context) {
        // The tracker id comes from the Google Analytics section of the config singleton.
        tracker = GoogleAnalytics.getInstance(context).newTracker(JalvilixConfig.getInstance().googleAnalytics.getParam(JalvilixConfig.GoogleAnalyticsParam.tracker_id.toString()));
        dataMapper = MacroManager.getInstance();
    }

    /**
     * Runs on each VIDEO_LOAD_SUCCESS; isVod and videoTitle are not touched here and are set by
     * that handler afterwards.
     */
    private void resetState() {
        tenSecondsViewed = false;
        quarterViewed = false;
        halfViewed = false;
        threeQuartersViewed = false;
        playing = false;
        adInProgress = false;
        secondsViewed = 0;
        lastPosition = 0;
        dimensionsSent = false;

        // Runs while dimensionMap still holds the previous video's keys, which are the fields it
        // unsets.
        clearCustomDimensions();
    }

    /**
     * Clears the custom dimension fields currently set on the tracker
     */
    private void clearCustomDimensions() {
        if (dimensions.dimensionMap != null) {
            for (String index : dimensions.dimensionMap.keySet()) {
                // Keys are dimension indexes, turned into the same &cd parameter names that
                // applyCustomDimensions sets.
                tracker.set("&cd" + index, null);
            }
        }
    }

    /**
     * Builds one event with the given metric index and value and attaches secondsViewed as it is
     * now; the event is sent at once when sendEventNow is true, otherwise queued for
     * flushPendingEvents.
     */
    private void sendEvent(String category, String action, String label, int metricIdx, int metric, boolean sendEventNow) {
        HitBuilders.EventBuilder eventBuilder = ((HitBuilders.EventBuilder) new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setCustomDimension(JalvilixConfig.getInstance().googleAnalytics.getCustomDimensionKey(JalvilixConfig.GoogleAnalyticsCustomDimensionFields.videoSecondsViewed, 37), String.valueOf(secondsViewed)))
                .setCustomMetric(metricIdx, metric);

        if (sendEventNow) {
            tracker.send(eventBuilder.build());
            AnvtLog.d(TAG, "GA: " + action + " is firing");
        } else {
            pendingEvents.add(eventBuilder);
            AnvtLog.d(TAG, "GA: adding " + action + " to the queue");
        }
    }

    /**
     * Wraps the dimension map; loadDimensions rebuilds it from config and then lays user data on
     * top, so a user entry with the same index overrides the config value.
     */
    private class CustomDimensions {
        private Map<String, String> dimensionMap;

        private void loadDimensions() {
            // With no dimension context in config, the old map, if any, is kept and user data is
            // not merged.
            if (JalvilixConfig.getInstance().googleAnalytics.mVideoCustomDimensionContext != null) {
                dimensionMap = dataMapper.macrosFromJson(JalvilixConfig.getInstance().googleAnalytics.mVideoCustomDimensionContext);
                mergeUserDimensions(); // Merge any data from user's data
            }
        }

        private void mergeUserDimensions() {
            if (dimensionMap == null) {
                // Ensures a map exists so user entries can be added.
                dimensionMap = new HashMap<>();
            }
            if (userData == null)
                return;
            Iterator<String> iterator = userData.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString gives the string form of non-string values; user keys overwrite config
                // keys of the same name.
                dimensionMap.put(key, userData.optString(key));
            }
        }
    }

    /**
     * Sets the loaded custom dimension fields on the tracker.
     */
    private void applyCustomDimensions() {
        if (dimensions.dimensionMap != null) {
            for (String idx : dimensions.dimensionMap.keySet()) {
                tracker.set("&cd" + idx, dimensions.dimensionMap.get(idx));
            }
        }
    }

    /**
     * Sends the queued events, labelled with the current video title, to google server.
     */
    private void flushPendingEvents() {
        // The label is set only now because a live title arrives with program metadata after the
        // events were queued; each event's seconds-viewed dimension keeps the value it had when
        // built.
        if (!pendingEvents.isEmpty()) {
            for (HitBuilders.EventBuilder eventBuilder : pendingEvents) {
                eventBuilder.setLabel(videoTitle);
                tracker.send(eventBuilder.build());
            }
            // Cleared so a later flush cannot resend the same hits.
            pendingEvents.clear();
            AnvtLog.d(TAG, "GA: release event builds");
        }
    }

    /**
     * Reads the video title from the live event metadata
     */
    private void loadTitleFromMetadata(String eventMetaData) {
        try {
            // Expects an object under "event"; without it the title is unchanged, and a missing
            // def_title inside gives the fallback title.
            JSONObject jsonEventMetaData = (new JSONObject(eventMetaData)).optJSONObject("event");
            if (jsonEventMetaData != null) {
                videoTitle = jsonEventMetaData.optString("def_title", "videotitle");
            }
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Can't get metadata for Live");
            e.printStackTrace();
        } catch (NullPointerException e) {
            AnvtLog.e(TAG, "Can't get metadata for Live");
            e.printStackTrace();
        }
    }

    //======================== DataEventListener Section ========================

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String ctx, Bundle bundle) {
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            JSONObject videoJson = null;
            String videoJsonString = bundle.getString("videoJson");
            if (videoJsonString == null) {//shouldn't happen but if videoJson is null just return
                return false;
            }

            // 0. Reset the states
            resetState();

            // 1. Get video title
            try {
                // A parse failure skips both the title and the type, so both keep the values from
                // the previous video.
                videoJson = new JSONObject(videoJsonString);

                String mVideoType = videoJson.optString("video_type");

                if (videoJson.has("def_title")) {
                    videoTitle = videoJson.getString("def_title");
                }
                // Only a video_type of "2", in any case, is treated as non-VOD; a missing field
                // gives an empty string and so counts as VOD.
                isVod = !mVideoType.equalsIgnoreCase("2");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 2. Track Custom Dimension if available if it's vod.
            if (isVod) {
                // Order matters: load builds the map, apply puts it on the tracker, and only then
                // does dimensionsSent let events go out directly.
                dimensions.loadDimensions();
                applyCustomDimensions();
                AnvtLog.d(TAG, "GA: trackCustomDimension for VOD!");
                dimensionsSent = true;
            }

            // 3. Send Video player load Event
            sendEvent("video",
                    "video: player load",
                    videoTitle,
                    JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoPlayerLoad, 30),
                    1,
                    dimensionsSent);

            // Starts the metadata lookup timeout that playhead ticks measure against.
            loadTimeMillis = System.currentTimeMillis();

        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // Set video title from live event metadata
            if (dimensionsSent) {
                // Clear any existing custom dimension fields
                clearCustomDimensions();
            }
            // The title must be set before flushPendingEvents, which stamps it on every queued
            // event.
            loadTitleFromMetadata(bundle.getString("metaDataString"));

            // 2. Track Custom Dimension
            // In Live stream, pull up the custom dimensions from config file
            dimensionsSent = true;
            dimensions.loadDimensions();
            applyCustomDimensions();
            AnvtLog.d(TAG, "GA: trackCustomDimension for Live!");

            // 3. Flush out pending events
            flushPendingEvents();
        }

        return false;
    }

    /***
     * Stores the Google Analytics section of the user data
     * @param uiElement internal event type
     * @param bundle bundle passed in the callback with data included in it
     * @return always false
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent uiElement, Bundle bundle) {
        if (uiElement == AdEventSource.InternalEvent.EVENT_USER_DATA) {
            // The googleanalytics object replaces any earlier user data; when the key is absent
            // optJSONObject gives null and the earlier data is dropped.
            String data = bundle.getString("userData");
            JSONObject json;
            if (data != null) {
                try {
                    json = new JSONObject(data);
                    json = json.optJSONObject("googleanalytics");
                    userData = json;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    //======================== DataEventListener Section End ========================

    //======================== PluginEventListener Section ========================

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle b) {
        if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            if (playing) { // avoid sending multiple video start events
                // A repeated start while already playing sends nothing and returns the base
                // listener's result.
                return super.onVideoEvent(event, b);
            }
            sendEvent("video",
                    "video:start",
                    videoTitle,
                    JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoStart, 31),
                    1,
                    dimensionsSent);
            playing = true;
        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // Send ad complete event before the content start event
            if (adInProgress && playing) {
                // Ad complete is only sent here while playing; adInProgress is cleared either way
                // before content start is sent.
                adInProgress = false;
                sendEvent("video",
                        "video: ad complete",
                        videoTitle,
                        JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdComplete, 41),
                        1,
                        dimensionsSent);
            }
            adInProgress = false;
            sendEvent("video",
                    "video: content start",
                    videoTitle,
                    JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoContentPlay, 32),
                    1,
                    dimensionsSent);

        } else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            // Ad events are only sent while playing
            if (playing) {
                // send ad complete first if there's another ad before the current one is done playing
                if (adInProgress) {
                    // With back-to-back ads, the previous ad is closed so each ad start sent after
                    // it is paired with a complete.
                    sendEvent("video",
                            "video: ad complete",
                            videoTitle,
                            JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdComplete, 41),
                            1,
                            dimensionsSent);
                }

                sendEvent("video",
                        "video: ad start",
                        videoTitle,
                        JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoAdStart, 40),
                        1,
                        dimensionsSent);
            }
            // Set even when not playing, so playhead seconds stay uncounted until content starts,
            // and a later content start clears it without an ad complete.
            adInProgress = true;
        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            sendEvent("video",
                    "video: pause",
                    videoTitle,
                    JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoPause, 34),
                    1,
                    dimensionsSent);
            playing = false;

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            // Resume sends no event; it re-enables ad events and start suppression.
            playing = true;

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            playing = false;

            // No complete event is sent when playback was stopped
            if (!b.getBoolean("isStopped", false))
                sendEvent("video",
                        "video: complete",
                        videoTitle,
                        JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoComplete, 33),
                        1,
                        dimensionsSent);

        } else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Stop waiting for metadata once the lookup timeout has passed and send what is queued
            if (!dimensionsSent &&
                    (System.currentTimeMillis() - loadTimeMillis) > JalvilixConfig.getInstance().video.metadataLookupTimeout) {
                // Marked first so the flushed events and those after go out directly; the map is
                // cleared so that, when config has no dimension context, nothing stale is applied.
                dimensionsSent = true;
                if (dimensions.dimensionMap != null) {
                    dimensions.dimensionMap.clear();
                }

                dimensions.loadDimensions();
                applyCustomDimensions();
                flushPendingEvents();
            }

            long currentTime = 0;
            if (b.containsKey("ts")) {
                // ts is in milliseconds and integer division gives whole seconds; a missing ts
                // counts as second 0.
                currentTime = b.getLong("ts") / 1000;
            }

            // The duration of the entire ad is not counted, if paused the timer doesn't increase in duration
            if (!adInProgress) {
                // Count a second only when the playhead moves forward by exactly one second;
                // on any backward or larger jump, resync the last position instead.
                if (currentTime - lastPosition == 1) {
                    // Example: lastPosition 5 and ts 6000 give second 6, so one second is counted;
                    // ts 9000 would give a gap of 3 and only move lastPosition to 9.
                    lastPosition++;
                    secondsViewed++;
                } else if (currentTime - lastPosition < 0 || currentTime - lastPosition > 1) {
                    lastPosition = currentTime;
                }
            }

            if (isVod && !adInProgress) {
                // Example: a duration of 125000 ms gives 125 s and quartileTime 31, so the 25%,
                // 50% and 75% events need a playhead at exactly seconds 31, 62 and 93.
                long duration = b.getLong("duration") / 1000;
                long quartileTime = duration / 4;

                // The else-if chain sends at most one milestone per tick, and each check needs an
                // exact second match, so a tick that jumps past a mark does not send that
                // milestone.
                if (!tenSecondsViewed && currentTime == 10) {
                    tenSecondsViewed = true;
                    sendEvent("video",
                            "video: 10sec content viewed",
                            videoTitle,
                            JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView10SecondsCheckPoint, 35),
                            1,
                            dimensionsSent);
                }
                else if (!quarterViewed && currentTime == quartileTime) {
                    quarterViewed = true;
                    sendEvent("video",
                            "video: 25% viewed",
                            videoTitle,
                            JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView25CheckPoint, 36),
                            1,
                            dimensionsSent);
                }
                else if (!halfViewed && currentTime == quartileTime * 2) {
                    halfViewed = true;
                    sendEvent("video",
                            "video: 50% viewed",
                            videoTitle,
                            JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView50CheckPoint, 37),
                            1,
                            dimensionsSent);
                }
                else if (!threeQuartersViewed && currentTime == quartileTime * 3) {
                    threeQuartersViewed = true;
                    sendEvent("video",
                            "video: 75% viewed",
                            videoTitle,
                            JalvilixConfig.getInstance().googleAnalytics.getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields.videoView75CheckPoint, 38),
                            1,
                            dimensionsSent);
                }
            }
        }

        return false;
    }

    //======================== PluginEventListener Section End ========================

}
