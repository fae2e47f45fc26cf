/*
 * Collects the SIMID environment description and serializes it to JSON. The constructor fixes the
 * dimensions, fullscreen flags, skippable state and version. It also fills in the device ID, the
 * user agent and default support modes. The public mutable fields can be set afterwards, before
 * toJson reads them.
 */
package com.jalvilix.androidsdk.util.simid.data;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.JalvilixNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDEnvironmentData {
    public final SIMIDDimensions videoDimensions;
    public final SIMIDDimensions creativeDimensions;
    public final boolean fullscreen;
    public final boolean fullscreenAllowed;
    public final boolean variableDurationAllowed;
    public final SIMIDSkippableState skippableState;
    public final String version;
    /**
     * These optional fields start null and are left out of the JSON until they are set.
     */
    public String skippOffset;
    public String siteUrl;
    public String appId;
    public String userAgent;
    public String deviceId;
    public Boolean muted;
    public Float volume;
    public Float nonlinearDuration;
    public SIMIDNavigationSupport navigationSupport;
    public SIMIDCloseButtonSupport closeButtonSupport;

    public SIMIDEnvironmentData(SIMIDDimensions videoDimensions, SIMIDDimensions creativeDimensions, boolean fullscreen, boolean fullscreenAllowed, boolean variableDurationAllowed, SIMIDSkippableState skippableState, String version) {
        this.skippOffset = null;
        this.siteUrl = null;
        this.muted = null;
        this.volume = null;
        this.nonlinearDuration = null;

        this.videoDimensions = videoDimensions;
        // Without separate creative dimensions, the creative is described as filling the video
        // area.
        if(creativeDimensions != null) {
            this.creativeDimensions = creativeDimensions;
        } else {
            this.creativeDimensions = videoDimensions;
        }
        this.fullscreen = fullscreen;
        this.fullscreenAllowed = fullscreenAllowed;
        this.variableDurationAllowed = variableDurationAllowed;
        this.skippableState = skippableState;
        this.version = version;
        // Read from the shared config and network helpers on every construction.
        this.deviceId = JalvilixConfig.getInstance().userInfo.getUserInfo(JalvilixConfig.UserInfo.deviceId);
        this.userAgent = JalvilixNetwork.getDefaultUserAgent();
        // Defaults: navigation is set to playerHandles and the close button to adHandles; both
        // fields may be reassigned.
        this.navigationSupport = SIMIDNavigationSupport.playerHandles;
        this.closeButtonSupport = SIMIDCloseButtonSupport.adHandles;
    }

    /**
     * Android's JSONObject.put removes a key when the value is null, so unset optional fields are
     * omitted. A NaN or infinite volume or nonlinearDuration throws; the remaining keys are then
     * skipped and the partial object is returned. Some key names differ from the field names, for
     * example skipoffset and useragent.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("videoDimensions", this.videoDimensions.toJson());
            json.put("creativeDimensions", this.creativeDimensions.toJson());
            json.put("fullscreen", this.fullscreen);
            json.put("fullscreenAllowed", this.fullscreenAllowed);
            json.put("variableDurationAllowed", this.variableDurationAllowed);
            json.put("skippableState", this.skippableState);
            json.put("skipoffset", this.skippOffset);
            json.put("version", this.version);
            json.put("siteUrl", this.siteUrl);
            json.put("appId", this.appId);
            json.put("useragent", this.userAgent);
            json.put("deviceId", this.deviceId);
            json.put("muted", this.muted);
            json.put("volume", volume);
            json.put("navigationSupport", navigationSupport);
            json.put("closeButtonSupport", closeButtonSupport);
            json.put("nonlinearDuration", this.nonlinearDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
