/*
 * Reads and writes per-parameter authorization flags, stored as "yes"/"no" strings under the
 * restrictions/authorizations/ path, with defaults built from the AuthParams enum.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

public class AccessConfig extends PluginConfig {
    final static String AUTH_PATH = "restrictions/authorizations/";

    public AccessConfig() {
        super(AUTH_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.AuthParams.class), JalvilixConfig.Plugin.auth, JalvilixConfig.AuthParams.class);
    }

    public boolean isAuthorizationEnabled(JalvilixConfig.AuthParams param) {
        try {
            // The key is the path plus the enum's string form, and "no" is passed as the fallback,
            // so an absent flag reads as disabled.
            final String authEnabled = getStringOrDefault(AUTH_PATH + param, "no");
            // The comparison ignores case, so "YES" enables the flag, while any other text, such
            // as "true", counts as disabled.
            return authEnabled.equalsIgnoreCase("yes");
        } catch (NullPointerException e) {
            AnvtLog.e(TAG, "Configuration exception, isAuthorizationEnabled() failed " + param + "\t" + e.getMessage());
            return false;
        }
    }

    public boolean setAuthParams(JalvilixConfig.AuthParams param, boolean value) {
        // Booleans are stored as the same "yes"/"no" strings that isAuthorizationEnabled compares
        // against.
        final String flag = value ? "yes" : "no";
        return setParam(param.toString(), flag);
    }
}
