/*
 * Turns player, data and internal SDK events into one Adobe Media Analytics session per video or
 * live program. The constructor reads settings from JalvilixConfig, registers the Adobe
 * extensions, starts MobileCore and creates a MediaTracker. onDataEvent, onInternalEvent and
 * onVideoEvent update the video, ad, chapter and QoE holders and the VideoState flags, then call
 * fire* helpers. All of those funnel into fireEvent, the one place that calls the tracker. A
 * session must start with VIDEO_LOAD before any other event is sent, and finishCurrentEvent closes
 * any open chapter, ad or break before a new one starts. The session ends through unload,
 * resetState, or a delayed release after stop() or an error.
 */
package com.jalvilix.androidsdk.adobe.analytics;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MediaTracker;
import com.adobe.marketing.mobile.MobileCore;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.ExoPlayerManager;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each of the three event callbacks handles its event and then returns false.
 */
public class AdobeExperienceTracker extends BaseEventListener {
    private final static String TAG = "AdobeExperienceManager";
    /**
     * Assigned only in initAdobeSdk and set to null by releaseTracker; fireEvent and the fire*
     * helpers check it, so every event after a release is dropped.
     */
    private MediaTracker tracker;
    private String metadata;
    /**
     * Start time in milliseconds of a pending live metadata lookup; 0 means none is pending. It is
     * set at VIDEO_STARTED and cleared by NEW_PROGRAM_METADATA or by the timeout check in
     * VIDEO_PLAYHEAD.
     */
    private long metadataRequestTime;
    /**
     * Both fields are recomputed on every VIDEO_PLAYHEAD; they decide whether the stored playhead
     * moved by more than 0.8 s and must be pushed to the tracker.
     */
    boolean playheadChanged = false;
    double lastPlayhead = 0D;

    private ConfigParams config;
    private VideoInfo videoInfo;
    private QoeInfo qoeInfo;
    private AdInfo2 adInfo;
    private ChapterInfo chapterInfo;
    private VideoState state = new VideoState();
    /**
     * Receives every data event before this class handles it, and supplies the metadata maps and
     * field overrides used to build the Adobe objects.
     */
    private final AdobeExperienceMetadataManager contextData = new AdobeExperienceMetadataManager();

    /**
     * The holders are created before initAdobeSdk, which reads config.
     */
    public AdobeExperienceTracker() {
        config = new ConfigParams();
        videoInfo = new VideoInfo();
        adInfo = new AdInfo2();
        qoeInfo = new QoeInfo();
        chapterInfo = new ChapterInfo();
        initAdobeSdk();
    }

    private void initAdobeSdk() {
        // MobileCore needs the Application; the configured context reference is cast to one.
        MobileCore.setApplication((Application) JalvilixConfig.getInstance().context.get());
        // debugLevel is used as an index into the LoggingMode constants, so it must be non-null
        // and within their range or this line throws.
        MobileCore.setLogLevel(LoggingMode.values()[config.debugLevel]);

        // Only InvalidInitException is caught and logged; the tracker below is still created
        // either way.
        try {
            // Include Griffon only if a Griffon URL is configured
            if (config.griffonUrl != null) {
                // The same null check guards startSession below, so a session is only started when
                // the extension was registered.
                Assurance.registerExtension();
            }

            Media.registerExtension();
            Analytics.registerExtension();
            Identity.registerExtension();
            // The callback runs once the core has started, and only then is the app ID applied and
            // the Assurance session opened.
            MobileCore.start(o -> {
                MobileCore.configureWithAppID(config.appId);
                // start Griffon session once the Adobe SDK is started
                if (config.griffonUrl != null) {
                    Assurance.startSession(config.griffonUrl);
                }
            });
        } catch (InvalidInitException e) {

            AnvtLog.d(TAG, e.toString());
        }
        tracker = Media.createTracker();
    }


    /**
     * Opens the session once. videoLoaded is set before firing so that later events pass
     * fireEvent's gate, and playing is set so the next VIDEO_PAUSED sends a pause.
     */
    private void fireVideoLoad2() {
        if (state.videoLoaded) {
            AnvtLog.e(TAG, "fireVideoLoad() called event though video is already loaded!");
            return;
        }
        state.videoLoaded = true;
        state.playing = true;
        fireEvent(TrackerEvent.VIDEO_LOAD);
    }


    /**
     * Closes any open chapter or ad, then reports completion. It leaves videoLoaded set, so
     * callers that want the session ended follow it with fireVideoUnload2.
     */
    private void fireVideoComplete() {
        if (state.videoLoaded) {
            finishCurrentEvent();
            fireEvent(TrackerEvent.VIDEO_COMPLETE);
        }
    }

