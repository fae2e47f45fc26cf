/*
 * Wraps the plugins/dfp section of the shared configuration JSON, built on PluginConfig's
 * path-based getters and setters. The constructor seeds defaults from the DFPParam constants and
 * then takes a one-time snapshot of the clientSide timeouts and bitrate in DFPClientConfig. init
 * copies each top-level key that names no DFPParam constant into the keyValues map returned by
 * getDFPKeyValues. The client-side setters first check isActive, then create any missing dfp,
 * clientSide and customParams objects parent-first before writing through putValue. Every name
 * passed to setParam is also added to DFPParams.dfpParams.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.DFPParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling DFP Plugin configurations
 */
public class DFPConfig extends PluginConfig {

    static final String basePath = "plugins/dfp/";
    /**
     * Extra key-value pairs gathered by init from unrecognised top-level keys or added through
     * setKeyValues; a repeated key keeps the last value put.
     */
    final HashMap<String, String> keyValues = new HashMap<String, String>();
    static final String clientSidePath = "plugins/dfp/clientSide/";
    static final String customParamsPath = "plugins/dfp/clientSide/customParams/";

    /**
     * Snapshot of the clientSide numeric settings, read once when constructed; clientSide is only
     * assigned in the DFPConfig constructor, so later writes through setDFPClientParam do not
     * refresh these fields.
     */
    public  class DFPClientConfig {
        public
        Integer bitrate;
        public
        Float vastLoadTimeout, loadVideoTimeout, adsRequestTimeout;
        public
        Boolean isDebugMode;

