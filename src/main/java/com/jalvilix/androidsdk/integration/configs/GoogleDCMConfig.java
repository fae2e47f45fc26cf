/*
 * Binds the plugins/googledcm section of the configuration to PluginConfig, seeding defaults from
 * the GoogleDCMParam constants; all reads and writes go through the inherited methods.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

/**
 * A class for handling Google DCM Plugin configurations
 */
public class GoogleDCMConfig extends PluginConfig {

    private static final String basePath = "plugins/googledcm/";


    public GoogleDCMConfig(){
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.GoogleDCMParam.class), JalvilixConfig.Plugin.googledcm, JalvilixConfig.GoogleDCMParam.class );

    }
}
