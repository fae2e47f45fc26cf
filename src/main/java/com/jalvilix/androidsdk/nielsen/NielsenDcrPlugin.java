/*
 * Reports playback to the Nielsen DCR AppSdk from player data and video events. Video loads and
 * program changes refresh JSON metadata strings kept in an inner holder, built by macro-expanding
 * the Nielsen DCR config. Start, resume, pause, end and error events open or close the SDK
 * session. That session is tracked by sdkActive, so play and stop are not sent twice. Playhead
 * events are turned into one-second positions, with a separate counter that restarts for each ad.
 * Ad and content start events switch which metadata the SDK is loaded with.
 */
package com.jalvilix.androidsdk.nielsen;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.analytics.Commands;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nielsen Analytics Class
 */
public class NielsenDcrPlugin extends BaseEventListener implements IAppNotifier {
    private static final String LOG_TAG = NielsenDcrPlugin.class.getSimpleName();

    /**
     * Holds the channel, content and ad JSON strings sent to the SDK; all start empty until a data
     * event fills them.
     */
    private NielsenMetadataHolder metadataHolder;
    private final WeakReference<Context> contextRef;
    private final MacroManager macroManager;
    private AppSdk nielsenSdk;
    /**
     * True between a successful startNielsenPlayback and the next stopNielsenPlayback; playhead
     * updates and metadata switches are sent only while it is set.
     */
    private boolean sdkActive;
    private boolean isLiveContent;
    private boolean isAdPlaying;
    /**
     * Last content second reported, so several ticks within the same second report only once.
     */
    private long lastPlayheadSec;
    /**
     * adStartOffset is the ad's starting origin position in seconds; lastAdPlayhead is the last
     * ad-relative second sent, and 0 marks that the next ad tick is the first.
     */
    private long adStartOffset;
    private long lastAdPlayhead;

    public NielsenDcrPlugin(Context p_context) {
        this.metadataHolder = new NielsenMetadataHolder();

        sdkActive = false;
        isLiveContent = false;
        isAdPlaying = false;
        lastPlayheadSec = 0;
        adStartOffset = 0;
        lastAdPlayhead = 0;

        contextRef = new WeakReference<>(p_context);
        // Taken once here; the holder's update methods use it, so it must exist when the plugin is
        // built.
        macroManager = MacroManager.getInstance();

        initNielsenSdk();
    }

