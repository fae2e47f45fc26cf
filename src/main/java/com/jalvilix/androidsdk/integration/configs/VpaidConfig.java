package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

/**
 * This class contains all vpaid settings used by the SDK.
 */

public class VpaidConfig extends PluginConfig {
    /**
     * Parameter keys resolve under this prefix in the base class.
     */
    static final String PLUGIN_PATH = "plugins/vpaid/";

    public VpaidConfig() {
        super(PLUGIN_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.VpaidParam.class), JalvilixConfig.Plugin.vpaid, JalvilixConfig.VpaidParam.class);
    }

    /**
     * @deprecated use {@link #getParam(String)}
     * Returns the related Vpaid setting
     */
    @Deprecated
    public String getVpaidParam(JalvilixConfig.VpaidParam param) {
        return getParam(param.toString());
    }

    /**
     * @deprecated use {@link #setParam(String, String)}
     * Sets the related Vpaid setting
     */
    @Deprecated
    public boolean setVpaidParam(JalvilixConfig.VpaidParam param, String value) {
        return setParam(param.toString(), value);
    }
}
