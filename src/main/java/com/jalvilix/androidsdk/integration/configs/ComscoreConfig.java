/*
 * Comscore plugin settings under plugins/comscore/, exposing the mapping object plus deprecated
 * wrappers that turn a ComscoreParam into its string key for getParam and setParam.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

public class ComscoreConfig extends PluginConfig {
    static final String COMSCORE_PATH = "plugins/comscore/";

    public JSONObject mapping;

    public ComscoreConfig() {
        super(COMSCORE_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ComscoreParam.class), JalvilixConfig.Plugin.comscore, JalvilixConfig.ComscoreParam.class);
        // No fallback is given, so mapping holds whatever getJSONObjectAtPath returns, which can
        // be null when the section is absent.
        mapping = getJSONObjectAtPath(COMSCORE_PATH + "mapping");
    }

    @Deprecated
    public String getComscoreParam(JalvilixConfig.ComscoreParam key) {
        return getParam(key.toString());
    }

    @Deprecated
    public boolean setComscoreParam(JalvilixConfig.ComscoreParam key, String val) {
        return setParam(key.toString(), val);
    }
}
