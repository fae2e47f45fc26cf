/*
 * Holds the creative's ad parameters and click-through URI, and serializes them as a two-key JSON
 * object.
 */
package com.jalvilix.androidsdk.util.simid.data;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDCreativeData {
    final String adParameters;
    final String clickThruUri;

    /**
     * Nulls become empty strings so both keys always appear, since putting null would drop the
     * key.
     */
    public SIMIDCreativeData(String adParameters, String clickThruUri) {
        this.adParameters = adParameters == null ? "" : adParameters;
        this.clickThruUri = clickThruUri != null ? clickThruUri : "";
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("adParameters", this.adParameters);
            json.put("clickThruUri", this.clickThruUri);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
