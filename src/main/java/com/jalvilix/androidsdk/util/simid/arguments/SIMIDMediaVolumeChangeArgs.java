/*
 * Builds the outgoing volume-change message with a float volume and a muted flag.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDMediaVolumeChangeArgs extends SIMIDBaseArgs {

    final float volume;
    final boolean muted;

    public SIMIDMediaVolumeChangeArgs(float volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // If volume is NaN or infinite, put throws before muted is written, and the empty
            // catch returns an object with neither key.
            json.put("volume", volume);
            json.put("muted", muted);
        } catch (JSONException e) {}
        return json;
    }
}
