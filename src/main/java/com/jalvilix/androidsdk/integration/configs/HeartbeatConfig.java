package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class for handling Heartbeat configurations
 */
public class HeartbeatConfig extends PluginConfig {

    static final String basePath = "plugins/heartbeat/";
    /**
     * Debug mode starts out true, and nothing in this class changes it.
     */
    public boolean mIsDebugMode = true;

    public boolean mIsHb2Enabled = false;

    public boolean mIsSSLEnabled; // whether we have SSL enabled for this session

    public boolean mIsUsingUTC; // whether we are using UTC time for Timestamp

    public JSONObject mVideoContextData; // custom metadata provided for each use case video

    public JSONObject mChapterContextData; // custom metadata provided for each use case chapter

    public JSONObject mAdContextData; // custom metadata provided for each use case ad

    public boolean mIsAdTrackingEnabled; // ad tracking enabled

    public boolean mIsChapterTrackingEnabled; // chapter tracking enabled

    public JSONObject mDefaultValues; // contains all the values in the form of {(section, Jsonobject)}

    public HeartbeatNielsenConfig heartbeatNielsen;


    /**
     * Sections that are absent are skipped silently, so mDefaultValues holds only the sections
     * that exist.
     */
    private void addDefaultValues(String key, String path) {
        JSONObject jsonObject = getJSONObjectAtPath(path);
        if (jsonObject != null) {
            try {
                mDefaultValues.put(key, jsonObject);
            } catch (JSONException e) {
                AnvtLog.w(TAG, "Unable to parse config obj: " + key + "->" + path);
            }
        }
    }

    public HeartbeatConfig(){
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.HeartBeatParams.class), JalvilixConfig.Plugin.heartbeat, JalvilixConfig.HeartBeatParams.class);
        // The nested Nielsen config is built first, so it exists even when there is no mapping
        // section.
        heartbeatNielsen = new HeartbeatNielsenConfig();
        // Without a mapping section, all mapping fields stay at false or null, including
        // mDefaultValues. The tracking flags default to true only when a mapping section exists
        // but their enabled entry is missing.
        if (getJSONObjectAtPath(basePath + "mapping") != null) {
            mIsChapterTrackingEnabled = getBooleanOrDefault(basePath + "mapping/chapter/enabled", true);
            mIsAdTrackingEnabled = getBooleanOrDefault(basePath + "mapping/ad/enabled", true);
            mAdContextData = getJSONObjectAtPath(basePath + "mapping/ad/context");
            mChapterContextData = getJSONObjectAtPath(basePath + "mapping/chapter/context");
            mVideoContextData = getJSONObjectAtPath(basePath + "mapping/video/context");

            mDefaultValues = new JSONObject();
            addDefaultValues("adBreak", basePath + "mapping/adBreak");
            addDefaultValues("ad", basePath + "mapping/ad");
            addDefaultValues("video", basePath + "mapping/video");
            addDefaultValues("chapter", basePath + "mapping/chapter");
        }
    }

    @Deprecated
    public String getHeartBeatParam(JalvilixConfig.HeartBeatParams paramName) {
        return getParam(paramName.toString());
    }

    @Deprecated
    public boolean setHeartBeatParam(JalvilixConfig.HeartBeatParams paramName,String paramValue){
        return setParam(paramName.toString(), paramValue);
    }
}
