/*
 * Wraps plugins/moat in the configuration with defaults from MoatParam, and keeps the adIds object
 * found at construction in mMappingData.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

/**
 * A class for handling Moat configurations
 */
public class MoatConfig extends PluginConfig {

    static final String basePath = "plugins/moat/";

    /**
     * Null when adIds is absent; it is read once and never refreshed.
     */
    public JSONObject mMappingData;
    public MoatConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.MoatParam.class), JalvilixConfig.Plugin.moat, JalvilixConfig.MoatParam.class);
        if (getJSONObjectAtPath(basePath + "adIds") != null) {
            mMappingData = getJSONObjectAtPath(basePath + "adIds");
        }
    }
}
