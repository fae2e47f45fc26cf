package com.jalvilix.androidsdk.integration.api;

import org.json.JSONObject;

/**
 * Interface for ccast connectivity with the AMP SDK
 */
public abstract class CCastAPI {

    /**
     * Set the custom data passed to the Chromecast
     * @param customData custom data passed to the Chromecast
     * @return True if success
     */
    public abstract boolean setCustomData(JSONObject customData);

    /**
     * Send a message to the chromecast with a string argument
     * @param message message to send to the chromecast
     * @return True if success
     */
    public abstract boolean sendCustomMessage(String message);
}
