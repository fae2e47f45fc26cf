/*
 * Holds a volume level and a muted flag, either read from an incoming JSON message or set
 * directly, and writes both back with toJson.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDVolumeChangeArgs extends SIMIDBaseArgs {

    public final float volume;
    public final boolean muted;

    public SIMIDVolumeChangeArgs(JSONObject json) {
        super(json);
        // A missing or non-numeric volume becomes -1, and a missing muted becomes false. The
        // double is narrowed to float.
        this.volume = (float) this.json.optDouble("volume", -1);
        this.muted = this.json.optBoolean("muted", false);
    }

    public SIMIDVolumeChangeArgs(float volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            // A NaN or infinite volume makes put throw before anything is written, so the empty
            // catch returns an object with no keys.
            o.put("volume", volume);
            o.put("muted", muted);
        } catch (JSONException e) {
        }
        return o;
    }
}
