/*
 * Builds the Nielsen content, ad and channel metadata maps for Heartbeat each time a video loads
 * or new program metadata arrives. onDataEvent parses the event's JSON and passes it to
 * updateMetadata. updateMetadata reads parameter names from the Heartbeat Nielsen config, looks
 * each one up in derived_metadata, and expands macros. Fixed defaults fill any gaps. The results
 * replace the three stored maps, which callers read through the getters.
 */
package com.jalvilix.androidsdk.adobe.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.configs.HeartbeatNielsenConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle building ad, content, and channel metadata from NielsenConfig's preferences and information from derived_metadata
 */
public class NielsenHeartbeatMetadataBuilder extends BaseEventListener {
    private static final String LOG_TAG = NielsenHeartbeatMetadataBuilder.class.getSimpleName();

    /**
     * All three stay null until updateMetadata first succeeds, and each update replaces them with
     * new maps rather than editing them.
     */
    private Map<String, Object> contentMetadata;
    private Map<String, Object> adMetadata;
    private Map<String, Object> channelMetadata;

    // Preloading the derived_metadata and program meta data events
    @Override
    public boolean onDataEvent (JalvilixGlobals.DataEvent dataEvent, String eventType, Bundle optBundle) {
        // Parse failures are printed and leave the previous maps in place; the method returns
        // false in every case.
        if (dataEvent == JalvilixGlobals.DataEvent.VIDEO_LOAD_SUCCESS) {
            String jsonResult = optBundle.getString("videoJson");

            if (jsonResult == null) {
                return false;
            }

            try {
                JSONObject root = new JSONObject(jsonResult);
                updateMetadata(root);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (dataEvent == JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA) {
            try {
                // getJSONObject throws when the program metadata has no "event" object, so such
                // events do not update the maps.
                JSONObject root = new JSONObject(optBundle.getString("metaDataString"))
                        .getJSONObject("event");

                updateMetadata(root);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public Map<String, Object> getContentMetadata() {
        return contentMetadata;
    }

    public Map<String, Object> getAdMetadata() {
        return adMetadata;
    }

    public Map<String, Object> getChannelMetadata() {
        return channelMetadata;
    }

    /**
     * Resolve all the metadata strings from NielsenConfig derived_metadata
     */
    private void updateMetadata(JSONObject root) {
        // A MacroManager is required for expansion; without one the method returns before touching
        // any map.
        MacroManager macroManager = MacroManager.getInstance();

        if (macroManager == null) {
            AnvtLog.e(LOG_TAG, "MacroManager is null");
            return;
        }

        JSONObject derivedMetadata = root.optJSONObject("derived_metadata");

        // An empty object makes every lookup fall back to the parameter name itself, which is then
        // macro-expanded.
        if (derivedMetadata == null) {
            AnvtLog.e(LOG_TAG, "Derived Metadata is null");
            // default values will still be used if a param is not available
            derivedMetadata = new JSONObject();
        }

        HeartbeatNielsenConfig heartbeatNielsenConfig = JalvilixConfig.getInstance().heartbeat.heartbeatNielsen;

        // The content map is built here; the ad and channel maps below are rebuilt in the same
        // way.
        contentMetadata = new HashMap<>();
        contentMetadata.put("type", "content");
        contentMetadata.put("assetid", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.assetID.toString()), "assetid"));
        contentMetadata.put("program", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.program.toString()), "program"));
        contentMetadata.put("title", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.title.toString()), "title"));
        contentMetadata.put("length", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.length.toString()), "length"));
        // segA is filled with the same title parameter and "title" default as the title entry, so
        // both keys carry the same value.
        contentMetadata.put("segA", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.title.toString()), "title"));
        contentMetadata.put("segB", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.segB.toString()), "segB"));
        contentMetadata.put("segC", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.segC.toString()), "segC"));
        // adloadtype and adModel default to the literal "2" rather than to their key names.
        contentMetadata.put("adloadtype", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.adLoadType.toString()), "2"));
        contentMetadata.put("adModel", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.adModel.toString()), "2"));
        contentMetadata.put("airdate", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.airDate.toString()), "airdate"));
        contentMetadata.put("isfullepisode", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.isFullEpisode.toString()), "isfullepisode"));
        // subbrand, like channelName below, is the raw config value, with no derived lookup and no
        // macro expansion, and may be null.
        contentMetadata.put("subbrand", heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.vcID.toString()));
        AnvtLog.d(LOG_TAG, "Heartbeat Nielsen metadataInfo is:" + contentMetadata.toString());

        adMetadata = new HashMap<>();
        adMetadata.put("type", "ad");
        adMetadata.put("assetid", resolveParam(macroManager, derivedMetadata, heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.assetID.toString()), "assetid"));
        AnvtLog.d(LOG_TAG, "Heartbeat Nielsen adMetadataInfo is:" + adMetadata.toString());

        channelMetadata = new HashMap<>();
        channelMetadata.put("channelName", heartbeatNielsenConfig.getParam(JalvilixConfig.HeartbeatNielsenParams.channel.toString()));
        AnvtLog.d(LOG_TAG, "Heartbeat Nielsen channelInfo is:" + channelMetadata.toString());
    }

    /**
     * Example: key "show_title" with derived {"show_title":"News"} expands "News"; if the key is
     * absent, "show_title" itself is expanded. A null key, or a null or empty expansion, yields
     * defaultValue.
     */
    private String resolveParam(MacroManager macroManager, JSONObject reference, String key, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        String resolvedMacro = macroManager.replaceMacros(reference.optString(key, key));

        if (resolvedMacro == null || resolvedMacro.isEmpty()) {
            return defaultValue;
        }

        return resolvedMacro;
    }
}
