/*
 * Keeps preroll ad settings. The ad tag URL is read once from preroll/adTagUrl. setParam and
 * getParam are redirected to the local adParams object instead of the shared config tree, and the
 * enabled flag alone decides isActive.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfig extends PluginConfig {
    final static String ADS_PATH = "preroll/";
    final static String PREROLL_AD_TAG_URL_PATH = ADS_PATH + "adTagUrl";
    public final JSONObject adParams = new JSONObject();
    private boolean enabled = true; // Preroll is enabled by default
    public String prerollAdTagUrl;

    public AdsConfig() {
        super(ADS_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.AdsParam.class), JalvilixConfig.Plugin.ads, JalvilixConfig.AdsParam.class);
        // null is passed as the fallback, so prerollAdTagUrl stays null when no tag URL is
        // configured.
        prerollAdTagUrl = getStringOrDefault(PREROLL_AD_TAG_URL_PATH, null);
    }

    @Override
    public boolean setPluginEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    @Override
    public boolean isActive() {
        return enabled;
    }

    @Override
    public boolean setParam(String key, String val) {
        try {
            adParams.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException from the put is reported as false and leaves adParams unchanged.
            return false;
        }
        return true;
    }

    @Override
    public String getParam(String key) {
        // optString returns an empty string, not null, for a key that was never set.
        return adParams.optString(key);
    }
}
