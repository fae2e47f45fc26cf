/*
 * Wraps plugins/nielsendcr with defaults from NielsenDCRParam and, when a mapping object exists at
 * construction, keeps its content and ad sub-objects.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

/**
 * A class for handling Nielsen DCR configurations
 */
public class NielsenDCRConfig extends PluginConfig {

    static final String basePath = "plugins/nielsendcr/";

    /**
     * Both stay null when mapping is missing, and neither is updated after construction.
     */
    public JSONObject mAdContextData;
    public JSONObject mContentContextData;
    public NielsenDCRConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.NielsenDCRParam.class), JalvilixConfig.Plugin.nielsendcr, JalvilixConfig.NielsenDCRParam.class);
        if (getJSONObjectAtPath(basePath + "mapping") != null) {
            mContentContextData = getJSONObjectAtPath(basePath + "mapping/content");
            mAdContextData = getJSONObjectAtPath(basePath + "mapping/ad");
        }
    }
}
