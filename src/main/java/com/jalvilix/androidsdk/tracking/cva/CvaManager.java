/*
 * Passes player, data and internal SDK events on to the cloud video analytics client. The
 * constructor configures the shared tracker settings and the client, and onDataEvent builds
 * content and live metadata from loaded video JSON. onVideoEvent drives session, ad, content,
 * buffering and playhead reporting, and onInternalEvent reports seeks and ad quartiles. A session
 * opens on whichever of video start, ad start or content start comes first, and closes 500 ms
 * after the video ends. The sessionStarted, inAd, adBreakStarted and playlistCompleted flags are
 * shared by all handlers and decide which client calls are made.
 */
package com.jalvilix.androidsdk.tracking.cva;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.tracking.cva.core.CloudAnalyticsClient;
import com.jalvilix.androidsdk.tracking.session.TrackerConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CvaManager extends BaseEventListener {

    private static final String LOG_TAG = "CVAManager";

    private TrackerConfig session;
    private com.jalvilix.androidsdk.tracking.cva.core.CloudAnalyticsClient client;
    private HashMap<String, Object> contentMetadata;
    private HashMap<String, Object> adMetadata;
    private HashMap<String, Object> liveMetadata;

    private Boolean sessionStarted;
    private Boolean sdkReady;
    /**
     * Set by ad start, content start and the first buffering after a session opens; cleared by ad
     * completion and session end. While it is clear, the next buffering start is swallowed.
     */
    private Boolean adBreakStarted;
    private Boolean playlistCompleted;
    private Boolean inAd;
    /**
     * Stays false until a loaded video JSON says otherwise, so playheads before VIDEO_LOAD_SUCCESS
     * are reported as live with zero duration.
     */
    private boolean isVod = false;
    private Handler handler;

    public CvaManager(Context context) {
        // read values from Jalvilix config
        String trackerId =
            JalvilixConfig.getInstance().cloudVideoAnalytics.getParam(JalvilixConfig.ClouldVideoAnalyticsParam.trackerId.toString());
        String configUrl =
            JalvilixConfig.getInstance().cloudVideoAnalytics.getParam(JalvilixConfig.ClouldVideoAnalyticsParam.configUrl.toString());
        // Boolean.valueOf yields false for a missing or non-"true" parameter, so geolocation stays
        // off unless configured.
        Boolean enableGeo =
                Boolean.valueOf(JalvilixConfig.getInstance().cloudVideoAnalytics.getParam(JalvilixConfig.ClouldVideoAnalyticsParam.enableGeoLocation.toString()));
        session = TrackerConfig.getInstance();
        session.setLogLevel(0);
        session.privacyLocationCollection = enableGeo;
        // initialize returns a process-wide singleton, so the tracker ID and config URL take
        // effect only when the first client is created.
        client = com.jalvilix.androidsdk.tracking.cva.core.CloudAnalyticsClient.initialize(context, trackerId, configUrl, null);
        if (enableGeo) {
            String latitude = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.latitude);
            String longitude = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.longitude);
            // Location is sent only when both coordinates are known.
            if (latitude != null && longitude != null) {
                client.setLocation(latitude, longitude);
            }
        }
        contentMetadata = new HashMap<>();
        adMetadata = new HashMap<>();
        liveMetadata = new HashMap<>();
        sessionStarted = false;
        sdkReady = false;
        adBreakStarted = false;
        inAd = false;
        playlistCompleted = false;
        // new Handler() binds to the looper of the constructing thread, so the manager must be
        // created on a thread that has one; progressRunnable runs on that thread.
        handler = new Handler();
        Log.v(LOG_TAG, "GoogleCloudMediaAnalytics initialized. Version:" + client.getVersion());
    }

    /**
     * Posted 500 ms after VIDEO_ENDED to close the session.
     */
    private final Runnable progressRunnable = new Runnable() {
        public void run() {
            finishSession();
        }
    };

    private void finishSession() {
        // Removing pending copies means several VIDEO_ENDED events within the delay finish the
        // session only once.
        handler.removeCallbacks(progressRunnable);
        synchronized (this) {
            // If the playlist completed, endPlaylist has already reported completion, so the stop
            // interaction is skipped.
            if(!playlistCompleted) {
                client.stopPlayback();
            }
            client.endSession();
            // Clearing the flags lets the next video, ad or content start open a fresh session.
            sessionStarted = false;
            adBreakStarted = false;
            playlistCompleted = false;
        }
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent ev, Bundle bun) {
//        a session starts with the first video, ad or content start
        if(ev == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            synchronized (this) {
                if (!sessionStarted) {
                    client.startSession();
                    sessionStarted = true;
                }
            }
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED) {
            if(!sessionStarted) {
                return false;
            }
            // the first buffering after a start is not tracked
            if(!adBreakStarted) {
                adBreakStarted = true;
                return false;
            }
            client.trackBufferStart();
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            Boolean isAd = bun.getBoolean("curIsAd");
            // Playheads during an ad are not reported as content progress.
            if(inAd || isAd) {
                return false;
            }

            if(!bun.getBoolean("isAd") && isVod) { // content playhead
                // Milliseconds become whole seconds: a ts of 12800 becomes 12.
                long ts = bun.getLong("ts")/1000;
                long dur = bun.getLong("duration")/1000;
                client.trackPlayhead(ts, dur);
            } else if (!bun.getBoolean("isAd") && !isVod) { //LIVE case
                long ts = bun.getLong("ts")/1000;
                // Live streams report a duration of 0.
                client.trackPlayhead(ts, 0L);
            }
        }

        //Track Adpod start
        else if(ev == JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED) {
            String adpodName = bun.getString("type");
            // The pod name stays in adMetadata and is sent with every later ad start until
            // replaced.
            adMetadata.put("pod_name", adpodName);
        }

// track ad start
        else if(ev == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
// start the session with the ad if none has been started yet
            synchronized (this) {
                if(!sessionStarted) {
                    client.startSession();
                    sessionStarted = true;
                }
            }
            String adID = bun.getString("adID");
            adMetadata.put("ad_id", adID);
            // Setting the flag here means a buffering start during the ad is reported rather than
            // swallowed.
            adBreakStarted = true;
            client.startAd(adMetadata);
            inAd = true;
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            client.trackError();
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_BITRATE_CHANGED) {
            String bitrate = String.valueOf(bun.getInt("bitrate", 0));
            client.setBitrate(bitrate);
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            client.pausePlayback();
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            client.resumePlayback();
        }
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            // If VIDEO_PLAYLIST_COMPLETED is handled within the 500 ms delay, finishSession skips
            // the stop call.
            handler.postDelayed(progressRunnable, 500);
        }
