/*
 * API settings under the api/ path, with defaults built from the ApiParam enum and reached through
 * deprecated enum-keyed wrappers over the inherited getParam and setParam.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

public class ApiConfig extends PluginConfig {
    static final String API_PATH = "api/";

    public ApiConfig() {
        super(API_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ApiParam.class), JalvilixConfig.Plugin.api, JalvilixConfig.ApiParam.class);
    }

    @Deprecated
    public String getApiParam(JalvilixConfig.ApiParam key) {
        return getParam(key.toString());
    }

    @Deprecated
    public boolean setApiParam(JalvilixConfig.ApiParam key, String val) {
        return setParam(key.toString(), val);
    }

    /**
     * Returning null means this config contributes no JSON object when serialized.
     */
    @Override
    public JSONObject toJson() {
        return null;
    }
}
