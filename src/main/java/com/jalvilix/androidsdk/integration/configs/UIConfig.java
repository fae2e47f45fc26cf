package com.jalvilix.androidsdk.integration.configs;

import android.view.View;

import java.util.ArrayList;

/**
 * Class which contains JalvilixUI settings
 */
public class UIConfig {
	/**
	 * Toggles whether the close captions button appears on the ui
	 */
	public boolean isExternalCCActive = false;

	/**
	 * Offset for the Closed captions
	 */
	public double externalCCDisplayOffset = 0.0;

	/**
	 * Kept only so existing callers still compile; nothing in this class reads it.
	 */
	@Deprecated
	public boolean isChromecastActive = false;

	/**
	 * Set to false to disable clicking the ad banner to open up the ad URL browser pop up.
	 */
	public boolean isAdClickPopupActive = true;

	/**
	 * Set to false to disable rendering the web view inserted into the SDK's web view for ads
	 */
	public boolean isAdWebViewEnabled = true;

	/**
	 * Set to false to disable loading ad icons
	 */
	public boolean isAdIconRenderingEnabled = true;

	/**
	 * Set to <tt>true</tt> to enable the 3D VR player.
	 */
	public boolean isVrPlayerActive = false;

	/**
	 * Set to false to disable loading the loading spinner.
	 */
	public boolean isLoadingSpinnerActive = true;

    /**
     * Friendly obstructions are views imposed over the video player view. Their placement, size and
     * visibility do not depend on the video player view.
     * */
    public ArrayList<View> friendlyObstructionViews = new ArrayList<>();

	/**
	 * Set to true if want to crop to fit.
	 */
	public boolean isCropToFit = false;
}
