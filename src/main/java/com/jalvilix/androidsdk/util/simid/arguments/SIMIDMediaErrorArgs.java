/*
 * Builds an outgoing media error message from an integer error code and a message text.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDMediaErrorArgs extends SIMIDBaseArgs {
    final int error;
    final String message;

    public SIMIDMediaErrorArgs(int error, String msg) {
        this.error = error;
        this.message = msg;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("error", error);
            // With a null message, put removes the mapping, so the message key is simply absent.
            // Any exception is ignored and whatever was added is returned.
            json.put("message", message);
        } catch (JSONException e) {}
        return json;
    }
}
