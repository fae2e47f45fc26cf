/*
 * Holds SIMID argument JSON; a null or missing object becomes empty, so json is never null.
 */
package com.jalvilix.androidsdk.util.simid.base;

import org.json.JSONObject;

public class SIMIDBaseArgs {
    protected final JSONObject json;

    public SIMIDBaseArgs(JSONObject baseArgs) {
        if(baseArgs == null) {
            this.json = new JSONObject();
            return;
        }
        this.json = baseArgs;
    }

    public SIMIDBaseArgs() {
        this.json = new JSONObject();
    }

    /**
     * Returns a new empty object rather than json.
     */
    public JSONObject toJson() {
        return new JSONObject();
    }
}
