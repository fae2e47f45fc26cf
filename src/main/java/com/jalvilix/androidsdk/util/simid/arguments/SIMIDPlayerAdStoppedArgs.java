/*
 * Builds the message reporting that the ad stopped, which carries a single integer code.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDPlayerAdStoppedArgs extends SIMIDBaseArgs {

    final int code;

    public SIMIDPlayerAdStoppedArgs(int code) {
        this.code = code;
    }

    @Override
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            // Any JSONException is only printed as a stack trace, and the object is returned
            // either way.
            o.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }
}