    /**
     * The unload is sent while videoLoaded is still true, because fireEvent drops events once it
     * is false. Clearing the flag first also makes the resetState call below skip its own unload.
     */
    private void fireVideoUnload2() {
        if (!state.videoLoaded) {
            AnvtLog.e(TAG, "fireVideoUnload() called but video not loaded yet!");
            return;
        }

        fireEvent(TrackerEvent.VIDEO_UNLOAD);
        state.videoLoaded = false;
        resetState();
    }

    /**
     * Sends PLAY first if play has not been reported yet, so the tracker sees play before any
     * completion. It then completes an open chapter and ad, and completes the ad break only when
     * adBreakEndPending is set. That flag is always cleared afterwards.
     */
    private void finishCurrentEvent() {
        if (!state.videoLoaded) {
            AnvtLog.e(TAG, "finishCurrentEvent before video load");
            return;
        }
        AnvtLog.d(TAG, "AdobeExperience: IsChapter: " + state.chapterPlaying
                + "\tisAd: " + state.adPlaying);

        if(!state.playStarted) {
            fireEvent(TrackerEvent.PLAY);
            state.playStarted = true;
        }

        // Complete Chapter
        if (state.chapterPlaying) {
            fireEvent(TrackerEvent.CHAPTER_COMPLETE);
        }

        // Complete Ad and breaks
        if (state.adPlaying) {
            fireEvent(TrackerEvent.AD_COMPLETE);
        }
        if (state.adBreakPlaying && state.adBreakEndPending) {
            fireEvent(TrackerEvent.AD_BREAK_COMPLETE);
        }
        state.adBreakEndPending = false;
    }

    /**
     * The chapter number goes back to 1. A live STREAMINFO_CONTENT_STARTED then increments it, so
     * the first chapter after new program metadata is number 2.
     */
    private void resetCounters() {
        adInfo.podIndex = 0L;
        chapterInfo.chapterNumber = 1L;
    }

    /**
     * Refuses a second start while a chapter is open, and closes any running ad or break before
     * the chapter starts.
     */
    private void fireChapterStart() {
        if (state.chapterPlaying) {
            AnvtLog.e(TAG, "Chapter has already started. Cannot fire chapter start");
            return;
        }

        if (tracker == null) {
            AnvtLog.d(TAG, "AdobeExperience event: CHAPTER_START is not fired because vplugin is not initialized yet");
            return;
        }
        finishCurrentEvent();

        fireEvent(TrackerEvent.CHAPTER_START);
    }

