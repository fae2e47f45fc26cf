/*
 * Reads the list of tracking URLs that a creative asks the player to report from its JSON message.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONArray;
import org.json.JSONObject;

public class SIMIDCreativeReportTrackingArgs extends SIMIDBaseArgs {
    public final JSONArray trackingUrls;

    public SIMIDCreativeReportTrackingArgs(JSONObject json) {
        super(json);

        JSONArray trackingUrlCopy = this.json.optJSONArray("trackingUrls");
        // A missing or non-array entry becomes an empty array, so trackingUrls is never null for
        // callers.
        if (trackingUrlCopy == null) {
            this.trackingUrls = new JSONArray();
        } else {
            this.trackingUrls = trackingUrlCopy;
        }
    }
}
