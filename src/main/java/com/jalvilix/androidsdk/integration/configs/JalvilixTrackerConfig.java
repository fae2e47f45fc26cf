/*
 * Jalvilix tracker plugin settings with defaults built from the JalvilixTrackerParam enum. The
 * deprecated getter and setter only convert the enum to its string form and call getParam or
 * setParam with it.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

/**
 * Jalvilix tracker plugin config under the plugins/anvatotracker/ path.
 */
public class JalvilixTrackerConfig extends PluginConfig {
    static final String JALVILIX_TRACKER_PATH = "plugins/anvatotracker/";

    public JalvilixTrackerConfig() {
        super(JALVILIX_TRACKER_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.JalvilixTrackerParam.class), JalvilixConfig.Plugin.anvatotracker, JalvilixConfig.JalvilixTrackerParam.class);
    }

    @Deprecated
    public String getJalvilixTrackerParam(JalvilixConfig.JalvilixTrackerParam key) {
        return getParam(key.toString());
    }

    @Deprecated
    public boolean setJalvilixTrackerParam(JalvilixConfig.JalvilixTrackerParam key, String val) {
        return setParam(key.toString(), val);
    }
}
