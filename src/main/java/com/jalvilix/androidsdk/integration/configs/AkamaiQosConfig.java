/*
 * Akamai QoS plugin settings under plugins/akamaiqos/, exposing the optional mapping object plus
 * deprecated enum-keyed wrappers around getParam and setParam.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

public class AkamaiQosConfig extends PluginConfig {
    public JSONObject mapping;

    static final String AKAMAI_QOS_PATH = "plugins/akamaiqos/";

    public AkamaiQosConfig() {
        super(AKAMAI_QOS_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.AkamaiQosParam.class), JalvilixConfig.Plugin.akamaiqos, JalvilixConfig.AkamaiQosParam.class);
        // mapping stays null when no object is found at the mapping path.
        if (getJSONObjectAtPath(AKAMAI_QOS_PATH + "mapping") != null) {
            mapping = getJSONObjectAtPath(AKAMAI_QOS_PATH + "mapping");
        }
    }

    @Deprecated
    public String getAkamaiQosParam(JalvilixConfig.AkamaiQosParam key) {
        // The enum's string form is used as the parameter key, and setAkamaiQosParam below does
        // the same.
        return getParam(key.toString());
    }

    @Deprecated
    public boolean setAkamaiQosParam(JalvilixConfig.AkamaiQosParam key, String val) {
        return setParam(key.toString(), val);
    }
}
