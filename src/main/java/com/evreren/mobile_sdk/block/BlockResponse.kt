package com.evreren.mobile_sdk.block

import java.util.regex.Pattern
import org.json.JSONObject

/**
 * A block answer from the server: a JSON object whose "data" field carries the Base64-encoded
 * challenge. Missing "data" throws JSONException, which callers treat as "not a block".
 */
internal class BlockResponse(json: JSONObject) {
    /**
     * Read in the constructor, so a BlockResponse always holds data. The pattern is not applied
     * here.
     */
    val data: String = json.getString("data")

    companion object {
        /** Non-empty standard Base64 text, with at most two padding characters. */
        val pattern: Pattern = Pattern.compile("^[A-Za-z0-9+/]+={0,2}$")
    }
}
