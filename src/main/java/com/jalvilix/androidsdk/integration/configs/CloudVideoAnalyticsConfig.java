/*
 * Cloud video analytics plugin settings under plugins/cloudVideoAnalytics/. Defaults are built
 * from the ClouldVideoAnalyticsParam enum, and everything apart from construction is inherited
 * from PluginConfig.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

public class CloudVideoAnalyticsConfig extends PluginConfig {
    final static String CLOUD_VIDEO_ANALYTICS_PATH = "plugins/cloudVideoAnalytics/";

    public CloudVideoAnalyticsConfig() {
        super(CLOUD_VIDEO_ANALYTICS_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ClouldVideoAnalyticsParam.class), JalvilixConfig.Plugin.cloudvideoanalytics, JalvilixConfig.ClouldVideoAnalyticsParam.class);
    }
}
