/*
 * Builds the fatal-error message that the player sends, with a numeric code and a text.
 */
package com.jalvilix.androidsdk.util.simid.arguments;

import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMIDPlayerFatalErrorArgs extends SIMIDBaseArgs {

    final long errorCode;
    final String errorMessage;

    public SIMIDPlayerFatalErrorArgs(Long errorCode, String errorMessage) {
        // Null inputs are replaced: the code by -999 and the text by an empty string. As a result,
        // unboxing never throws and toJson writes a value for both keys.
        this.errorCode = errorCode == null ? -999 : errorCode;
        this.errorMessage = errorMessage == null ? "" : errorMessage;
    }

    @Override
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("errorCode", errorCode);
            o.put("errorMessage", errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }
}
