/*
 * Manages the plugins/freewheel section of the shared configuration, with defaults seeded from the
 * FWParam constants. getFWSettings builds a new JSONObject from every FWParam whose value differs
 * from the bracketed form of its own name, keyed by each constant's camelCaseString, and adds the
 * custom object when present. setFWCustomParam creates that custom object when it is missing, then
 * writes to it.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling Freewheel Plugin configurations
 */
public class FWConfig extends PluginConfig {

    static final String basePath = "plugins/freewheel/";
    static final String customPath = "plugins/freewheel/custom/";

    public FWConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.FWParam.class), JalvilixConfig.Plugin.freewheel, JalvilixConfig.FWParam.class);
    }
    @Deprecated
    public String getFWParam(JalvilixConfig.FWParam paramName)  {
        return getParam(paramName.toString());
    }

    @Deprecated
    public boolean setFWParam(JalvilixConfig.FWParam paramName, String paramValue)  {
        return setParam(paramName.toString(), paramValue);
    }

    public JSONObject getFWSettings() {
        JSONObject fwJSON = new JSONObject();
        try {
            for(JalvilixConfig.FWParam fwParam : JalvilixConfig.FWParam.values()) {
                String value = getParam(fwParam.toString());
                String default_value = "["+fwParam.toString()+"]";
                // For a param named x, the value "[x]" counts as unset and is omitted; a null
                // value is passed to put, which in org.json removes the key, so it does not appear
                // either.
                if ((value == null) || (!value.equals(default_value))) {
                    fwJSON.put(fwParam.camelCaseString, value);
                }
            }
            // Only added when plugins/freewheel/custom exists.
            if (getFWCustomData() != null) {
                fwJSON.put("custom", getFWCustomData());
            }

        } catch (JSONException je) {
            // On a JSON error the partly built object is still returned.
            AnvtLog.e(TAG,"JSON Exception when creating FW Settings JSON");
        }
        return fwJSON;
    }

    public boolean setFWCustomParam(String customAttribute, String value) {
        if (!isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, getClass() + " is not enabled");
            return false;
        }
        // Creates the custom object under basePath on first use so that putValue has a parent to
        // write into.
        if (getJSONObjectAtPath(customPath) == null) {
            JSONObject dfpJson = getJSONObjectAtPath(basePath);
            try {
                dfpJson.put("custom", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put custom Json into config in setFWCustomParam");
                return false;
            }
        }
        return putValue(customPath,customAttribute,value);
    }


    public JSONObject getFWCustomData() {
       return getJSONObjectAtPath(customPath);
    }
}
