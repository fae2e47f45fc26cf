/*
 * Singleton that holds the static challenge client and block handler references and builds the
 * error JSON for a blocked request.
 */
package com.evreren.mobile_sdk.requests_interceptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class BlockResponseBuilder {

    public static ChallengeClient challengeClient;
    public static BlockHandler blockHandler;
    public static final BlockResponseBuilder INSTANCE = new BlockResponseBuilder();

    public final JSONObject buildErrorJson(Boolean isCaptchaSolved) throws JSONException {
        JSONObject json = new JSONObject();
        // Three cases by isCaptchaSolved: null gives the plain blocked message, true adds that the
        // challenge was solved, and false adds that it was cancelled. The value is never null, so
        // putOpt always writes the key.
        json.putOpt("px_error", isCaptchaSolved != null ?
                isCaptchaSolved ?
                        "the request was blocked by evreren service; user has solved the challenge successfully" :
                        "the request was blocked by evreren service; challenge was cancelled by the user"
                : "the request was blocked by evreren service");
        return json;
    }
}
