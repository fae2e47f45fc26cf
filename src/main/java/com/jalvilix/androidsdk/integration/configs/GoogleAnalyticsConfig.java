package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import org.json.JSONObject;

/**
 * A class for handling GA Plugin configurations
 */
public class GoogleAnalyticsConfig extends PluginConfig {

    private static final String basePath = "plugins/googleanalytics/";

    public JSONObject mVideoCustomDimension;

    public JSONObject mVideoCustomDimensionContext;

    public JSONObject mVideoCustomMetric;

    public GoogleAnalyticsConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.GoogleAnalyticsParam.class),  JalvilixConfig.Plugin.googleanalytics, JalvilixConfig.GoogleAnalyticsParam.class);
        // The mapping objects are read only when a mapping section exists; otherwise all three
        // fields stay null and the getters return the caller's default.
        if (getJSONObjectAtPath(basePath + "mapping") != null) {
            mVideoCustomDimension = getJSONObjectAtPath(basePath + "mapping/customDimension");
            mVideoCustomDimensionContext = getJSONObjectAtPath(basePath + "mapping/customDimension/context");
            mVideoCustomMetric = getJSONObjectAtPath(basePath + "mapping/customMetric");
        }
    }

    /**
     * Get the corresponding value of mapped custom dimension.
     * @param customDimension
     *              One of the defined custom dimension fields to be used.
     * @param defaultValue
     *              If mapping JSONObject is null, just return the default value
     * @return
     *              The value of the custom dimension key.
     */
    public int getCustomDimensionKey(JalvilixConfig.GoogleAnalyticsCustomDimensionFields customDimension, int defaultValue) {
        if (mVideoCustomDimension == null) {
            return defaultValue;
        }
        // optInt also returns defaultValue when the key is missing or not numeric.
        return mVideoCustomDimension.optInt(customDimension.toString(), defaultValue);
    }

    /**
     * Get the corresponding value of mapped custom metric.
     * @param customMetric
     *          One of the defined custom metric fields to be used.
     * @param defaultValue
     *          If mapping JSONObject is null, just return the default value
     * @return
     *          The value of the custom metric key.
     */
    public int getCustomMetricKey(JalvilixConfig.GoogleAnalyticsCustomMetricFields customMetric, int defaultValue) {
        if (mVideoCustomMetric == null) {
            return defaultValue;
        }
        return mVideoCustomMetric.optInt(customMetric.toString(), defaultValue);
    }
}
