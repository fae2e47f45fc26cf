/*
 * Bridges player events to the Nielsen AppSdk for TVR measurement. The constructor builds the
 * AppSdk from the TVR settings. Load and program-metadata events fill the inner NielsenMetadata
 * with a channel-name JSON string and a mapped metadata JSON string. startNielsen turns those
 * strings into a play plus loadMetadata pair. After that, playhead positions and matching ID3 tags
 * are forwarded until stopNielsen runs. The started flag is shared by every handler, so playhead
 * and ID3 data reach the SDK only between a successful start and the next stop.
 */
package com.jalvilix.androidsdk.nielsen;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.analytics.Commands;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.nielsen.app.sdk.AppSdk;
import com.nielsen.app.sdk.IAppNotifier;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main event listener responsible for the handling nielsen TVR digital measurement services
 */
public class NielsenManager extends BaseEventListener implements IAppNotifier {

    /**
     * Tag shared by every log call here, including those from the inner metadata class.
     */
    private final static String LOG_TAG = NielsenManager.class.getSimpleName();

    static String getLogTag() {
        return LOG_TAG;
    }

    // Reference to the AppSdK created to send PlayCall, stop commands etc..
    private AppSdk appSdk;
    // Flag to indicate when to stop sending PlayHead values
    private boolean started;
    // base app context
    private final WeakReference<Context> contextRef;
    // Internal reference to update application metadata
    private NielsenMetadata metadata;
    // Time to trigger start playback if metadata listener does not reply timeout
    private long loadStartTime;

    /**
     * Metadata must exist before initAppSdk runs, because the handlers read it whether or not the
     * SDK was created. If the context is already gone, appSdk stays null and every later send is
     * skipped.
     */
    public NielsenManager(Context context) {
        metadata = new NielsenMetadata();
        started = false;

        contextRef = new WeakReference<>(context);
        initAppSdk();
    }

