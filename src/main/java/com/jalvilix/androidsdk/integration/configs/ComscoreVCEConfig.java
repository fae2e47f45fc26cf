/*
 * Comscore VCE plugin settings under plugins/comscorevce/, with deprecated enum-keyed accessors.
 * populateComscoreVceFields fills device-identifying parameters from the Android system, and those
 * values exist only after it has been called with a Context.
 */
package com.jalvilix.androidsdk.integration.configs;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

public class ComscoreVCEConfig extends PluginConfig {
    final static String COMSCORE_VCE_PATH = "plugins/comscorevce/";

    public ComscoreVCEConfig() {
        super(COMSCORE_VCE_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.ComscoreVCEParam.class), JalvilixConfig.Plugin.comscorevce, JalvilixConfig.ComscoreVCEParam.class);
    }

    @Deprecated
    public String getComscoreVCEParam(JalvilixConfig.ComscoreVCEParam key) {
        return getParam(key.toString());
    }

    @Deprecated
    public boolean setComscoreVCEParam(JalvilixConfig.ComscoreVCEParam key, String val) {
        return setParam(key.toString(), val);
    }

    public void populateComscoreVceFields(Context ctx) {
        // A null Context is logged and nothing is written, so the four fields keep their previous
        // values.
        if (ctx == null) {
            AnvtLog.e(TAG, "Context became null");
            return;
        }
        final String androidId = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // did_x receives the Settings.Secure ANDROID_ID, device receives Build.DEVICE, and
        // impl_type and platform get fixed strings. No setParam result is checked, so this method
        // reports no failure.
        setParam(JalvilixConfig.ComscoreVCEParam.did_x.toString(), androidId);
        setParam(JalvilixConfig.ComscoreVCEParam.impl_type.toString(), "a");
        setParam(JalvilixConfig.ComscoreVCEParam.platform.toString(), "android");
        setParam(JalvilixConfig.ComscoreVCEParam.device.toString(), Build.DEVICE);
    }
}
