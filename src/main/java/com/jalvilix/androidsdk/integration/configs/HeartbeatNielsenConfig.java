/*
 * Wraps the plugins/heartbeat/nielsen section of the configuration, with defaults from the
 * HeartbeatNielsenParams constants, and keeps the mapping object found at construction.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

public class HeartbeatNielsenConfig extends PluginConfig{

    private static final String basePath = "plugins/heartbeat/nielsen/";

    /**
     * Stays null when no mapping object exists, and is not refreshed after the config changes.
     */
    public JSONObject mMappingData;

    public HeartbeatNielsenConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.HeartbeatNielsenParams.class),  JalvilixConfig.Plugin.heartbeatNielsen, JalvilixConfig.HeartbeatNielsenParams.class);
        if (getJSONObjectAtPath(basePath + "mapping") != null) {
            mMappingData = getJSONObjectAtPath(basePath + "mapping");
        }
    }
}
