/*
 * Keeps Adobe Heartbeat field values and video, chapter and ad context-data maps in step with the
 * derived_metadata object found in loaded video JSON or in new program metadata. onDataEvent
 * stores that object and calls reloadContextData, which rebuilds the three maps from the heartbeat
 * configuration. Each configured value that names a derived_metadata key is replaced by that key's
 * value. The getters then expand macros into fresh copies and lay externalMetadata over them.
 * resolveFieldValue applies the same derived lookup and macro expansion to a single field, falling
 * back to the caller's override value.
 */
package com.jalvilix.androidsdk.adobe.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle resolving Adobe Heartbeat Macro fields and applying values from derived_metadata
 */
public class DefaultAdobeHeartCustomMetadataManager implements JalvilixGlobals.JalvilixDataEventListener {

    /**
     * When non-null, every entry is copied into each map returned by the three context getters,
     * replacing any same-named key that came from configuration.
     */
    protected JSONObject externalMetadata;

    private static final String LOG_TAG = "DefaultAdobeHeartCustomMetadataManager";
    private static final String SOURCE_NAME = "Jalvilix";
    private static final String OS_KEY = "Mobile Operating System";
    private static final String DEVICE_TYPE = "Mobile";
    private static final String NETWORK_KEY = "Network";
    private static final String APP_NAME = "JalvilixRefApp";

    /**
     * Hold unexpanded values; they are rebuilt only by reloadContextData and stay empty until
     * derived_metadata first arrives.
     */
    private HashMap<String, String> adContextData = new HashMap<>();
    private HashMap<String, String> chapterContextData = new HashMap<>();
    private HashMap<String, String> videoContextData = new HashMap<>();

    /**
     * Maps a key to its value; starts empty, so no substitution happens until a data event
     * supplies a derived_metadata object.
     */
    private JSONObject derivedMetadata = new JSONObject();

    public DefaultAdobeHeartCustomMetadataManager() {
        AnvtLog.d(LOG_TAG, "Creating default custom handler.");
    }

    public String getDeviceType() {
        return DEVICE_TYPE;
    }

    public String getAppName() {
        return APP_NAME;
    }

    public String getNetworkName() {
        return NETWORK_KEY;
    }

    /**
     * Looks up the field's configured name in derived_metadata, uses the result if found, then
     * macro-expands it; the override is returned only when the configured name or the expansion is
     * empty.
     */
    public String resolveFieldValue(JalvilixConfig.HeartbeatFields field, String fieldValueOverride) {
        String returnedVal = field.getValue();

        // A field with no configured value cannot be resolved, so the caller's value is used
        // unchanged, even when it is null.
        if (returnedVal == null || returnedVal.length() == 0) {
            return fieldValueOverride;
        }

        // Check and see if this is a derived_metadata field
        String newValue = derivedMetadata.optString(returnedVal, null);
        if (newValue != null) {
            returnedVal = newValue;
        }

        // Without a MacroManager the derived or raw value is returned as is, and the empty-result
        // fallback to the override is skipped.
        if (MacroManager.getInstance() == null) {
            return returnedVal;
        }

        // If the expanded macro is empty return the default value.
        return !MacroManager.getInstance().replaceMacros(returnedVal).isEmpty() ?
                MacroManager.getInstance().replaceMacros(returnedVal) : fieldValueOverride;
    }

    public HashMap<String, String> getVideoContextData() {
        return resolveMap(videoContextData);
    }

    public HashMap<String, String> getChapterContextData() {
        return resolveMap(chapterContextData);
    }

    public HashMap<String, String> getAdContextData() {
        return resolveMap(adContextData);
    }

    /**
     * Returns a new map on each call, so callers never hold the stored map; macros are expanded on
     * every call rather than once per reload.
     */
    private HashMap<String, String> resolveMap(HashMap<String, String> rawReference) {
        MacroManager macroManager = MacroManager.getInstance();

        HashMap<String, String> results = new HashMap<>();

        if (rawReference != null) {
            for (String curKey : rawReference.keySet()) {
                String fieldVal = rawReference.get(curKey);

                // If no MacroManager exists, values are copied unexpanded.
                if (macroManager != null) {
                    results.put(curKey, macroManager.replaceMacros(fieldVal));
                } else {
                    results.put(curKey, fieldVal);
                }
            }
        }

        // Overlay any additional metadata to override these constant values.
        if (externalMetadata != null) {
            // The overlay runs last, so external values win over configured ones for the same key.
            Iterator<String> iter = externalMetadata.keys();
            String curKey;
            while (iter.hasNext()) {
                curKey = iter.next();
                results.put(curKey, externalMetadata.optString(curKey));
            }
        }

        return results;
    }

