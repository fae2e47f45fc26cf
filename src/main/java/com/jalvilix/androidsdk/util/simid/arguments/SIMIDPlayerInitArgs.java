/*
 * Builds the player's init message by nesting the environment data and the creative data, each
 * serialized through its own toJson. Both objects are kept as public final fields.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.data.SIMIDCreativeData;
import com.jalvilix.androidsdk.util.simid.data.SIMIDEnvironmentData;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDPlayerInitArgs extends SIMIDBaseArgs {

    public final SIMIDEnvironmentData environmentData;
    public final SIMIDCreativeData creativeData;

    public SIMIDPlayerInitArgs(SIMIDEnvironmentData environmentData, SIMIDCreativeData creativeData) {
        this.environmentData = environmentData;
        this.creativeData = creativeData;
    }

    @Override
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            // Each part goes under its own key. A JSONException is only printed, and the object is
            // returned as built so far, so a failure on the first put also leaves out
            // creativeData.
            o.put("environmentData", environmentData.toJson());
            o.put("creativeData", creativeData.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

}
