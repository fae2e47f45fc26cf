package com.jalvilix.androidsdk.integration.impl;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.api.JalvilixAPI;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Jalvilix SDK feed api implementation.
 */
public class JalvilixFeedAPI extends JalvilixAPI {
    private static final String TAG = JalvilixSDK.class.getSimpleName();
    private final JalvilixSdkController sdk;
    public JalvilixFeedAPI(JalvilixSdkController sdk) {
        super();
        this.sdk = sdk;
    }

    /**
     * Closes the SDK.
     *
     * @return flag if operation was success
     */
    @Override public boolean close() {
        return sdk.close();
    }

    /**
     * <p>Return a feed for the MCP Application to load.</p>
     *
     * @param urls MCPFeed url strings
     * @return false if urls is null or holds a malformed url, else the result of the request
     */
    @Override public boolean getMCPFeed(final ArrayList<String> urls) {
        AnvtLog.d(TAG, "JalvilixSDK::getMCPFeed() " + urls);
        if (urls == null) {
            AnvtLog.e(TAG, "JalvilixSDK::getMCPFeed: Please don't set urls to null.");
            return false;
        }
        // Each string is parsed only to validate it. The URL objects are thrown away, and a single
        // bad entry rejects the whole list.
        for (String urlstr : urls) {
            try {
                URL url = new URL(urlstr);
            } catch (MalformedURLException e) {
                AnvtLog.e(TAG, "JalvilixSDK::getMCPFeed: Bad url for mcp feed: " + urlstr);
                return false;
            }
        }
        Bundle bundle = new Bundle();
        // The list is passed unchanged, so entries that fail as feeds later, after passing this
        // syntax check, surface only through the request result.
        bundle.putStringArrayList("urls", urls);
        // The result reports only whether the request was queued. The feed itself arrives
        // asynchronously.
        return sdk.enqueueRequest(CommandProcessor.Command.JALVILIX_GET_MCP_FEED, bundle, null);
    }
}
