/*
 * Builds the outgoing time-update message, which carries the current playback position as one
 * float.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDMediaTimeUpdateArgs extends SIMIDBaseArgs {
    final float currentTime;

    public SIMIDMediaTimeUpdateArgs(float currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A NaN or infinite time makes put throw. The exception is ignored, so an empty object
            // is sent in that case.
            json.put("currentTime", currentTime);
        } catch (JSONException e) {}
        return json;
    }
}
