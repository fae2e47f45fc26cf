/*
 * Holds the PAL plugin settings. The superclass is built from the default JSON for the PalParam
 * keys, and then the constructor copies six values into public fields. Each value is looked up by
 * a key made of PLUGIN_PATH plus the setting name, with a class constant or null passed as the
 * fallback.
 */
package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

public class PalConfig extends PluginConfig {
	static final String PLUGIN_PATH = "plugins/pal/";
	static final double  NONCE_TIMEOUT = 5.0;
	static final double  NONCE_PERIOD = 240.0;
	static final long     VIDEO_PLAYER_WIDTH = 640;
	static final long     VIDEO_PLAYER_HEIGHT = 480;
	static final String  DESCRIPTION_URL = "https://www.videoplatform.example";

	public String	description_url;
	public String	ppid;
	public Double  nonceTimeout;
	public Double  noncePeriod;
	public long    expectedVideoPlayerWidth;
	public long    expectedVideoPlayerHeight;

	public PalConfig() {
		super(PLUGIN_PATH, JalvilixConfig.createDefaultJSON(JalvilixConfig.PalParam.class), JalvilixConfig.Plugin.pal, JalvilixConfig.PalParam.class);

		// Keys join PLUGIN_PATH with a name, so "plugins/pal/" plus "description_url" gives
		// "plugins/pal/description_url".
		this.description_url           = getStringOrDefault(PLUGIN_PATH + "description_url", DESCRIPTION_URL);
		// ppid has no built-in default, so null is passed; the cast gives the null argument a type
		// for overload resolution.
		this.ppid                      = getStringOrDefault(PLUGIN_PATH + "ppid", (String) null);
		this.nonceTimeout              = getDoubleAtPath(PLUGIN_PATH + "nonceTimeout", NONCE_TIMEOUT);
		this.noncePeriod               = getDoubleAtPath(PLUGIN_PATH + "noncePeriod", NONCE_PERIOD);
		this.expectedVideoPlayerHeight = getLongOrDefault(PLUGIN_PATH + "expectedVideoPlayerHeight", VIDEO_PLAYER_HEIGHT);
		this.expectedVideoPlayerWidth  = getLongOrDefault(PLUGIN_PATH + "expectedVideoPlayerWidth", VIDEO_PLAYER_WIDTH);
	}
}
