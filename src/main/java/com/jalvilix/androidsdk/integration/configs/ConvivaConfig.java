/*
 * Conviva plugin settings under plugins/conviva/. The constructor copies the mapping, its context
 * object, customerKey, gatewayUrl, isLive, logLevel and sessionClosedDelay into public fields
 * once. toJson writes gatewayUrl, customerKey and a mapping rebuilt with the current context onto
 * the inherited JSON, while isLive, logLevel and sessionClosedDelay are not written.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

public class ConvivaConfig extends PluginConfig {
    static final String CONVIVA_PATH = "plugins/conviva/";

    public JSONObject mapping;
    public JSONObject context;
    public String customerKey;
    public String gatewayUrl;
    public boolean isLive;
    public String logLevel;
    public long sessionClosedDelay;

    public ConvivaConfig() {
        super(CONVIVA_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ConvivaParam.class), JalvilixConfig.Plugin.conviva, JalvilixConfig.ConvivaParam.class);
        // Both fallbacks are fresh empty objects, so mapping and context are non-null after
        // construction unless reassigned later.
        mapping = getJsonObjectOrDefault(CONVIVA_PATH + "mapping", new JSONObject());
        context = getJsonObjectOrDefault(CONVIVA_PATH + "mapping/context", new JSONObject());
        customerKey = getStringOrDefault(CONVIVA_PATH + "customerKey", null);
        gatewayUrl = getStringOrDefault(CONVIVA_PATH + "gatewayUrl", null);
        isLive = getBooleanOrDefault(CONVIVA_PATH + "isLive", false);
        logLevel = getStringOrDefault(CONVIVA_PATH + "logLevel", null);
        // 30000 is used when the config has no sessionClosedDelay.
        sessionClosedDelay = getLongOrDefault(CONVIVA_PATH + "sessionClosedDelay", 30000L);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("gatewayUrl", gatewayUrl);
            json.put("customerKey", customerKey);
            // Copying the mapping through its string form lets context be put into params without
            // touching the mapping field. For example, if mapping is {"x":1,"context":{"a":1}} and
            // context was later set to {"b":2}, the output mapping is {"x":1,"context":{"b":2}}.
            JSONObject params = new JSONObject(mapping instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) mapping) : mapping.toString());
            params.put("context", context);
            json.put("mapping", params);
        } catch (Exception ignored) {
            // ignore exceptions
        }
        return json;
    }
}
