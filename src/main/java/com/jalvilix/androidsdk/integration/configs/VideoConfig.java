/*
 * Mutable holder of video playback settings. The public fields start from class constants or
 * literal defaults, and callers change them directly. The long and int timeouts and thresholds
 * hold milliseconds, while the grace and UPID periods are doubles.
 */
package com.jalvilix.androidsdk.integration.configs;

import java.util.HashMap;
import java.util.Map;

public class VideoConfig {
	public static final boolean  IS_METADATA_FETCH_ENABLED       = true;
	public static final double   GRACE_PERIOD                    = 120;
	public static final double   UPID_PERIOD                     = 4;
	public static final boolean  RESET_GRACE_PERIOD_FOR_MIDROLLS = true;

	/**
	 * Starts from GRACE_PERIOD (120). The constant is unaffected when the field is edited, so it
	 * still reports the default.
	 */
	public double adPolicySkipAdPodsPeriod                       = GRACE_PERIOD;
	public double upidPeriod		                             = UPID_PERIOD;
	public long   metadataLookupTimeout                          = 45 * 1000L; //lookup timeout set to 45 seconds
	public boolean resetGracePeriodForMidrolls                   = RESET_GRACE_PERIOD_FOR_MIDROLLS;
	public boolean applyGracePeriodtoNaturalPlayback             = false;
	/**
	 * Held as a string rather than a boolean, with "disabled" as the default.
	 */
	public String  skippableAds                                  = "disabled";
	public boolean isMetadataFetchEnabled                        = IS_METADATA_FETCH_ENABLED;

	//when set to 'true' the video will be replayed after it has ended
	public boolean restartWhenCompleted                          = false;

	// VideoConfig settings for AVOD streaming
	public boolean isAdTrackingEnabled 	                         = true;
	public boolean isAdvancedVodExperienceEnabled                = true;

	// Configuration for IMA SDK render path
	public boolean isImaSdkEnabled                               = false;

	// DRM
	public String drmLicenseType                                 = "widevine";
	/**
	 * Stays null until set, while drmLicenseType has its own default independent of this URL.
	 */
	public String drmLicenseUrl                                  = null;
	/**
	 * Starts as an empty map rather than null, so callers can add DRM properties without a null
	 * check.
	 */
	public Map<String, String> drmPropertyStrings                = new HashMap<String, String>();

	// Failover
	public long failoverTimeout                                  = 3 * 60 * 1000; // 3 minutes
	public long failoverChannelThreshold                         = 4;

	// ExoPlayer
	public int minDurationForQualityIncreaseMs                   = 10000;
	public int maxDurationForQualityDecreaseMs                   = 15000;
	public int playerLoadThresholdMs                             = 10000;
	/**
	 * Expressed as a product of factors, which yields 40,000 milliseconds.
	 */
	public int playerStallThresholdMs                            = 5 * 8 * 1000; // 40 seconds

}
