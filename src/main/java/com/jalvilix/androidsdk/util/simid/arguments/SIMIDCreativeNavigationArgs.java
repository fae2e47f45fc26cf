/*
 * Reads the uri of a creative's navigation request from its JSON message; uri is an empty string
 * when the key is absent.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONObject;

public class SIMIDCreativeNavigationArgs extends SIMIDBaseArgs {
    public final String uri;

    public SIMIDCreativeNavigationArgs(JSONObject json) {
        super(json);
        this.uri = this.json.optString("uri");
    }
}