    // Resolve a JSONObject to a plain map and handle resolving any derived metadata keys
    private HashMap<String, String> jsonToMap(JSONObject reference) {
        // Example: config {"show":"series_name"} with derived {"series_name":"News"} gives
        // {"show":"News"}; a value that is not a derived key, such as "Literal", is kept as
        // "Literal".
        HashMap<String, String> returnedData = new HashMap<>();

        Iterator<String> fieldIterator = reference.keys();
        String curKey = "";
        String curValue = "";

        while (fieldIterator.hasNext()) {
            curKey = fieldIterator.next();
            curValue = reference.optString(curKey);

            // Check and see if this is a derived_metadata field
            String derivedVal = derivedMetadata.optString(curValue, null);
            if (derivedVal != null) {
                curValue = derivedMetadata.optString(curValue, null);
            }

            // Entries that end up empty are dropped rather than stored as empty strings.
            if (curValue.length() == 0) {
                continue;
            }

            returnedData.put(curKey, curValue);
        }

        return returnedData;
    }

    // Rebuild the context data maps from the configuration using the current derived_metadata
    private void reloadContextData() {
        // Clearing first means a section whose config is absent or whose tracking flag is off ends
        // up empty instead of keeping values from the previous video.
        adContextData.clear();
        videoContextData.clear();
        chapterContextData.clear();

        if (JalvilixConfig.getInstance().heartbeat.mVideoContextData != null) {
            videoContextData = jsonToMap(JalvilixConfig.getInstance().heartbeat.mVideoContextData);
        }

        // Chapter data is loaded only when chapter tracking is enabled; the ad data below follows
        // the same rule with ad tracking.
        if (JalvilixConfig.getInstance().heartbeat.mChapterContextData != null &&
                JalvilixConfig.getInstance().heartbeat.mIsChapterTrackingEnabled) {
            chapterContextData = jsonToMap(JalvilixConfig.getInstance().heartbeat.mChapterContextData);
        }

        if (JalvilixConfig.getInstance().heartbeat.mAdContextData != null &&
                JalvilixConfig.getInstance().heartbeat.mIsAdTrackingEnabled) {
            adContextData = jsonToMap(JalvilixConfig.getInstance().heartbeat.mAdContextData);
        }
    }

    // Handle checking derived_metadata from video json/program meta data and refreshing context data/configurations
    @Override
    public boolean onDataEvent (JalvilixGlobals.DataEvent dataEvent, String eventType, Bundle optBundle) {
        // Both branches return false. If parsing fails or the JSON lacks a derived_metadata
        // object, the previous derived values and maps are kept.
        if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            String jsonResult = optBundle.getString("videoJson");

            if (jsonResult == null) {
                return false;
            }

            JSONObject derivedObj = null;
            try {
                JSONObject root = new JSONObject(jsonResult);
                if(root.optJSONObject("derived_metadata") != null) {
                    derivedObj = root.optJSONObject("derived_metadata");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The new object is swapped in before the maps are rebuilt, so jsonToMap reads the new
            // values.
            if (derivedObj != null) {
                synchronized(this) {
                    derivedMetadata = derivedObj;
                }

                reloadContextData();
            }

        } else if (dataEvent == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            String optString = optBundle.getString("metaDataString");
            JSONObject derivedObj = null;

            try {
                JSONObject root = new JSONObject(optString);
                // Program metadata may wrap its content in an "event" object; when it does,
                // derived_metadata is read from inside that wrapper.
                if (root.optJSONObject("event") != null) {
                    root = root.optJSONObject("event");
                }

                if(root.optJSONObject("derived_metadata") != null) {
                    derivedObj = root.optJSONObject("derived_metadata");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (derivedObj != null) {
                synchronized(this) {
                    derivedMetadata = derivedObj;
                }

                reloadContextData();
            }

        }
        return false;
    }
}
