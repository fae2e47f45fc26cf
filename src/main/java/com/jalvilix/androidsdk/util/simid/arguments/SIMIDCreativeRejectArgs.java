/*
 * Carries a rejection of an earlier message, identified by messageId, with an error code and text.
 * It is either parsed from an incoming JSON message or built directly and then serialized with
 * toJson.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDCreativeRejectArgs extends SIMIDBaseArgs {
    public final long messageId;

    public final long errorCode;
    public final String message;

    public SIMIDCreativeRejectArgs(JSONObject json) {
        super(json);
        this.messageId = this.json.optLong("messageId");

        // The error details sit in a nested value object. When that object is missing, or a key
        // inside it is, the code falls back to -999 and the text Unknown.
        JSONObject ob = this.json.optJSONObject("value");
        if (ob != null) {
            errorCode = ob.optLong("errorCode", -999);
            message = ob.optString("message", "Unknown");
        } else {
            errorCode = -999;
            message = "Unknown";
        }
    }

    public SIMIDCreativeRejectArgs(long id, long errorCode, String reason) {
        this.messageId = id;
        this.errorCode = errorCode;
        this.message = reason;
    }

    @Override
    public JSONObject toJson() {
        JSONObject out = new JSONObject();
        try {
            out.put("messageId", messageId);
            JSONObject ob = new JSONObject();
            ob.put("errorCode", errorCode);
            // The text is written under the key reason, and both fields go inside a nested value
            // object next to messageId.
            ob.put("reason", message);
            out.put("value", ob);
        } catch (JSONException ex) {
        }
        return out;
    }

    @Override
    public String toString() {
        return "RejectMessageArgs{" +
                "errorCode=" + errorCode +
                ", reason='" + message + '\'' +
                '}';
    }
}
