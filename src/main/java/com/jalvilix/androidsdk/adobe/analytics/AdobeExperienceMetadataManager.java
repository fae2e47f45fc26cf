/*
 * Collects derived and custom metadata from player data events and builds the video, chapter and
 * ad metadata maps from the configured Adobe context-data templates. onDataEvent stores a new
 * derived_metadata or custom_metadata_map object under a lock on this instance, then calls
 * reloadMetadata, which rebuilds all three maps by resolving each template through the derived
 * metadata. The getters run macro replacement on those maps and overlay the custom metadata,
 * unless the config supplies a ready-made video or ad map.
 */
package com.jalvilix.androidsdk.adobe.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdobeExperienceMetadataManager implements JalvilixGlobals.JalvilixDataEventListener {

    /**
     * Latest custom_metadata_map from a program metadata event; its entries are written over every
     * merged map, so a custom key wins over a context-data key of the same name.
     */
    protected JSONObject customMetadataJson;
    private HashMap<String, String> adMetadata = new HashMap<>();
    private HashMap<String, String> chapterMetadata = new HashMap<>();
    private HashMap<String, String> videoMetadata = new HashMap<>();
    /**
     * Maps template strings to resolved values; it starts empty, so until a derived_metadata
     * object arrives every lookup misses and templates pass through unchanged.
     */
    private JSONObject derivedMetadata = new JSONObject();

    private static final String TAG = "DefaultAdobeExperienceCustomMetadataManager";

    public AdobeExperienceMetadataManager() {
        AnvtLog.d(TAG,"Creating default custom handler.");
    }

    /**
     * The configured value is first used as a key into the derived metadata, then passed through
     * macro replacement; for example, "show" with derived metadata {"show":"Evening"} becomes
     * "Evening" before macros run.
     */
    public String resolveValue(JalvilixConfig.AdobeExperienceFields fields, String defaultValue) {
        String value = fields.getValue();
        // Value is empty or null - return default
        if (value==null || value.length()==0) {
            return defaultValue;
        }
        // Derived metadata lookup
        String dmValue = derivedMetadata.optString(value, null);
        if (dmValue!=null) {
            value = dmValue;
        }
        // Macros lookup
        MacroManager mm = MacroManager.getInstance();
        if (mm==null) {
            // Without a MacroManager the derived result is returned as is, with no fallback to
            // defaultValue.
            return value;
        }
        String macroValue = mm.replaceMacros(value);
        // An empty macro result falls back to defaultValue instead of returning an empty string.
        if (!macroValue.isEmpty()) {
            value = macroValue;
        } else {
            value = defaultValue;
        }
        return value;
    }

    public HashMap<String, String> getVideoMetadata() {
        //Video custom metadata override
        Map<String, String> customVideoMetadata = JalvilixConfig.getInstance().adobeExperienceConfig.videoCustomMetadata;
        // A configured video map replaces the computed one entirely and is returned without macro
        // replacement or the custom overlay.
        if (customVideoMetadata != null) {
            return (HashMap<String, String>) customVideoMetadata;
        }
        return mergeMetadata(videoMetadata);
    }

    public HashMap<String, String> getChapterMetadata() {
        return mergeMetadata(chapterMetadata);
    }

    public HashMap<String, String> getAdMetadata() {
        //Ad custom metadata override
        Map<String, String> customAdMetadata = JalvilixConfig.getInstance().adobeExperienceConfig.adCustomMetadata;
        // As with video, a configured ad map bypasses merging and macros; chapter metadata has no
        // such override.
        if (customAdMetadata != null) {
            return (HashMap<String, String>) customAdMetadata;
        }
        return mergeMetadata(adMetadata);
    }

    /**
     * Returns a new map, so callers can change it without touching the stored maps. Stored values
     * are macro-replaced first, then each custom key is written over them; a null input yields
     * only the custom entries.
     */
    private HashMap<String, String> mergeMetadata(HashMap<String, String> metadata)
    {
        MacroManager mm = MacroManager.getInstance();
        HashMap<String, String> mergedMetadata = new HashMap<>();
        if (metadata != null) {
            for (String key : metadata.keySet()) {
                String value = metadata.get(key);
                if (mm != null) {
                    mergedMetadata.put(key, mm.replaceMacros(value));
                } else {
                    mergedMetadata.put(key, value);
                }
            }
        }
        JSONObject customMetadata = customMetadataJson;
        if (customMetadata != null) {
            Iterator<String> keysIterator = customMetadata.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                mergedMetadata.put(key, customMetadataJson.optString(key));
            }
        }
        return mergedMetadata;
    }

    /**
     * Keeps each key and swaps its template value for the derived value when one exists; for
     * example {"a.show":"series"} with derived {"series":"Nightly"} gives {"a.show":"Nightly"}.
     * Entries whose final value is empty are dropped.
     */
    private HashMap<String,String> parseMetadata(JSONObject metadata) {
        HashMap<String, String> result = new HashMap<>();
        Iterator<String> keysIterator = metadata.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            String macroString = metadata.optString(key);
            String derivedValue = derivedMetadata.optString(macroString, null);
            if (derivedValue != null) {
                macroString = derivedMetadata.optString(macroString, null);
            }
            if (macroString.length() == 0) {
                continue;
            }
            result.put(key, macroString);
        }

        return result;
    }

    /**
     * Rebuilds all three maps from the current config and derivedMetadata, so it must run after
     * derivedMetadata is replaced; a context that is null in the config leaves its map empty.
     */
    private void reloadMetadata() {
        adMetadata.clear();
        videoMetadata.clear();
        chapterMetadata.clear();

        if (JalvilixConfig.getInstance().adobeExperienceConfig.mVideoContextData != null) {
            videoMetadata = parseMetadata(JalvilixConfig.getInstance().adobeExperienceConfig.mVideoContextData);
        }
        if (JalvilixConfig.getInstance().adobeExperienceConfig.mChapterContextData != null) {
            chapterMetadata = parseMetadata(JalvilixConfig.getInstance().adobeExperienceConfig.mChapterContextData);
        }
        if (JalvilixConfig.getInstance().adobeExperienceConfig.mAdContextData != null) {
            adMetadata = parseMetadata(JalvilixConfig.getInstance().adobeExperienceConfig.mAdContextData);
        }
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle bundle) {
        JSONObject derivedMetadataJson = null;
        JSONObject customMetadataJson = null;
        if (event == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            try {
                if (bundle.getString("videoJson") == null) {
                    return false;
                }
                JSONObject jsonAsset = new JSONObject(bundle.getString("videoJson"));
                if (jsonAsset.optJSONObject("derived_metadata") != null) {
                    derivedMetadataJson = jsonAsset.optJSONObject("derived_metadata");
                }
                if (derivedMetadataJson != null) {
                    synchronized (this) {
                        derivedMetadata = derivedMetadataJson;
                    }
                    reloadMetadata();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (event == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            try {
                // A program metadata event without metaDataString is ignored.
                if (bundle.getString("metaDataString") == null) {
                    return false;
                }
                JSONObject eventData = new JSONObject(bundle.getString("metaDataString"));
                // The metadata may sit under an "event" wrapper or at the top level; the wrapper
                // is used when present.
                if (eventData.optJSONObject("event") != null) {
                    eventData = eventData.optJSONObject("event");
                }
                if (eventData != null) {
                    if (eventData.optJSONObject("derived_metadata") != null) {
                        derivedMetadataJson = eventData.optJSONObject("derived_metadata");
                    }
                    if (eventData.optJSONObject("custom_metadata_map") != null) {
                        customMetadataJson = eventData.optJSONObject("custom_metadata_map");
                    }
                    // When both objects arrive, the derived metadata is stored and the maps
                    // rebuilt first, then the custom map is stored and reloadMetadata runs again.
                    if (derivedMetadataJson != null) {
                        synchronized (this) {
                            derivedMetadata = derivedMetadataJson;
                        }
                        reloadMetadata();
                    }
                    if (customMetadataJson != null) {
                        synchronized (this) {
                            // The local variable shadows the field, hence the explicit this; the
                            // custom map takes effect when a getter merges, not in reloadMetadata.
                            this.customMetadataJson = customMetadataJson;
                        }
                        reloadMetadata();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
