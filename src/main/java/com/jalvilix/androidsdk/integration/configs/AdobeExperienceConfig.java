/*
 * Holds Adobe Experience plugin settings from plugins/adobeExperienceConfig/. When a mapping
 * section exists, the constructor caches its ad, chapter and video context objects and builds
 * per-section default objects. toJson writes those cached values back under the mapping,
 * videoCustomMetadata, adCustomMetadata and mDefaultValues keys. The two custom-metadata maps and
 * debugLevel are public fields that this class never fills from the config tree.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdobeExperienceConfig extends PluginConfig {

    public Map<String, String> videoCustomMetadata;
    public Map<String, String> adCustomMetadata;
    public Integer debugLevel = 0;
    public JSONObject mAdContextData;
    public JSONObject mChapterContextData;
    public JSONObject mVideoContextData;
    public JSONObject mDefaultValues;

    static final String ADOBE_EXPERIENCE_PATH = "plugins/adobeExperienceConfig/";

    public AdobeExperienceConfig() {
        super(ADOBE_EXPERIENCE_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.AdobeExperienceParams.class), JalvilixConfig.Plugin.adobeExperience,
                JalvilixConfig.AdobeExperienceParams.class);

        // Every mapping field stays null when the mapping section is absent. mDefaultValues is
        // created only inside this branch, and putDefaultValue relies on that.
        if (getJSONObjectAtPath(ADOBE_EXPERIENCE_PATH + "mapping") != null) {
            mAdContextData = getJSONObjectAtPath(ADOBE_EXPERIENCE_PATH + "mapping/ad/context");
            mChapterContextData = getJSONObjectAtPath(ADOBE_EXPERIENCE_PATH + "mapping/chapter/context");
            mVideoContextData = getJSONObjectAtPath(ADOBE_EXPERIENCE_PATH + "mapping/video/context");
            mDefaultValues = new JSONObject();
            putDefaultValue("adBreak", ADOBE_EXPERIENCE_PATH + "mapping/adBreak");
            putDefaultValue("ad", ADOBE_EXPERIENCE_PATH + "mapping/ad");
            putDefaultValue("video", ADOBE_EXPERIENCE_PATH + "mapping/video");
            putDefaultValue("chapter", ADOBE_EXPERIENCE_PATH + "mapping/chapter");
        }
    }

    /**
     * Copies the object found at path into mDefaultValues under key and skips paths with no
     * object. For example, a config with mapping/ad but no mapping/adBreak yields only an "ad"
     * entry.
     */
    private void putDefaultValue(String key, String path) {
        final JSONObject parsed = getJSONObjectAtPath(path);
        if (parsed != null) {
            try {
                mDefaultValues.put(key, parsed);
            } catch (JSONException e) {
                     AnvtLog.w("TAG", "Unable to parse config obj: " + key + "->" + path);
            }
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject root, adMap, videoMap, chapterMap;
        JSONObject json = super.toJson();
        // A null parent JSON is passed through without adding any Adobe fields.
        if (json == null) return null;

        root = new JSONObject();
        adMap = new JSONObject();
        chapterMap = new JSONObject();
        videoMap = new JSONObject();
        // One try block covers every put, so an exception partway through skips the remaining keys
        // but keeps those already written.
        try {
            // With org.json, putting a null value leaves the key unset, so a missing context
            // section produces an empty ad, chapter or video object.
            adMap.put("context", mAdContextData);
            chapterMap.put("context", mChapterContextData);
            videoMap.put("context", mVideoContextData);

            root.put("ad", adMap);
            root.put("chapter", chapterMap);
            root.put("video", videoMap);
            json.put("mapping", root);

            json.put("videoCustomMetadata", videoCustomMetadata);
            json.put("adCustomMetadata", adCustomMetadata);

            json.put("mDefaultValues", mDefaultValues);
        } catch (Exception ignored) {
            // ignore exception
        }
        return json;
    }
}
