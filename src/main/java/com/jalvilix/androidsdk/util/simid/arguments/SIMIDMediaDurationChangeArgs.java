/*
 * Builds the outgoing duration-change message, which holds one float written under the key
 * duration.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDMediaDurationChangeArgs extends SIMIDBaseArgs {
    final float duration;

    public SIMIDMediaDurationChangeArgs(float duration) {
        this.duration = duration;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // The float widens to double. put rejects NaN or infinity with a JSONException, which
            // is swallowed, so such a duration yields an empty object.
            json.put("duration", duration);
        } catch (JSONException e) {}
        return json;
    }
}
