package com.jalvilix.androidsdk.integration.api;

import com.jalvilix.androidsdk.integration.JalvilixSDKException;

/**
 * Interface for network connectivity with the AMP SDK
 */
public abstract class NetworkAPI {
    /**
     * Set the User Agent Identifier to identify the client app in HTTP requests.
     *
     * @param userAgent User Agent Identifier String
     * @throws JalvilixSDKException When the user agent cannot be set
     */
    public abstract void setUserAgent(String userAgent)
            throws JalvilixSDKException;
}
