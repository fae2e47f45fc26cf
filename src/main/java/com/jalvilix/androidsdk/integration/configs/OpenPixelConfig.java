package com.jalvilix.androidsdk.integration.configs;

import android.os.Build;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.PluginConfig;

/**
 * This class contains all openPixel settings used by the SDK.
 */
public class OpenPixelConfig extends PluginConfig {
	/**
	 * Keys passed to getParam and setParam are relative to this prefix, which the constructor
	 * hands to the base class.
	 */
	static final String PLUGIN_PATH = "plugins/openpixel/";

	public OpenPixelConfig() {
		super(PLUGIN_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.OpenPixelParam.class), JalvilixConfig.Plugin.openpixel, JalvilixConfig.OpenPixelParam.class);
	}

	/**
	 * @deprecated use {@link #getParam(String)}
	 * Returns the related OpenPixel setting
	 */
	@Deprecated
	public String getOpenPixelParam(JalvilixConfig.OpenPixelParam param) {
		return getParam(param.toString());
	}

	/**
	 * @deprecated use {@link #setParam(String, String)}
	 * Sets the related OpenPixel setting
	 */
	@Deprecated
	public boolean setOpenPixelParam(JalvilixConfig.OpenPixelParam param, String value) {
		return setParam(param.toString(), value);
	}

	// Initialization of OpenPixel parameters
	public void populateOpenPixelFields() {
		//      dv.ximpid
		if (getParam(JalvilixConfig.OpenPixelParam.ximpid.toString()) == null ||
				getParam(JalvilixConfig.OpenPixelParam.ximpid.toString()).equalsIgnoreCase("")) {
			// An unset or empty ximpid is replaced by "NA", so a caller-supplied value survives
			// but the field is never left blank.
			setParam(JalvilixConfig.OpenPixelParam.ximpid.toString(), "NA");
		}
		//      dv.type
		setParam(JalvilixConfig.OpenPixelParam.dv_type.toString(), Build.MODEL);

		//      dv.sdk
		setParam(JalvilixConfig.OpenPixelParam.dv_sdk.toString(), JalvilixSDK.getSDKVersionLong());

		//      dv.app
		if (getParam(JalvilixConfig.OpenPixelParam.dv_app.toString()) == null ||
				getParam(JalvilixConfig.OpenPixelParam.dv_app.toString()).equalsIgnoreCase("")) {
			// Same fallback as ximpid: only a null or empty dv_app becomes "NA".
			setParam(JalvilixConfig.OpenPixelParam.dv_app.toString(), "NA");
		}
	}
}
