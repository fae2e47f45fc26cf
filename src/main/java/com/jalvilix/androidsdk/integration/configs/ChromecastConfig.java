/*
 * Chromecast plugin settings under plugins/chromecast/. The appId value is read once at
 * construction and stays null when the config has none.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

public class ChromecastConfig extends PluginConfig {
    final static String CHROMECAST_PATH = "plugins/chromecast/";
    public String appId;

    public ChromecastConfig() {
        super(CHROMECAST_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ChromecastParam.class), JalvilixConfig.Plugin.chromecast, JalvilixConfig.ConvivaParam.class);
        appId = getStringOrDefault(CHROMECAST_PATH + "appId", null);
    }
}