// end the playlist when it is completed
        else if(ev == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED) {
            synchronized (this) {
                client.endPlaylist();
                playlistCompleted = true;
            }
        }
        else if(ev == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            synchronized (this) {
                if (!sessionStarted) {
                    client.startSession();
                    sessionStarted = true;
                }
                if (inAd) {
// close an ad that did not complete before content started
                    client.endAd();
                    inAd = false;
                }
                // Sends the metadata collected at VIDEO_LOAD_SUCCESS.
                client.setContentMetadata(contentMetadata);
            }
            adBreakStarted = true;
        }
        return false;

    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent printableEvent, String eventCue, Bundle bun) {
        if(printableEvent == JalvilixGlobals.DataEvent.SDK_READY) {
            // SDK_READY starts a session at most once per manager. This is tracked apart from
            // sessionStarted, so a later video start still calls startSession.
            if(!sdkReady) {
                client.startSession();
                sdkReady = true;
            }
        } else if(printableEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
//            parse json and get metadata
            if(bun.getString("videoJson") == null) {
                return false;
            }
            try {
                JSONObject videoJson = new JSONObject(bun.getString("videoJson"));
                // A video_type of "2" marks the stream as linear; any other or missing value is
                // treated as VOD.
                isVod = !videoJson.optString("video_type").equalsIgnoreCase("2");
                String mediaID = videoJson.optString("upload_id");
                contentMetadata.put("media_id", mediaID);
                String xurl = videoJson.optString("xurl");
                // A non-empty xurl replaces upload_id as media_id.
                if(xurl != null && xurl.length() > 0) {
                    contentMetadata.put("media_id", xurl);
                }
            } catch (JSONException e) {
                // After a parse failure, isVod keeps its previous value and the metadata is still
                // sent with whatever fields were set earlier.
                e.printStackTrace();
            }
            if(isVod) {
                contentMetadata.put("stream_type", "vod");
            } else {
                contentMetadata.put("stream_type", "linear");
            }
            client.setVideoMetadata(contentMetadata);
        } else if(printableEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_STARTED) {
//            load started
            client.onLoadStarted();
        } else if(printableEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_FAILURE) {
            client.trackError();
        } else if(printableEvent == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            try {
                String jsonString = bun.getString("metaDataString");
                JSONObject obj = new JSONObject(jsonString);
                // getString throws when eventid or upid is missing, which lands in the catch, so
                // no live metadata is sent. callsign stays empty when there is no event object.
                String eventID = obj.getString("eventid");
                JSONObject event = obj.optJSONObject("event");
                String callsign = "";

                if (event != null){
                    callsign = event.getString("def_callsign");
                }
                String upid = obj.getString("upid");
                String evType = "beacon";
                if ( upid != null) evType = "upid";
                liveMetadata.put("event_type", evType);
                String eventId = eventID;
                if (upid != null) eventId = upid;
                liveMetadata.put("event_id", eventId);
                liveMetadata.put("channel_id", callsign);
                client.setLiveMetadata(liveMetadata);

            } catch (JSONException | NullPointerException e) {
                AnvtLog.e(LOG_TAG, "Can't get metadata for Live");
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent ev, Bundle bun) {
        if(ev == AdEventSource.InternalEvent.EVENT_SEEK_STARTED) {
            client.trackSeekStart();
        }
        else if(ev == AdEventSource.InternalEvent.EVENT_AD_25_PERCENT) {
            client.trackAd25Percent();
        }
        else if(ev == AdEventSource.InternalEvent.EVENT_AD_50_PERCENT) {
            client.trackAd50Percent();
        }
        else if(ev == AdEventSource.InternalEvent.EVENT_AD_75_PERCENT) {
            client.trackAd75Percent();
        }
        else if(ev == AdEventSource.InternalEvent.EVENT_AD_COMPLETE) {
            synchronized (this) {
                if (inAd) {
                    client.endAd();
                    inAd = false;
                }
            }
            // Clearing the flag means the next buffering start is skipped instead of reported.
            adBreakStarted = false;
        }
        return false;
    }
}
