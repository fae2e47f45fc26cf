/*
 * Wraps plugins/nielsenocr in the configuration with defaults from NielsenOCRParam, and fills the
 * device-dependent parameters through populateNielsenOCRFields, which needs a non-null Context.
 */
package com.jalvilix.androidsdk.integration.configs;

import android.content.Context;
import android.provider.Settings;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UtilityFunctions;

/**
 * A class for Nielsen OCR configurations
 */
public class NielsenOCRConfig extends PluginConfig {

    static final String basePath = "plugins/nielsenocr/";

    public NielsenOCRConfig(){

        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.NielsenOCRParam.class), JalvilixConfig.Plugin.nielsenocr, JalvilixConfig.NielsenOCRParam.class);
    }

    @Deprecated
    public String getNielsenOCRParam(JalvilixConfig.NielsenOCRParam paramName) {
        return getParam(paramName.toString());
    }

    @Deprecated
    public boolean setNielsenOCRParam(JalvilixConfig.NielsenOCRParam paramName,String paramValue){
        return setParam(paramName.toString(), paramValue);
    }

    /**
     * Writes each value through setParam, so every call overwrites app_id, device_group, platform
     * and did_android_id; C9 and did_google_adv_id become "NA" only when null or empty, which
     * keeps any value already supplied.
     */
    public void populateNielsenOCRFields(Context context) {

        // A null Context is logged and nothing is written.
        if(context == null) {
            AnvtLog.e(NielsenOCRConfig.TAG,"Context became null");
            return;
        }
        setParam(JalvilixConfig.NielsenOCRParam.app_id.toString(),"YOUR_NIELSEN_APP_ID");
        // device_group becomes TAB when UtilityFunctions.isTablet reports a tablet, otherwise PHN.
        if (UtilityFunctions.isTablet(context)) {
            setParam(JalvilixConfig.NielsenOCRParam.device_group.toString(),"TAB");
        } else {
            setParam(JalvilixConfig.NielsenOCRParam.device_group.toString(),"PHN");
        }
        if (getParam(JalvilixConfig.NielsenOCRParam.C9.toString()) == null ||
                getParam(JalvilixConfig.NielsenOCRParam.C9.toString()).equalsIgnoreCase("")) {
            setParam(JalvilixConfig.NielsenOCRParam.C9.toString(),"NA");
        }
        setParam(JalvilixConfig.NielsenOCRParam.platform.toString(),"MBL");
        if (getParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id.toString()) == null ||
                getParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id.toString()).equalsIgnoreCase("")) {
            setParam(JalvilixConfig.NielsenOCRParam.did_google_adv_id.toString(),"NA");
        }
        // Read from Settings.Secure.ANDROID_ID on each call.
        setParam(JalvilixConfig.NielsenOCRParam.did_android_id.toString(), Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        setParam(JalvilixConfig.NielsenOCRParam.app_id.toString(),"YOUR_NIELSEN_APP_ID");
    }
}
