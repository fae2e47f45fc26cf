/*
 * Represents a resolve reply tied to messageId. It is either parsed from an incoming message or
 * built from an id to send back.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDCreativeResolveArgs extends SIMIDBaseArgs {

    public final long messageId;
    final JSONObject value;

    public SIMIDCreativeResolveArgs(JSONObject json) {
        super(json);
        this.messageId = this.json.optLong("messageId");
        this.value = this.json.optJSONObject("value");
    }

    public SIMIDCreativeResolveArgs(Long messageId) {
        // A null id becomes -1, so unboxing never throws.
        this.messageId = messageId == null ? -1 : messageId;
        this.value = new JSONObject();
    }

    @Override
    public JSONObject toJson() {
        try {
            // The reply always carries a fresh empty value object, whatever value was parsed. If a
            // put throws, the base class serialization is returned instead.
            return new JSONObject()
                    .put("messageId", messageId)
                    .put("value", new JSONObject());
        } catch (JSONException e) {
            return super.toJson();
        }
    }
}