    /**
     * Builds the Nielsen configuration from the TVR settings and creates the AppSdk.
     */
    private void initAppSdk() {
        // The context is held only weakly, so it may already have been collected when this runs.
        if (contextRef != null && contextRef.get() != null) {
            Context ctx = contextRef.get();
            JSONObject options = null;
            try {
                // All four options come from the nielsenTVR section of the shared JalvilixConfig
                // instance, looked up by the NielsenTVRParam names.
                options = new JSONObject().put("appid", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_id.toString()))
                        .put("appname",JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_name.toString()))
                        .put("sfcode", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.sf_code.toString()))
                        .put("appVersion", JalvilixConfig.getInstance().nielsenTVR.getParam(JalvilixConfig.NielsenTVRParam.app_version.toString()));
                // Passing this as the notifier routes SDK callbacks to onAppSdkEvent.
                appSdk = new AppSdk(ctx, options, this);
            } catch (JSONException e) {
                AnvtLog.e(LOG_TAG, "Couldn’t prepare JSONObject for appSdkConfig");
            }
            if (!appSdk.isValid()) {
                AnvtLog.e(LOG_TAG, "Failed in creating the App SDK framework");
                return;
            }
            AnvtLog.d(LOG_TAG, "Nielsen TVR configured and initialized successfully.");
        } else {
            AnvtLog.e(LOG_TAG, "Invalid context has been passed!");
        }
    }

    /**
     * SDK notifications are received but not acted on.
     */
    @Override
    public void onAppSdkEvent(long timestamp, int code, String message) {

    }

    @Override
    public void release() {
        // Closing and nulling the SDK turns all later start, stop, playhead, ID3 and command calls
        // into no-ops, since each of them checks for null first.
        super.release();
        if (appSdk != null) {
            appSdk.close();
            appSdk = null;
        }
    }

    /**
     * onDataEvent
     *
     * @param event DataEvent
     * @param jsonString String
     * @param args  Bundle
     * @return boolean
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String jsonString, Bundle args) {
        // The load time becomes the baseline for the playhead fallback in onVideoEvent. The
        // channel name comes from the mcpid argument.
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            loadStartTime = System.currentTimeMillis();
            metadata.setChannelName(args.getString("mcpid"));
            if (args.getString("videoJson") != null) {
                metadata.setDerivedMetadata(args.getString("videoJson"));
            } else {
                metadata.setDerivedMetadata(null);
            }
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            // The running session is stopped first, so that the new program starts with a fresh
            // play call. If the metadata cannot be parsed, the restart still happens with the
            // previous strings.
            stopNielsen();
            // For Linear DTVR playback we need to update channelInfo (Asset Metadata)
            try {
                JSONObject pMetadata = new JSONObject(args.getString("metaDataString")).getJSONObject("event");
                // For example, an upload_id of abc gives a channelInfo of { "channelName" : "abc"
                // }.
                metadata.setChannelName(pMetadata.getString("upload_id"));
                metadata.setDerivedMetadata(pMetadata.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startNielsen();
        }
        // Always returns false, for every event.
        return false;
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent ie, Bundle data) {
        if (ie == AdEventSource.InternalEvent.EVENT_NEW_METADATA) {
            if (started && appSdk != null) {
                // Tags are forwarded only while a session is running. The bytes are decoded with
                // the platform default charset, and only strings starting with the prefix checked
                // below are sent to the SDK.
                byte[] id3Data = data.getByteArray("metadata");
                if (id3Data != null) {
                    String nielsenID3 = new String(id3Data);
                    if (nielsenID3.startsWith("www.nielsen.com")) {
                        AnvtLog.d(LOG_TAG, "Nielsen ID3 data is "+nielsenID3);
                        appSdk.sendID3(nielsenID3);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent ve, Bundle data) {
        // Resume restarts measurement. End, playlist completion, pause and playback error all stop
        // it.
        if (ve == JalvilixGlobals.VideoEvent.VIDEO_RESUMED) {
            startNielsen();
        } else if (ve == JalvilixGlobals.VideoEvent.VIDEO_ENDED || ve == JalvilixGlobals.VideoEvent.VIDEO_PLAYLIST_COMPLETED ||
                ve == JalvilixGlobals.VideoEvent.VIDEO_PAUSED || ve == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR) {
            stopNielsen();
        } else if (ve == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD) {
            if (started && appSdk != null) {
                // The ots value is preferred over ts. If neither key is present, Bundle.getLong
                // yields 0.
                long pos = data.containsKey("ots") ? data.getLong("ots") : data.getLong("ts");
                appSdk.setPlayheadPosition(pos);
            } else {
                // When metadata never arrives, a start is attempted once the lookup timeout has
                // passed since load. With a timeout of 5000, a load at 1000 and a playhead at 7000
                // give 6000 > 5000, so a start is tried. Before any load, loadStartTime is 0, so
                // every playhead tries a start; those attempts fail while the strings are still
                // empty.
                if(System.currentTimeMillis() - loadStartTime > JalvilixConfig.getInstance().video.metadataLookupTimeout) {
                    startNielsen();
                }
            }
        }
        return false;
    }

    @Override
    public JSONObject onCommand(Commands.Command command, JSONObject args) {
        if (command == Commands.Command.NIELSEN_GET_OPT_OUT_URL) {
            // No URL is returned if creation failed or release already ran.
            if (appSdk == null) return null;
            // Returns null when the SDK has no URL. Otherwise the result is {"optOutUrl": url}.
            String optOutUrl = appSdk.userOptOutURLString();
            if (optOutUrl == null) return null;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("optOutUrl", optOutUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        } else if (command == Commands.Command.NIELSEN_SET_OPT_OUT_URL) {
            // Needs both an optOutUrl argument and a live SDK; otherwise nothing happens.
            if (args.has("optOutUrl") && appSdk != null) {
                try {
                    String optOutEvent = args.getString("optOutUrl");
                    appSdk.userOptOut(optOutEvent);
                    // For this one value, the current channel metadata is loaded again. If no
                    // metadata has been built yet, the empty string fails to parse and only an
                    // error is logged.
                    if (optOutEvent.equals("nielsenappsdk://0")) {
                        AnvtLog.d(LOG_TAG, "channelMetadata: " + metadata.channelMetadata);
                        JSONObject metadataInfo = new JSONObject(metadata.channelMetadata);

                        appSdk.loadMetadata(metadataInfo);
                    }
                } catch (JSONException e) {
                    AnvtLog.e(LOG_TAG, "Couldn't set channel metadata to load metadata call.");
                    e.printStackTrace();
                }
            }
        }
        // The set command and any command not handled here also return null.
        return null;
    }

    /**
     * startNielsen
     * <p>
     * If not started yet and the AppSdk exists, calls play with the channel info and
     * then loads the channel metadata, marking the session as started.
     */
    private void startNielsen() {
        // The started guard prevents a second play call while a session is already running.
        if (!started && this.appSdk != null) {
            AnvtLog.d(LOG_TAG, "Nielsen starting! channelInfo:" + metadata.channelInfo + " channelMetadata:" + metadata.channelMetadata);
            try {
                // Both strings start empty, and new JSONObject("") throws, so before any metadata
                // is set nothing is sent and started stays unset.
                JSONObject channelData = new JSONObject(metadata.channelInfo);
                JSONObject metadataInfo = new JSONObject(metadata.channelMetadata);
                // play is sent before loadMetadata, and started is set only after both succeed. A
                // parse failure leaves the session unstarted, so the next resume or playhead tries
                // again.
                appSdk.play(channelData);
                appSdk.loadMetadata(metadataInfo);
                started = true;
            } catch (JSONException e) {
                AnvtLog.e(LOG_TAG, "Couldnt set channel info/metadata to nielsen start call.");
                e.printStackTrace();
            }
        }
    }

    /**
     * stopNielsen
     * <p>
     * First make sure, Nielsen SDK object is initialized.
     * Then check whether it was started, before calling API #stop.
     */
    private void stopNielsen() {
        // Without an SDK, the flag is left as it is.
        if (this.appSdk == null) return;

        if (started) {
            AnvtLog.d(LOG_TAG, "Nielsen stopping! channelInfo:" + metadata.channelInfo + " channelMetadata:" + metadata.channelMetadata);
            try {
                // Any Throwable from stop is discarded, so the flag below is cleared even if the
                // SDK call fails.
                appSdk.stop();
            } catch (Throwable e) {
            }
        }
        started = false;
    }

    /**
     * Holds the two JSON strings that startNielsen sends. Both are replaced as a whole on each
     * update, never merged.
     */
    private class NielsenMetadata {
        // Internal reference to update application metadata
        private String channelInfo = "";
        private String channelMetadata = "";

        private void setChannelName(final String name) {
            // The name is inserted without escaping. A null name becomes the text null inside the
            // quotes.
            channelInfo = "{ \"channelName\" : \"" + name + "\" }";
        }

        /**
         * If the mapping data is null or the JSON fails to parse, channelMetadata keeps its
         * previous value.
         */
        private void setDerivedMetadata(final String videoJson) {
            try {
                if (videoJson != null && !videoJson.isEmpty()) {
                    JSONObject vJson = new JSONObject(videoJson);
                    JSONObject derivedMetadataObj = vJson.optJSONObject("derived_metadata");
                    // Without derived_metadata, channelMetadata is rebuilt from the mapping alone.
                    if (JalvilixConfig.getInstance().nielsenTVR.mMappingData != null) {
                        buildChannelMetadata(derivedMetadataObj, JalvilixConfig.getInstance().nielsenTVR.mMappingData);
                    }
                } else {
                    if (JalvilixConfig.getInstance().nielsenTVR.mMappingData != null) {
                        buildChannelMetadata(null, JalvilixConfig.getInstance().nielsenTVR.mMappingData);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * buildChannelMetadata
         * <p>
         * Builds the channel metadata from the mapping data: each mapped value is replaced
         * by the matching field of the derived metadata when present, then macros are resolved.
         *
         * @param metadataLive JSONObject
         */
        private void buildChannelMetadata(JSONObject metadataLive, JSONObject mappingData) {
            // Each mapping value is a field name to look up in the live metadata. A non-empty live
            // value replaces it; otherwise the mapping value is used as the literal. Macros are
            // resolved in either case. For example, mapping {"program":"title"} with live
            // {"title":"News"} gives {"program":"News"}, and without a title field it gives
            // {"program":"title"} after macro replacement.
            String value;
            String macroValue;
            MacroManager macroManager = MacroManager.getInstance();
            Iterator<String> keys = mappingData.keys();
            JSONObject metadataInfo = new JSONObject();

            // Returning here leaves the previous channelMetadata in place.
            if (macroManager == null) {
                AnvtLog.e(LOG_TAG, "MacroManager is null");
                return;
            }
            while (keys.hasNext()) {
                String key = keys.next();
                String newValue = mappingData.optString(key);
                // Keys whose mapping value is empty are left out of the result.
                if (newValue != null && !newValue.isEmpty()) {
                    if (metadataLive != null) {
                        value = metadataLive.optString(newValue);
                        if (value != null && !value.isEmpty()) {
                            newValue = value;
                        }
                        macroValue = macroManager.replaceMacros(newValue);
                        try {
                            metadataInfo.put(key, macroValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            macroValue = macroManager.replaceMacros(newValue);
                            metadataInfo.put(key, macroValue);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Replaces the whole string, so keys from an earlier build do not survive.
            channelMetadata = metadataInfo.toString();
            AnvtLog.d(LOG_TAG, "Nielsen DTVR metadataInfo is:" + channelMetadata);
        }
    }
}
