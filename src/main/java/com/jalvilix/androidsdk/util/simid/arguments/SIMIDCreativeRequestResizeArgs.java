/*
 * Parses the video and creative dimensions that a creative asks for when it requests a resize.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.data.SIMIDDimensions;

import org.json.JSONObject;

/**
 * Arguments for the RequestResize message
 */
public class SIMIDCreativeRequestResizeArgs extends SIMIDBaseArgs {

    /**
     * Field initializers run only after super(json) returns, which is why this.json can be read
     * here. A missing key passes null to SIMIDDimensions.
     */
    public final SIMIDDimensions videoDimensions = new SIMIDDimensions(json.optJSONObject("videoDimensions"));
    public final SIMIDDimensions creativeDimensions = new SIMIDDimensions(json.optJSONObject("creativeDimensions"));

    public SIMIDCreativeRequestResizeArgs(JSONObject json) {
        super(json);
    }
}
