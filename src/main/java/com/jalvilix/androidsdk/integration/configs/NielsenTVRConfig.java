/*
 * Wraps plugins/nielsentvr with defaults from NielsenTVRParam and keeps the mapping object found
 * at construction; the deprecated accessors pass the enum's name to getParam and setParam.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

/**
 * A class for handling Nielsen TVR configurations
 */
public class NielsenTVRConfig extends PluginConfig {

    static final String basePath = "plugins/nielsentvr/";

    /**
     * Null when mapping is absent; later config changes do not update it.
     */
    public JSONObject mMappingData;
    public NielsenTVRConfig(){
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.NielsenTVRParam.class), JalvilixConfig.Plugin.nielsentvr, JalvilixConfig.NielsenTVRParam.class);
        if (getJSONObjectAtPath(basePath + "mapping") != null) {
            mMappingData = getJSONObjectAtPath(basePath + "mapping");
        }

    }
    @Deprecated
    public String getNielsenTVRParam(JalvilixConfig.NielsenTVRParam paramName) {
        return getParam(paramName.toString());
    }

    @Deprecated
    public boolean setNielsenTVRParam(JalvilixConfig.NielsenTVRParam paramName,String paramValue){
        return setParam(paramName.toString(), paramValue);
    }
}