    /**
     * Each new program gets its own session: a loaded one is completed and unloaded, counters are
     * reset, and then a new load and chapter start use the parsed title, ID and durations. The
     * JSON is parsed before anything is unloaded, so a malformed string only prints the exception
     * and leaves the current session as it is.
     */
    private void processEventJson(String metaDataString) {
        try {
            JSONObject metaStr = new JSONObject(metaDataString);
            if (state.videoLoaded) {
                fireVideoComplete();
                fireVideoUnload2();
            }

            if (state.chapterPlaying) {
                finishCurrentEvent();
            }

            resetCounters();

            JSONObject jsonEventObject = metaStr.optJSONObject("event");
            // Without an "event" object the old session has already ended and no new one is
            // started.
            if (jsonEventObject == null) {
                AnvtLog.e(TAG, "AdobeExperience is unable to parse event metadata ");
                return;
            }
            // Title and upload ID are copied to both the chapter and the video, so session and
            // chapter carry the same values.
            if (jsonEventObject.has("def_title")) {
                chapterInfo.title = jsonEventObject.getString("def_title");
                videoInfo.title = chapterInfo.title;
            }
            if (jsonEventObject.has("upload_id")) {
                chapterInfo.uploadId = jsonEventObject.getString("upload_id");
                videoInfo.uploadId = chapterInfo.uploadId;
            }
            if (jsonEventObject.has("ts_broadcast_start") && jsonEventObject.has("ts_broadcast_end")) {
                chapterInfo.chapterDuration = computeBroadcastDuration(jsonEventObject);
            }

            // The session was unloaded above, so this path runs after every successful parse. If
            // the timestamps are missing, the duration computes to 0.
            if (!state.videoLoaded) {
                videoInfo.duration = computeBroadcastDuration(jsonEventObject);
                fireVideoLoad2();
            }
            fireChapterStart();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns end minus start in the units of the two fields; for example "1000" and "4600" give
     * 3600. A missing key gives "" from optString, so parseDouble throws and 0 is returned after
     * logging.
     */
    double computeBroadcastDuration(JSONObject eventObject) {
        String startTime = eventObject.optString("ts_broadcast_start");
        String endTime = eventObject.optString("ts_broadcast_end");
        double videoDuration = 0;
        try {
            Double sTime = Double.parseDouble(startTime);
            Double eTime = Double.parseDouble(endTime);
            if (sTime != null && eTime != null) {
                return eTime - sTime;
            } else {
                return videoInfo.duration;
            }
        } catch (NumberFormatException exc) {
            AnvtLog.d(TAG, exc.toString());
        }
        return videoDuration;
    }


    /**
     * Both guards only log; fireEvent's AD_START sets adPlaying.
     */
    private void fireAdStart() {
        if (!state.videoLoaded) {
            AnvtLog.e(TAG, "fireAdStart before video load");
            return;
        }
        if (tracker == null) {
            AnvtLog.d(TAG, "AdobeExperience event: AD_START is not fired. AdobeExperience library not initialized.");
            return;
        }
        fireEvent(TrackerEvent.AD_START);
    }

    /**
     * Each call posts its own release to the main looper, 1000 ms later. Repeated calls queue
     * several releases; the first clears the tracker and the others find it null and do nothing.
     */
    private synchronized void scheduleTrackerRelease() {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(this::releaseTracker, 1000);
    }

    /**
     * The session is completed and unloaded before the reference is dropped. Nothing in this class
     * creates a tracker again afterwards.
     */
    private void releaseTracker() {
        if (tracker != null) {
            if (state.videoLoaded) {
                fireVideoComplete();
                fireVideoUnload2();
            }
            tracker = null;
        }
    }

    /**
     * contextData is updated first, so the metadata it holds is current when VIDEO_LOAD builds the
     * session start below.
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent type, String message, Bundle data) {
        AnvtLog.d(TAG, "onDataEvent " + type + " " + data);
        contextData.onDataEvent(type, message, data);

        if (type == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            // Ends any previous session and clears all holders before the new video's info is
            // read.
            resetState();
            // Stored as the load start time; VIDEO_STARTED later turns it into the elapsed
            // milliseconds.
            videoInfo.loadTimestamp = new Date().getTime();
            readVideoInfo(data);
            fireVideoLoad2();
        } else if (type == JalvilixGlobals.DataEvent.VIDEO_LOAD_FAILURE) {
            // VIDEO_ERROR passes fireEvent's gate even without a loaded video. It is reported as
            // "load_failure" and schedules the tracker release.
            state.errorReason = PlayerError.LOAD_FAILURE.toString();
            fireEvent(TrackerEvent.VIDEO_ERROR);
        }  else if (type == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // Clearing the pending lookup keeps the VIDEO_PLAYHEAD timeout from forcing another
            // load for this program.
            metadataRequestTime = 0L;
            String metadataStr = data.getString("metaDataString");
            processEventJson(metadataStr);
            // Also zeroes the pod index when parsing threw before processEventJson reset the
            // counters.
            adInfo.podIndex = 0L;
        }
        return false;
    }

    /**
     * Fills videoInfo from a load bundle. VOD durations come from the JSON, live durations are a
     * fixed 86400 s, and without "videoJson" the title and ID come from bundle keys with
     * placeholder defaults.
     */
    private void readVideoInfo(Bundle data) {
        if (data.containsKey("isVod") || data.containsKey("curIsVod")) {
            // curIsVod wins over isVod, and true is the final default; for example {isVod:false}
            // alone yields false.
            videoInfo.isVod = data.getBoolean("curIsVod", data.getBoolean("isVod", true));
        }

        if (data.containsKey("videoJson")) {
            try {
                if (data.getString("videoJson") == null) {
                    videoInfo.duration = 0;
                    videoInfo.isVod = data.getBoolean("isVod", true);
                    return;
                }
                JSONObject videoJson = new JSONObject(data.getString("videoJson"));
                videoInfo.duration = 0;
                videoInfo.title = videoJson.optString("def_title");
                videoInfo.uploadId = videoJson.optString("upload_id");
                String vType = videoJson.optString("video_type");
                // video_type "2" means live and any other non-empty value means VOD; an empty
                // value keeps isVod from the bundle keys above.
                if (vType != null && !vType.isEmpty()) {
                    videoInfo.isVod = vType.equalsIgnoreCase("2") ? false : true;
                }

                if (videoInfo.isVod) {
                    videoInfo.duration = videoJson.optInt("duration", 0);
                } else {
                    // 24 * 60 * 60 = 86400 s, one day, is used as the live duration.
                    videoInfo.duration = 24 * 60 * 60;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else {
            videoInfo.duration = 0;
            videoInfo.title = data.getString("def_title", "videoname");
            videoInfo.uploadId = data.getString("upload_id", "videoid");
        }
    }

    /**
     * Only the local flag is cleared and no ChapterComplete is sent, so the next fireChapterStart
     * is not blocked by its guard.
     */
    private synchronized void clearChapterFlag(boolean clear) {
        AnvtLog.d(TAG, "AdobeExperience clear event states: " + clear);
        if (clear) {
            state.chapterPlaying = false;
        }
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent type, Bundle data) {
        // Caption print requests are excluded from the debug log.
        if(type != AdEventSource.InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX) {
            AnvtLog.d(TAG, "onInternalEvent " + type + " " + data);
        }

        switch (type) {
            case REQUEST_SEEK:
                // The matching SeekComplete is sent at the next VIDEO_PLAYHEAD or
                // VIDEO_BUFFERING_COMPLETED, whichever comes first.
                state.seekRequested = true;
                fireEvent(TrackerEvent.SEEK_START);
                break;

            case EVENT_STREAM_BEACON:
                // Starts a session from the beacon only while nothing is loaded and isVod is
                // false, which is its value after a reset. The bundle defaults isVod to true.
                if (!state.videoLoaded && !videoInfo.isVod) {
                    videoInfo.isVod = data.getBoolean("curIsVod", true);
                    videoInfo.title = data.getString("title", "No Name");
                    videoInfo.uploadId = data.getString("event_id", "No ID");
                    videoInfo.duration = data.getDouble("duration", 0);
                    fireVideoLoad2();
                }
                break;

            case EVENT_INCOMING_VAST_AD:
                // Ad durations from VAST are kept only for live streams.
                if (!videoInfo.isVod) {
                    adInfo.adDuration = data.getDouble("duration", 0);
                }
                break;

            case EVENT_SEEK_STARTED:
                // A seek within the same block keeps the chapter open; a seek across blocks clears
                // it. Missing keys read as 0 on both sides, which counts as the same block.
                clearChapterFlag(data.getInt("fromBlockIndex") == data.getInt("toBlockIndex") ? false : true);
                break;

            case EVENT_NEW_METADATA:
                byte[] metadataJson = data.getByteArray("metadata");
                if(metadataJson != null) {
                    // The bytes are decoded with the platform default charset.
                    metadata = new String(metadataJson);
                }
                break;

            case EVENT_USER_DATA:
            {
                String userData = data.getString("userData");
                if(userData != null) {
                    try {
                        JSONObject userDataJson = new JSONObject(userData);
                        // optJSONObject gives null when "heartbeat" is missing or is not an
                        // object.
                        contextData.customMetadataJson = userDataJson.optJSONObject("heartbeat");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        return false;
    }


    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent type, Bundle data) {
        if(type != JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            AnvtLog.d(TAG, "onVideoEvent " + type + " " + data);
        }

        switch (type) {
            case VIDEO_STARTED:
                // Turns the stored load time into elapsed ms; a load at t=5000 and a start at
                // t=6200 give 1200, which BITRATE_CHANGE later sends as startup time.
                videoInfo.loadTimestamp = new Date().getTime() - videoInfo.loadTimestamp;
                if (!videoInfo.isVod) {
                    // Live streams start waiting for program metadata here; VIDEO_PLAYHEAD forces
                    // a load if it does not arrive before metadataLookupTimeout.
                    metadataRequestTime = System.currentTimeMillis();
                }
                break;

            case VIDEO_PAUSED:
                // PAUSE and PLAY are sent only when the playing flag changes, so repeated player
                // callbacks don't duplicate them.
                if (state.playing) {
                    fireEvent(TrackerEvent.PAUSE);
                }
                break;

            case VIDEO_RESUMED:
                if (!state.playing) {
                    fireEvent(TrackerEvent.PLAY);
                }
                break;

            // Live playheads are the UTC seconds of the day; VOD playheads are the player position
            // converted from ms to whole seconds.
            case VIDEO_PLAYHEAD:
                int currentTSInSecs;
                if (!videoInfo.isVod) {
                    // The check compares the stored playhead with the previous sample; with a
                    // stored 3600 and a last sample of 3601 the gap is 1 > 0.8, so the current
                    // time is stored.
                    playheadChanged = (Math.abs(videoInfo.playhead - lastPlayhead)) > 0.8f ? true : false;
                    currentTSInSecs = secondsOfDayUtc();
                    if (playheadChanged) {
                        videoInfo.playhead = currentTSInSecs;
                        AnvtLog.d("PLAYHEADUPDATED", "Playhead " + videoInfo.playhead);
                    }
                    lastPlayhead = currentTSInSecs;
                } else {
                    playheadChanged = (Math.abs(videoInfo.playhead - lastPlayhead)) > 0.8f ? true : false;
                    if (playheadChanged) {
                        // For example, a position of 12400 ms becomes 12.
                        videoInfo.playhead = Math.round((data.getLong("position")) / 1000.0);
                    }
                    // The VOD duration is refreshed on every tick, for example 90500 ms becomes
                    // 90.5 s.
                    videoInfo.duration = data.getLong("duration") / 1000.0;
                    lastPlayhead = Math.round((data.getLong("position")) / 1000.0);
                }

                if (state.seekRequested) {
                    fireEvent(TrackerEvent.SEEK_COMPLETE);
                    state.seekRequested = false;
                }

                // If live metadata has not arrived in time, the session and a chapter are started
                // with the placeholder info. fireVideoLoad2 returns early if a session already
                // exists.
                if ((metadataRequestTime != 0L) &&
                        (System.currentTimeMillis() - metadataRequestTime) > JalvilixConfig.getInstance().video.metadataLookupTimeout) {
                    // Metadata lookup timed out, use what we have
                    metadataRequestTime = 0L;
                    AnvtLog.d(TAG, "Metadata Lookup timeout occurred! Force starting HB Analytics");
                    fireVideoLoad2();
                    fireChapterStart();
                }
                /******* Update Playhead****/
                if (playheadChanged && tracker != null) {
                    tracker.updateCurrentPlayhead(videoInfo.playhead);
                }
                break;

            case VIDEO_BITRATE_CHANGED:
                qoeInfo.bitrate = data.getInt("bitrate");
                fireEvent(TrackerEvent.BITRATE_CHANGE);
                break;

            // Closes the previous ad before the new one starts. For VOD the position is "seq",
            // with 0 raised to 1. For live it counts up from the 0 set at pod start, so the first
            // ad is 1 and the second is 2.
            case STREAMINFO_AD_STARTED:
                finishCurrentEvent();
                adInfo.adId = resolveAdId(data);
                adInfo.adName = resolveAdTitle(data);
                if(videoInfo.isVod) {
                    adInfo.adPosition = data.getInt("seq");
                    if(adInfo.adPosition < 1) {
                        adInfo.adPosition++;
                    }
                } else {
                    adInfo.adPosition++;
                }
                adInfo.adDuration = data.getDouble("duration", 0);
                fireAdStart();
                break;

            // A slate is sent as an ad with an unknown duration of -1 in a new pod.
            case STREAMINFO_SLATE_STARTED:
                finishCurrentEvent();
                adInfo.podIndex++;
                adInfo.adPosition++;
                adInfo.adDuration = -1D;

                if (state.adPlaying) {
                    fireEvent(TrackerEvent.AD_COMPLETE);
                } else if (state.chapterPlaying) {
                    fireEvent(TrackerEvent.CHAPTER_COMPLETE);
                }
                fireAdStart();
                break;

            // The ad position is reset and the break is marked ready to close, so
            // finishCurrentEvent completes the open break before the chapter starts.
            case STREAMINFO_CONTENT_STARTED:
                adInfo.adPosition = 0L;
                state.adBreakEndPending = true;
                finishCurrentEvent();
                if (videoInfo.isVod) {
                    // A blockdur of 0 or less falls back to the whole video duration. The
                    // zero-based "block" becomes a one-based chapter number, so block 0 is chapter
                    // 1.
                    chapterInfo.chapterDuration = data.getInt("blockdur") > 0 ?
                            data.getInt("blockdur") : videoInfo.duration;
                    chapterInfo.chapterNumber = (long) data.getInt("block") + 1;
                    chapterInfo.chapterStartTime = data.getInt("blockStartTime");
                } else {
                    // Live chapters have an unknown length of -1, which buildChapterObject sends
                    // as 0, and they start at the current playhead.
                    chapterInfo.chapterDuration = -1D;
                    chapterInfo.chapterNumber = chapterInfo.chapterNumber + 1L;
                    chapterInfo.chapterStartTime = videoInfo.playhead;
                }
                fireChapterStart();
                break;

            case VIDEO_ENDED:
                // A natural end only reports completion and leaves the session loaded; a stop ends
                // and unloads it.
                if (!data.getBoolean("isStopped", false)) {
                    fireVideoComplete();
                } else {
                    AnvtLog.d(TAG, "AdobeExperience unloading video.");
                    fireVideoUnload2();
                }
                break;

            case VIDEO_BUFFERING_STARTED:
                fireEvent(TrackerEvent.BUFFER_START);
                break;

            case VIDEO_BUFFERING_COMPLETED:
                fireEvent(TrackerEvent.BUFFER_COMPLETE);
                // A finished buffer also ends a pending seek.
                if (state.seekRequested) {
                    fireEvent(TrackerEvent.SEEK_COMPLETE);
                    state.seekRequested = false;
                }
                break;

            case STREAMINFO_ADPOD_STARTED:
                String adStitcherType = data.getString("adStitcherType", "");
                String tapType = adStitcherType.toLowerCase();
                // For an "ima" stitcher, play is reported first if it was not yet marked playing.
                if(tapType.equalsIgnoreCase("ima") && !state.playing) {
                    fireEvent(TrackerEvent.PLAY);
                    state.playing = true;
                }

                finishCurrentEvent();
                if (data.containsKey("contentTS")) {
                    // contentTS becomes the playhead that buildAdBreakObject uses as the break's
                    // start time.
                    videoInfo.playhead = (data.getDouble("contentTS"));
                }
                adInfo.adPosition = 0L;
                if(data.containsKey("adPodIndex")) {
                    // The zero-based adPodIndex becomes a one-based pod position; without it the
                    // counter is incremented.
                    adInfo.podIndex = data.getInt("adPodIndex") + 1;
                } else {
                    adInfo.podIndex++;
                }
                String adType = data.getString("type");
                // Any type other than midroll or postroll, including a missing one, is named
                // "Pre-roll".
                adInfo.adName = "Pre-roll";
                if (adType != null) {
                    if (adType.equalsIgnoreCase("midroll")) {
                        adInfo.adName = "Mid-roll";
                    } else if (adType.equalsIgnoreCase("postroll")) {
                        adInfo.adName = "Post-roll";
                    }
                }
                fireEvent(TrackerEvent.AD_BREAK_START);
                break;

            case VIDEO_PLAYBACK_ERROR:
                int err = data.getInt("err_what");
                // The code is compared with the ordinal of RendererInitError; any code not matched
                // here is reported as VIDEO_CRASH.
                if (err == ExoPlayerManager.ErrorCode.RendererInitError.ordinal()) {
                    state.errorReason = PlayerError.MANIFEST_ERROR.toString();
                } else if (err == -4) {
                    state.errorReason = PlayerError.EXCESSIVE_BUFFERING.toString();
                } else {
                    state.errorReason = PlayerError.VIDEO_CRASH.toString();
                }
                fireEvent(TrackerEvent.VIDEO_ERROR);
                break;
        }

        return false;
    }

    /**
     * Returns 0 to 86399 and wraps to 0 at UTC midnight; 01:02:03 UTC gives 3600 + 120 + 3 = 3723.
     */
    private int secondsOfDayUtc() {
        Calendar utcCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        int secondsOfDay = utcCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                utcCalendar.get(Calendar.MINUTE) * 60 +
                utcCalendar.get(Calendar.SECOND);
        return secondsOfDay;
    }

    @Override
    public void stop() {
        // The release runs one second later on the main looper rather than at once.
        scheduleTrackerRelease();
    }

    /**
     * Closes and unloads a loaded session before clearing. Because fireVideoUnload2 calls back
     * here with videoLoaded already false, the nested call only resets the holders. isVod returns
     * to false, which lets EVENT_STREAM_BEACON start a session again.
     */
    private void resetState() {
        if (state.videoLoaded) {
            finishCurrentEvent();
            fireVideoUnload2();
        }
        state.reset();
        videoInfo.reset();
        adInfo.reset();
        qoeInfo.reset();
        chapterInfo.reset();
    }


    /**
     * Everything except VIDEO_LOAD and VIDEO_ERROR is dropped until a session is loaded, and
     * everything is dropped once the tracker is gone. The early returns in AD_COMPLETE and
     * AD_BREAK_START skip the final "fired" log.
     */
    private synchronized void fireEvent(TrackerEvent event) {
        if (event != TrackerEvent.VIDEO_LOAD &&
                event != TrackerEvent.VIDEO_ERROR && !state.videoLoaded) {
            AnvtLog.d(TAG, "AdobeExperience event: ignored " + event +
                    " video is not loaded yet.");
            return;
        }
        if (tracker == null) {
            AnvtLog.d(TAG, "AdobeExperience event: " + event.toString() + " is not fired because vplugin is not initialized yet");
            return;
        }

        AnvtLog.d(TAG, "AdobeExperience FIRING " + event + "!");
        AnvtLog.d(TAG, "AdobeExperience event: " + event + " ");
        switch (event) {
            case VIDEO_LOAD:
                tracker.trackSessionStart(buildVideoObject(), this.contextData.getVideoMetadata());
                break;
            case VIDEO_UNLOAD:
                tracker.trackSessionEnd();
                // Unloading also clears the ad and play flags, so the next session sends PLAY
                // again through finishCurrentEvent.
                state.adPlaying = false;
                state.playStarted = false;
                break;

            case PLAY:
                tracker.trackPlay();
                // Play during an ad marks the break ready to close at the next finishCurrentEvent;
                // play during content marks playback as started.
                if(state.adPlaying) {
                    state.adBreakEndPending = true;
                } else {
                    state.playStarted = true;
                }
                state.playing = true;
                break;

            case PAUSE:
                tracker.trackPause();
                state.playing = false;
                break;

            case SEEK_START:
                tracker.trackEvent(Media.Event.SeekStart, null, null);
                break;

            case SEEK_COMPLETE:
                tracker.trackEvent(Media.Event.SeekComplete, null, null);
                break;

            case BUFFER_START:
                tracker.trackEvent(Media.Event.BufferStart, null, null);
                break;

            case BUFFER_COMPLETE:
                tracker.trackEvent(Media.Event.BufferComplete, null, null);
                break;

            case AD_START:
                state.adPlaying = true;
                tracker.trackEvent(Media.Event.AdStart, buildAdObject(), this.contextData.getAdMetadata());
                break;

            case AD_COMPLETE:
                // An ad completes only inside an open break; otherwise the event is dropped and
                // adPlaying stays set.
                if (!state.adBreakPlaying) {
                    return;
                }
                state.adPlaying = false;
                tracker.trackEvent(Media.Event.AdComplete, null, null);
                break;

            case AD_BREAK_COMPLETE:
                tracker.trackEvent(Media.Event.AdBreakComplete, null, null);
                state.adBreakPlaying = false;
                break;

            case AD_BREAK_START:
                // A second break start while one is open is ignored.
                if (state.adBreakPlaying) {
                    return;
                }
                tracker.trackEvent(Media.Event.AdBreakStart, buildAdBreakObject(), null);
                state.adBreakPlaying = true;
                break;

            case CHAPTER_START:
                state.chapterPlaying = true;
                tracker.trackEvent(Media.Event.ChapterStart, buildChapterObject(), contextData.getChapterMetadata());
                break;

            case CHAPTER_COMPLETE:
                state.chapterPlaying = false;
                tracker.trackEvent(Media.Event.ChapterComplete, null, null);
                break;

            case VIDEO_COMPLETE:
                tracker.trackComplete();
                break;

            case VIDEO_ERROR:
                // The enum name is lowercased with the English locale, for example MANIFEST_ERROR
                // becomes "manifest_error". The tracker is then released a second later.
                tracker.trackError(state.errorReason.toLowerCase(Locale.ENGLISH));
                scheduleTrackerRelease();
                break;

            case BITRATE_CHANGE:
                // Convert to secs from milli seconds
                double timeElapsed = videoInfo.loadTimestamp / 1000;
                // Only bitrate changes at runtime; fps and dropped frames keep their reset values.
                HashMap<String, Object> qoeObject = Media.createQoEObject(qoeInfo.bitrate, timeElapsed, qoeInfo.fps, qoeInfo.droppedFrames);
                tracker.updateQoEObject(qoeObject);
                tracker.trackEvent(Media.Event.BitrateChange, null, null);
                break;

            default:
                AnvtLog.d(TAG, "Unhandled player event: " + event.toString());
                break;
        }
        AnvtLog.d(TAG, "AdobeExperience event: " + event.toString() + " fired.");
    }

    /**
     * Each field passes a key and a local default to contextData.resolveValue. The resolved stream
     * type maps VOD, Linear and Live, case-insensitively, to Adobe's values, and any other text
     * keeps "vod" or "live" from isVod. Negative durations are sent as 0.
     */
    private HashMap<String, Object> buildVideoObject() {
        String name = this.contextData.resolveValue(JalvilixConfig.AdobeExperienceFields.videoName, videoInfo.title);
        String id = this.contextData.resolveValue(JalvilixConfig.AdobeExperienceFields.videoID, videoInfo.uploadId);
        String streamType = this.contextData
                .resolveValue(JalvilixConfig.AdobeExperienceFields.videoStreamType, videoInfo.isVod ? "VOD" : "Live");

        String adobeStream = (videoInfo.isVod ? "vod" : "live");
        if (streamType.equalsIgnoreCase("VOD")) {
            adobeStream = "vod";
        } else if (streamType.equalsIgnoreCase("Linear")) {
            adobeStream = "linear";
        } else if (streamType.equalsIgnoreCase("Live")) {
            adobeStream = "live";
        }

        return Media.createMediaObject(
                name,
                id,
                Math.max(videoInfo.duration, 0),
                adobeStream,
                Media.MediaType.Video);
    }

    private HashMap<String, Object> buildAdBreakObject() {
        String name = this.contextData.resolveValue(JalvilixConfig.AdobeExperienceFields.adBreakName, adInfo.adName);
        // The pod index gives the break position and the current playhead gives its start time.
        return Media.createAdBreakObject(name, adInfo.podIndex, videoInfo.playhead);
    }

    private HashMap<String, Object> buildAdObject() {
        // A slate sends the -1 duration set in STREAMINFO_SLATE_STARTED.
        return Media.createAdObject(adInfo.adName, adInfo.adId, adInfo.adPosition, adInfo.adDuration);
    }

    private HashMap<String, Object> buildChapterObject() {
        String name = this.contextData.resolveValue(JalvilixConfig.AdobeExperienceFields.chapterName, chapterInfo.title);

        // Negative chapter durations, such as live's -1, are sent as 0.
        return Media.createChapterObject(name, chapterInfo.chapterNumber,
                chapterInfo.chapterDuration < 0 ? 0 : chapterInfo.chapterDuration, chapterInfo.chapterStartTime);
    }

    /**
     * A present "adTitle" holding null still yields "NA" through getString's default; without the
     * key the ad ID is used as the title.
     */
    private String resolveAdTitle(Bundle data) {
        if (data.containsKey("adTitle")) {
            return data.getString("adTitle", "NA");
        } else {
            return resolveAdId(data);
        }
    }

    /**
     * The three spellings are tried in this order, and "NA" is returned when none is present.
     */
    private String resolveAdId(Bundle data) {
        if (data.containsKey("adid")) {
            return data.getString("adid");
        } else if (data.containsKey("adId")) {
            return data.getString("adId");
        } else if (data.containsKey("adID")) {
            return data.getString("adID");
        } else {
            return "NA";
        }
    }

    @Override
    public void onPause() {
        MobileCore.lifecyclePause();
    }

    @Override
    public void onResume() {
        // The Application is set again before the lifecycle restarts.
        MobileCore.setApplication((Application) JalvilixConfig.getInstance().context.get());
        MobileCore.lifecycleStart(null);
    }

    /**
     * Flags shared by every event path; fireEvent, finishCurrentEvent and the fire* helpers read
     * and set them to keep starts and completions paired.
     */
    class VideoState {
        boolean videoLoaded;
        boolean playing;
        boolean adPlaying;
        boolean chapterPlaying;
        boolean playStarted;
        boolean adBreakEndPending;
        boolean adBreakPlaying;
        boolean seekRequested;
        /**
         * Holds a PlayerError name, which fireEvent lowercases for trackError.
         */
        String errorReason = "";

        VideoState() {
            reset();
        }

        void reset() {
            this.videoLoaded = false;
            this.playing = false;
            this.chapterPlaying = false;
            this.playStarted = false;
            this.adPlaying = false;
            this.adBreakEndPending = false;
            this.adBreakPlaying = false;
            this.errorReason = "";
            this.seekRequested = false;
        }
    }

    /**
     * Values are read once from the JalvilixConfig singleton when the tracker is built, so later
     * config changes are not seen.
     */
    private class ConfigParams {
        private final String appId = JalvilixConfig.getInstance().adobeExperienceConfig
                .getParam(JalvilixConfig.AdobeExperienceParams.adobeAppId.toString());
        private final String griffonUrl = JalvilixConfig.getInstance().adobeExperienceConfig
                .getParam(JalvilixConfig.AdobeExperienceParams.griffonUrl.toString());
        private Integer debugLevel = JalvilixConfig.getInstance().adobeExperienceConfig.debugLevel;

    }

    /**
     * Playhead and duration are in seconds; loadTimestamp is -1 until a load, then the load time,
     * then the elapsed ms after VIDEO_STARTED.
     */
    private class VideoInfo {
        double playhead;
        double duration;
        boolean isVod;
        long loadTimestamp;

        private VideoInfo() {
            reset();
        }

        private void reset() {
            playhead = 0D;
            duration = 0D;
            isVod = false;
            loadTimestamp = -1L;
            title = "videoName";
            uploadId = "uploadId";
        }

        String title;
        String uploadId;
    }

    /**
     * adDuration is -1 for slates; adPosition and podIndex are one-based once an ad or pod has
     * started.
     */
    private class AdInfo2 {
        long podIndex;
        long adPosition;
        double adDuration;
        String adId;
        String adName;

        private void reset() {
            podIndex = 0L;
            adPosition = 0L;
            adDuration = 1D;
            adId = "adId";
            adName = "adName";
        }
    }

    /**
     * Only bitrate is changed after reset, by VIDEO_BITRATE_CHANGED.
     */
    private class QoeInfo {
        private double fps;
        private long bitrate;
        private long droppedFrames;

        private QoeInfo() {
            reset();
        }

        private void reset() {
            droppedFrames = 0L;
            fps = 30D;
            bitrate = 1048576L;
        }
    }

    /**
     * A chapterDuration of -1 means unknown and is sent as 0; chapterNumber is 0 after reset but 1
     * after resetCounters.
     */
    private class ChapterInfo {
        public String title;
        public String uploadId;
        private Double chapterDuration;
        private double chapterStartTime;
        private Long chapterNumber;

        private ChapterInfo() {
            reset();
        }

        private void reset() {
            chapterDuration = -1D;
            chapterNumber = 0L;
            chapterStartTime = 0D;
            title = "videoName";
            uploadId = "uploadId";
        }
    }

    /**
     * The names, lowercased, are the error IDs passed to trackError.
     */
    private enum PlayerError {
        MANIFEST_ERROR,
        EXCESSIVE_BUFFERING,
        LOAD_FAILURE,
        VIDEO_CRASH
    }

    /**
     * fireEvent's switch sends any constant it does not handle to the default branch, which only
     * logs.
     */
    private enum TrackerEvent {
        VIDEO_LOAD, VIDEO_UNLOAD, PLAY, PAUSE, SEEK_START, SEEK_COMPLETE,
        BUFFER_START, BUFFER_COMPLETE, VIDEO_COMPLETE, AD_START, AD_COMPLETE,
        AD_BREAK_START, AD_BREAK_COMPLETE, CHAPTER_START, CHAPTER_COMPLETE,
        BITRATE_CHANGE, APPLICATION_ERROR, VIDEO_ERROR, TIMED_METADATA
    }
}
