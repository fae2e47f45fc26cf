/*
 * Reads a creative's click-through request from its JSON message into final fields, using defaults
 * for absent keys.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONObject;

public class SIMIDCreativeClickThruArgs extends SIMIDBaseArgs {

    public final int x;
    public final int y;
    public final boolean playerHandles;
    public final String url;

    public SIMIDCreativeClickThruArgs(JSONObject json) {
        super(json);
        // Coordinates default to -1 when missing or not numeric. playerHandles defaults to true,
        // and url to an empty string.
        this.x = this.json.optInt("x", -1);
        this.y = this.json.optInt("y", -1);
        this.playerHandles = this.json.optBoolean("playerHandles", true);
        this.url = this.json.optString("url");
    }
}
