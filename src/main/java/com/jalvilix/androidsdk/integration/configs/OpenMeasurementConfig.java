/*
 * Wraps plugins/openMeasurement and, at construction, copies five settings into public string
 * fields, each with a fixed fallback when the config lacks it.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

/**
 * A class for handling Open measurement SDK configurations
 */
public class OpenMeasurementConfig  extends PluginConfig{

    static final String basePath = "plugins/openMeasurement/";
    static final String defaultJsServiceUrl = "https://omsdk.example/omsdk/android/1.3.28/omsdk_v1.js";
    static final String defaultNamespace = "examplepartner";

    public String partnerAppVersion;
    public String omidJsServiceUrl;
    public String omidApiVersion;
    public String namespace;
    public String partnerName;

    public OpenMeasurementConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.OpenMeasurementParam.class), JalvilixConfig.Plugin.openmeasurement, JalvilixConfig.OpenMeasurementParam.class);
        // The key read here is partnerVersion, not the field name. omidApiVersion alone falls back
        // to null, so callers must handle a missing value. All five reads happen once, so later
        // config changes are not reflected.
        partnerAppVersion = getStringOrDefault(basePath + "partnerVersion", "3.0.0");
        partnerName = getStringOrDefault(basePath + "partnerName", "examplepartner");
        namespace = getStringOrDefault(basePath + "namespace", "examplepartner");
        omidJsServiceUrl = getStringOrDefault(basePath + "omidJsServiceUrl", "https://omsdk.example/omsdk/android/1.3.28/omsdk_v1.js");
        omidApiVersion = getStringOrDefault(basePath + "omidApiVersion", (String) null);
    }
}
