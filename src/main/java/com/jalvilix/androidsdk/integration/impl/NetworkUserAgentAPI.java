package com.jalvilix.androidsdk.integration.impl;

import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.integration.api.NetworkAPI;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

/**
 * Jalvilix SDK network user agent api implementation.
 */
public class NetworkUserAgentAPI extends NetworkAPI {
    private static final String TAG = JalvilixSDK.class.getSimpleName();

    public NetworkUserAgentAPI() {
        super();
    }

    /**
     * The user agent must contain the literal "ANVSDK", which is case-sensitive. A null value
     * throws a NullPointerException before that check.
     */
    @Override
    public void setUserAgent(String userAgent) throws JalvilixSDKException {
        if (!userAgent.contains("ANVSDK")) {
            AnvtLog.e(TAG, "Invalid user agent - should contain 'ANVSDK' string");
            throw new JalvilixSDKException("Invalid user agent - should contain 'ANVSDK' string");
        }
        AnvtLog.d(TAG, "JalvilixSDK::setUserAgent: " + userAgent);
        // This is a static field, so the value applies process-wide to every JalvilixNetwork
        // request, not just to this instance.
        JalvilixNetwork.userAgent = userAgent;
    }
}
