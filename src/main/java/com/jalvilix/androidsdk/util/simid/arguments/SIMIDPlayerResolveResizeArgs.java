/*
 * Builds the player's reply to a resize request, carrying the creative dimensions the player
 * settled on.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.data.SIMIDDimensions;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDPlayerResolveResizeArgs extends SIMIDBaseArgs {

    public final SIMIDDimensions creativeDimensions;

    public SIMIDPlayerResolveResizeArgs(SIMIDDimensions creativeDimensions) {
        this.creativeDimensions = creativeDimensions;
    }

    @Override
    public JSONObject toJson() {
        // The dimensions are added to the object returned by the base class toJson. A
        // JSONException is ignored, and that object is returned as it stands.
        JSONObject json = super.toJson();
        try {
            json.put("creativeDimensions", creativeDimensions.toJson());
        } catch (JSONException e) {}
        return json;
    }
}