        public DFPClientConfig() {
            // A missing key yields -1, and any value that is not strictly positive becomes null
            // below; for example vastLoadTimeout 5 gives 5.0f, while 0 or -2 gives null.
            double vastTimeout = getDoubleAtPath(clientSidePath + "vastLoadTimeout" , -1.0); //-1 indicates invalid double
            double loadTimeout = getDoubleAtPath(clientSidePath + "loadVideoTimeout", -1.0);
            double adsTimeout = getDoubleAtPath(clientSidePath + "adsRequestTimeout", -1.0);
            long bitr = getLongOrDefault(clientSidePath + "bitrate", -1L); //-1 indicates invalid long
            vastLoadTimeout =  vastTimeout > 0 ? (float) (new Double(vastTimeout).floatValue()) : null;
            loadVideoTimeout = loadTimeout > 0 ? (float) (new Double(loadTimeout).floatValue()) : null;
            adsRequestTimeout = adsTimeout > 0 ? (float) (new Double(adsTimeout).floatValue()) : null;
            // The same rule applies to bitrate: 800 stays 800, while 0 or a missing key gives
            // null.
            bitrate = bitr > 0 ? (int) (new Long(bitr).intValue()) : null;
            // Debug mode is not read from the config here; it always starts false.
            isDebugMode = false;
        }

    }
    public DFPClientConfig clientSide;
    public DFPConfig() {
        // Defaults come from the DFPParam constants; DFPClientConfig then reads whatever
        // clientSide values are present at this point.
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.DFPParam.class), JalvilixConfig.Plugin.dfp, JalvilixConfig.DFPParam.class);
        clientSide = new DFPClientConfig();
    }


    @Override
    public void init(JSONObject jsonObj) {
        // The base class handles the known parameters first; the loop below then treats each key
        // that matches no DFPParam name as a custom key value.
        super.init(jsonObj);
        Set<String> knownKeys = new HashSet<String>();
        for (Enum enumName : enumData.getEnumConstants()) {
            knownKeys.add(enumName.toString());
        }
        Iterator<String> iter = jsonObj.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                if (!knownKeys.contains(key)) {
                    // A key outside the enum is copied as-is into keyValues, while known names
                    // such as clientSide are skipped.
                    setKeyValues(key, jsonObj.getString(key));
                }
            } catch (JSONException e) {
                // A value that cannot be read as a string skips only this key; the remaining keys
                // are still processed.
                AnvtLog.d(TAG, String.format(
                        "Adding custom key value for DFP JSON param %s skipped", key));
            }
        }
    }

    /**
     *
     * @return the key-values to send to DFP
     */
    public HashMap<String, String> getDFPKeyValues() {
        // Returns the field itself, so changes made by the caller show up in later reads.
        return keyValues;
    }

    /**
     * Adds a key-values to send to DFP
     * @param key
     * @param value
     */
    public void setKeyValues(String key, String value) {
        keyValues.put(key,value);
    }

    public String getDFPClientParam(JalvilixConfig.DFPClientParam paramName)  {
        // Reads clientSidePath plus the enum name with null as the fallback; unlike the clientSide
        // snapshot, this reflects the current config.
        return getStringOrDefault(clientSidePath + paramName, (String)null);
    }
    @Deprecated
    public String getDFPParam(JalvilixConfig.DFPParam paramName)  {
        return getParam(paramName.toString());
    }
    @Deprecated
    public boolean setDFPParam(JalvilixConfig.DFPParam paramName, String paramValue)  {
        // Goes through the overriding setParam below, so the name is also recorded in
        // DFPParams.dfpParams.
        return setParam(paramName.toString(), paramValue);
    }
    @Deprecated
    public String getDFPParam(String paramName)  {
        return getParam(paramName) ;
    }
    @Deprecated
    public boolean setDFPParam(String paramName, String paramValue)  {
       return setParam(paramName,paramValue);
    }

    @Override
    public boolean setParam(String paramName, String paramValue) {
        // The name is added before the base setter runs, so it is recorded even when
        // super.setParam returns false.
        DFPParams.dfpParams.add(paramName);
        return super.setParam(paramName, paramValue);
    }

    /**
     * Removes the clientSide Custom parameters
     * @return true if the operation is successful
     */
    public boolean removeDFPClientCustomParams() {
        // An inactive plugin is left untouched and reports false.
        if (!isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, getClass() + " is not enabled");
            return false;
        }
        try {
            // Walks plugins, dfp and clientSide with getJSONObject, which throws when any level is
            // missing, and replaces customParams with an empty object instead of removing the key.
            JalvilixConfig.configJSON
                    .getJSONObject("plugins")
                    .getJSONObject(JalvilixConfig.Plugin.dfp.toString())
                    .getJSONObject(JalvilixConfig.DFPParam.clientSide.toString())
                    .put(JalvilixConfig.DFPClientParam.customParams.toString(), new JSONObject());
            return true;
        } catch (JSONException e) {
            AnvtLog.e(TAG, "Configuration exception, removeDFPClientCustomParams() failed \t" + e.getMessage());
        }
        return false;
    }

    /**
     * Sets a custom parameter in the clientSide of the DFP plugin configuration
     * @param key
     * @param value
     * @return true if the operation was successful
     */
    public boolean setDFPClientCustomParam(String key, String value) {
        if (!isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, getClass() + " is not enabled");
            return false;
        }
        JSONObject dfpJson = null;
        // Each level is created only if absent, parent before child, because each put needs its
        // enclosing object; the lookup is repeated after each step to pick up the object just
        // added.
        if ((dfpJson = getJSONObjectAtPath("plugins/dfp")) == null) {
            JSONObject plugins = getJSONObjectAtPath("plugins");
            try {
                plugins.put("dfp", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put dfp Json into config in setDFPClientCustomParam");
                return false;
            }
        }
        if ((dfpJson = getJSONObjectAtPath("plugins/dfp/clientSide")) == null) {
            dfpJson = getJSONObjectAtPath("plugins/dfp");
            try {
                dfpJson.put("clientSide", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put clientSide Json into config in setDFPClientCustomParam");
                return false;
            }
        }
        if ((dfpJson = getJSONObjectAtPath("plugins/dfp/clientSide/customParams")) == null) {
            dfpJson = getJSONObjectAtPath("plugins/dfp/clientSide");
            try {
                dfpJson.put("customParams", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put customParams Json into config in setDFPClientCustomParam");
                return false;
            }
        }
        // The result of putValue is returned unchanged.
        return putValue(customParamsPath, key, value);
    }

    /**
     * Returns the clientSide custom parameter stored under the given key.
     * @return the value of the custom parameter, or null if it does not exist.
     */
    public String getDFPClientCustomParam(String key) {
        // Null is passed as the fallback, so a missing entry reads as null.
        return getStringOrDefault(customParamsPath + key, (String) null);
    }

    /**
     * Sets the dfp client user settings value
     * If the value currently exists, it will be overridden
     * @param paramName
     * @param paramValue
     * @return true if the operation was successful
     */
    public boolean setDFPClientParam(JalvilixConfig.DFPClientParam paramName, String paramValue) {
        if (!isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, getClass() + " is not enabled");
            return false;
        }
        // Uses the same parent-first creation as setDFPClientCustomParam but stops at clientSide,
        // since the value is written directly there.
        if (getJSONObjectAtPath("plugins/dfp") == null) {
            JSONObject plugins = getJSONObjectAtPath("plugins");
            try {
                plugins.put("dfp", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put dfp Json into config in setDFPClientParam");
                return false;
            }
        }
        if (getJSONObjectAtPath("plugins/dfp/clientSide")== null) {
            JSONObject dfp = getJSONObjectAtPath("plugins/dfp");
            try {
                dfp.put("clientSide", new JSONObject());
            } catch (JSONException e) {
                AnvtLog.e(TAG, "failed to put clientSide Json into config in setDFPClientParam");
                return false;
            }
        }
        // The enum name is the key, so getDFPClientParam can read the value back.
        return putValue(clientSidePath, paramName.toString(), paramValue);
    }

    /**
     * Replaces the whole clientSide object with an empty one, discarding its params and
     * customParams, then sets server_url to an empty string; a missing plugins or dfp object
     * throws and yields false. Unlike the setters, this does not check isActive.
     */
    public boolean initialize() {
        try {
            JalvilixConfig.configJSON.getJSONObject("plugins")
                    .getJSONObject(JalvilixConfig.Plugin.dfp.toString())
                    .put(JalvilixConfig.DFPParam.clientSide.toString(), new JSONObject());
            // Goes through the overriding setParam, so server_url is also recorded in
            // DFPParams.dfpParams.
            setParam(JalvilixConfig.DFPParam.server_url.toString(), "");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
