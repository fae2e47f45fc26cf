/*
 * Models one SIMID message, either parsed from incoming JSON or built for sending, and serializes
 * it or writes replies to it. Replies reuse sessionId and put this message's messageId inside
 * args, while the caller supplies the reply's own messageId. Every serializer stamps the current
 * time. JSON errors are printed, and the object built up to that point is returned.
 */
package com.jalvilix.androidsdk.util.simid.base;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDBaseMessage {
    public final String sessionId;
    public final long messageId;
    public final long timestamp;
    public final String type;
    public final JSONObject jsonArgs;

    /**
     * Missing keys fall back to optString's empty string, optLong's 0 and a null args object.
     */
    public SIMIDBaseMessage(JSONObject data) {
        this.sessionId = data.optString("sessionId");
        this.messageId = data.optLong("messageId");
        this.timestamp = data.optLong("timestamp");
        this.type = data.optString("type");
        this.jsonArgs = data.optJSONObject("args");
    }

    /**
     * Outgoing message: timestamp is the creation time and args starts empty.
     */
    public SIMIDBaseMessage(String sessionId, long messageId, String type) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.timestamp = System.currentTimeMillis();
        this.type = type;
        this.jsonArgs = new JSONObject();
    }

    public String toJsonString(long messageId) {
        return this.toJson(messageId).toString();
    }

    /**
     * The messageId argument is written, not the field. args is always a fresh empty object and
     * timestamp is the call time, so neither jsonArgs nor the timestamp field is serialized.
     */
    public JSONObject toJson(long messageId) {
        JSONObject json = new JSONObject();

        try {
            json.put("type", this.type);
            json.put("sessionId", this.sessionId);
            json.put("messageId", messageId);
            json.put("timestamp", System.currentTimeMillis());
            json.put("args", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Answers this message: for an incoming messageId 7 and resolveMid 12, the output has type
     * resolve, messageId 12 and args {messageId 7, value {}}.
     */
    public String toResolve(long resolveMid) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionId", this.sessionId);
            json.put("type", "resolve");
            json.put("messageId", resolveMid);
            json.put("timestamp", System.currentTimeMillis());
            JSONObject args = new JSONObject();
            args.put("messageId", this.messageId);
            args.put("value", new JSONObject());
            json.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Same envelope as toResolve, with value taken from resolveArgs.toJson().
     */
    public String toResolveWithArgs(long resolveMid, SIMIDBaseArgs resolveArgs) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionId", this.sessionId);
            json.put("type", "resolve");
            json.put("messageId", resolveMid);
            json.put("timestamp", System.currentTimeMillis());
            JSONObject args = new JSONObject();
            args.put("messageId", this.messageId);
            args.put("value", resolveArgs.toJson());
            json.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Mirrors toResolve with type reject and an empty value.
     */
    public String toReject(long rejectMid) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionId", this.sessionId);
            json.put("type", "reject");
            json.put("messageId", rejectMid);
            json.put("timestamp", System.currentTimeMillis());
            JSONObject args = new JSONObject();
            args.put("messageId", this.messageId);
            args.put("value", new JSONObject());
            json.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Mirrors toResolveWithArgs with type reject, placing resolveArgs.toJson() under value.
     */
    public String toRejectWithArgs(long rejectMid, SIMIDBaseArgs resolveArgs) {
        JSONObject json = new JSONObject();

        try {
            json.put("sessionId", this.sessionId);
            json.put("type", "reject");
            json.put("messageId", rejectMid);
            json.put("timestamp", System.currentTimeMillis());
            JSONObject args = new JSONObject();
            args.put("messageId", this.messageId);
            args.put("value", resolveArgs.toJson());
            json.put("args", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
