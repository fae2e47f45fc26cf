/*
 * Builds the player's resize message with video dimensions, creative dimensions and a fullscreen
 * flag. These are serialized on top of whatever the base class toJson returns.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.data.SIMIDDimensions;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDPlayerResizeArgs extends SIMIDBaseArgs {

    public final SIMIDDimensions creativeDimensions;
    public final SIMIDDimensions videoDimensions;
    public final boolean fullscreen;

    public SIMIDPlayerResizeArgs(SIMIDDimensions videoDimensions, SIMIDDimensions creativeDimensions, boolean fullscreen) {

        // A null creative size falls back to the video size. Both fields can then point to the
        // same SIMIDDimensions object and serialize identically.
        this.creativeDimensions = creativeDimensions == null ? videoDimensions : creativeDimensions;
        this.videoDimensions = videoDimensions;
        this.fullscreen = fullscreen;
    }

    @Override
    public JSONObject toJson() {
        // Keys are added to the base class output rather than to a fresh object. A JSONException
        // stops any further puts and is ignored.
        JSONObject json = super.toJson();
        try {
            json.put("videoDimensions", videoDimensions.toJson());
            json.put("creativeDimensions", creativeDimensions.toJson());
            json.put("fullscreen", fullscreen);
        } catch (JSONException e) {}
        return json;
    }
}