    private void initNielsenSdk() {
        if (contextRef == null || contextRef.get() == null) {
            AnvtLog.e(LOG_TAG, "Invalid context has been passed!");
            return;
        }

        final Context context = contextRef.get();

        // Config values are joined into the JSON text as they are, without escaping.
        String nielsenConfig = "{\"appname\":\"" + JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_name.toString())
                + "\",\"appversion\":\"" + JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_version.toString())
                + "\",\"sfcode\":\"" + JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.sf_code.toString())
                + "\",\"appid\":\"" + JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.app_id.toString()) + "\"}";

        AnvtLog.d(LOG_TAG, "Nielsen DCR Config: " + nielsenConfig);

        nielsenSdk = new AppSdk(context, nielsenConfig, this);
        // An invalid SDK is only logged; the reference is kept and still used by later calls.
        if (!nielsenSdk.isValid()) {
            AnvtLog.e(LOG_TAG, "Failed in creating the App SDK framework");
        }
    }

    @Override
    public void onAppSdkEvent(long p_time, int p_event, String p_info) {

    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent dataEvent, String eventType, Bundle optionalData) {
        if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            String jsonResult = optionalData.getString("videoJson");

            if (jsonResult == null) {
                AnvtLog.e(LOG_TAG, "No video JSON found. Aborting");
                return false;
            }

            try {
                JSONObject root = new JSONObject(jsonResult);
                // Any video_type other than "2", including a missing one, marks the content as
                // live; if parsing fails, the previous flag stays.
                isLiveContent = !root.optString("video_type")
                        .equalsIgnoreCase("2");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            metadataHolder.setChannelName(JalvilixConfig.getInstance().nielsenDCR.getParam(JalvilixConfig.NielsenDCRParam.channel.toString()));
            metadataHolder.updateContentMetadata();
            metadataHolder.updateAdMetadata();
        } else if (dataEvent == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // Stopping and restarting makes the SDK take the refreshed metadata; the session is
            // started here even if it was not active before.
            stopNielsenPlayback();
            metadataHolder.updateContentMetadata();
            metadataHolder.updateAdMetadata();
            startNielsenPlayback();
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent videoEvent, Bundle extraInfo) {

        if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_STARTED) {
            // Non-live content is not started here; in this class only VIDEO_RESUMED and new
            // program metadata start its session.
            if (isLiveContent) {
                startNielsenPlayback();
            }
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            startNielsenPlayback();
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_ENDED) {
            stopNielsenPlayback();
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED) {
            stopNielsenPlayback();
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PAUSED) {
            stopNielsenPlayback();
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            stopNielsenPlayback();
        } else if (videoEvent == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            // Ticks are dropped while no session is active, so the first ticks after start are not
            // replayed.
            if (!sdkActive || nielsenSdk == null)
                return false;

            long playheadMilliSeconds = 0;
            long originPlayHeadMilliSeconds;
            long playhead;

            if (extraInfo.containsKey("ts"))
                playheadMilliSeconds = extraInfo.getLong("ts");

            // When "ots" is missing, the origin position is taken from "ts"; if both are missing,
            // getLong yields 0.
            if (extraInfo.containsKey("ots"))
                originPlayHeadMilliSeconds = extraInfo.getLong("ots");
            else
                originPlayHeadMilliSeconds = extraInfo.getLong("ts");

            // Both are reduced to whole seconds, e.g. 12900 ms becomes 12.
            playhead = playheadMilliSeconds / 1000;
            originPlayHeadMilliSeconds = originPlayHeadMilliSeconds / 1000;

            // A content tick is reported only when its second differs from the last one, e.g.
            // 12500 ms and 12900 ms both give 12, so the second is skipped.
            if (!isAdPlaying && playhead != lastPlayheadSec) {
                if (isLiveContent) {
                    long position = extraInfo.getLong("ts") / 1000;
                    nielsenSdk.setPlayheadPosition(position);
                } else {
                    // Non-live content reports the current wall-clock time in epoch seconds
                    // instead of the stream position.
                    long position = Calendar.getInstance().getTimeInMillis() / 1000;
                    nielsenSdk.setPlayheadPosition(position);

                }
                lastPlayheadSec = playhead;
            } else if (isAdPlaying) {
                // On the first tick of an ad the offset is reset to the current origin second and
                // 0 is reported.
                if (lastAdPlayhead == 0) {
                    adStartOffset = originPlayHeadMilliSeconds;
                    nielsenSdk.setPlayheadPosition(0);
                }

                // Example: first ad tick at ots 45200 ms gives offset 45 and deltaT 1; a tick at
                // 46100 ms gives 2. A repeated value is not re-sent.
                long deltaT = originPlayHeadMilliSeconds - adStartOffset + 1;

                if (deltaT != lastAdPlayhead) {
                    nielsenSdk.setPlayheadPosition(deltaT);
                }

                lastAdPlayhead = deltaT;
            }

        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED) {
            // Leaving an ad reloads the content metadata; nothing is sent if no ad was playing.
            if (isAdPlaying) {
                isAdPlaying = false;
                if (sdkActive && nielsenSdk != null) {
                    nielsenSdk.loadMetadata(metadataHolder.channelMetadata);
                }
            }
        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
            // Ad metadata is re-expanded for each ad. If the session is not active yet,
            // startNielsenPlayback later loads it because isAdPlaying is set.
            metadataHolder.updateAdMetadata();

            isAdPlaying = true;

            if (sdkActive && nielsenSdk != null) {
                AnvtLog.d(LOG_TAG, "adMetadata: " + metadataHolder.adMetadata);
                nielsenSdk.loadMetadata(metadataHolder.adMetadata);
            }

            long originPlayHeadMilliSeconds;
            if (extraInfo.containsKey("ots"))
                originPlayHeadMilliSeconds = extraInfo.getLong("ots");
            else
                originPlayHeadMilliSeconds = extraInfo.getLong("ts");

            // Provisional offset; lastAdPlayhead = 0 makes the next playhead tick set it again
            // from that tick's origin position.
            adStartOffset = originPlayHeadMilliSeconds / 1000;

            lastAdPlayhead = 0;
        } else if (videoEvent == JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED) {
            if (isAdPlaying) {
                isAdPlaying = false;
                if (sdkActive && nielsenSdk != null) {
                    nielsenSdk.loadMetadata(metadataHolder.channelMetadata);
                }
            }
        }

        return false;
    }

    @Override
    public JSONObject onCommand(Commands.Command command, JSONObject jsonObject) {
        // Returns {"optOutUrl": url}, or null when the SDK has none.
        if (command == Commands.Command.NIELSEN_GET_OPT_OUT_URL) {
            String optOutUrl = nielsenSdk.userOptOutURLString();
            if (optOutUrl == null) {
                return null;
            }
            JSONObject nielsenOptOutLink = new JSONObject();
            try {
                nielsenOptOutLink.put("optOutUrl", optOutUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return nielsenOptOutLink;
        } else if (command == Commands.Command.NIELSEN_SET_OPT_OUT_URL) {
            if (jsonObject.has("optOutUrl")) {
                try {
                    String optOutUrl = jsonObject.getString("optOutUrl");
                    nielsenSdk.userOptOut(optOutUrl);
                    // Only for this exact value is the content metadata loaded again after the
                    // opt-out call; the method returns null either way.
                    if (optOutUrl.equals("nielsenappsdk://0")) {
                        AnvtLog.d(LOG_TAG, "channelMetadata: " + metadataHolder.channelMetadata);
                        nielsenSdk.loadMetadata(metadataHolder.channelMetadata);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void startNielsenPlayback() {
        // Guarded by sdkActive so repeated start events do not call play again; if the SDK was
        // never created, the session stays inactive.
        if (!sdkActive) {
            if (nielsenSdk != null) {
                AnvtLog.d(LOG_TAG, "Nielsen DCR starting! channelInfo:" + metadataHolder.channelInfo + " channelMetadata:" + metadataHolder.channelMetadata);
                nielsenSdk.play(metadataHolder.channelInfo);
                if (!isAdPlaying)
                    nielsenSdk.loadMetadata(metadataHolder.channelMetadata);
                else
                    nielsenSdk.loadMetadata(metadataHolder.adMetadata);

                sdkActive = true;
            }
        }
    }

    private void stopNielsenPlayback() {
        if (nielsenSdk == null)
            return;

        // stop is called only for an active session; any Throwable from it is ignored, and the
        // flag is cleared either way.
        if (sdkActive) {
            AnvtLog.d(LOG_TAG, "Nielsen DCR stopping! channelInfo:" + metadataHolder.channelInfo + " channelMetadata:" + metadataHolder.channelMetadata);
            try {
                nielsenSdk.stop();
            } catch (Throwable Err) {
                /* failures while stopping are ignored */
            }
        }

        sdkActive = false;
    }

    /**
     * Inner class, so it uses the outer plugin's macroManager; each update method keeps the
     * previous string when its config section is null.
     */
    private class NielsenMetadataHolder {

        private String channelInfo;
        private String channelMetadata;
        private String adMetadata;

        private NielsenMetadataHolder() {
            channelInfo = "";
            channelMetadata = "";
            adMetadata = "";
        }

        private void setChannelName(final String channel) {
            // The channel name is inserted into the JSON text without escaping; a null name
            // becomes the text null.
            channelInfo = "{ \"channelName\" : \"" + channel + "\" }";
        }

        private void updateContentMetadata() {
            if (JalvilixConfig.getInstance().nielsenDCR.mContentContextData != null) {
                HashMap<String, String> expandedMetadata;

                // Config entries are macro-expanded into a map, then serialised to the JSON string
                // the SDK loads.
                expandedMetadata = macroManager.macrosFromJson(JalvilixConfig.getInstance().nielsenDCR.mContentContextData);

                channelMetadata = new JSONObject(expandedMetadata).toString();
            }
        }

        private void updateAdMetadata() {
            if (JalvilixConfig.getInstance().nielsenDCR.mAdContextData != null) {
                HashMap<String, String> expandedMetadata;

                expandedMetadata = macroManager.macrosFromJson(JalvilixConfig.getInstance().nielsenDCR.mAdContextData);

                adMetadata = new JSONObject(expandedMetadata).toString();
            }
        }
    }
}
