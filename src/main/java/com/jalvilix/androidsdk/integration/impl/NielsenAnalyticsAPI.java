/*
 * Reads and writes the Nielsen opt-out URL by sending commands through the controller's
 * lifecycleHelper. The getter takes the URL from the "optOutUrl" field of the JSON reply. The
 * setter wraps the URL in a JSON argument under that same key.
 */
package com.jalvilix.androidsdk.integration.impl;

import com.jalvilix.androidsdk.analytics.Commands;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.api.AnalyticsAPI;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Jalvilix SDK analytics api implementation.
 */
public class NielsenAnalyticsAPI extends AnalyticsAPI {
    private static final String TAG = JalvilixSDK.class.getSimpleName();
    private final JalvilixSdkController sdk;

    public NielsenAnalyticsAPI(JalvilixSdkController sdk) {
        super();
        this.sdk = sdk;
    }

    /**
     * Gets the Nielsen user opt out url.
     *
     * @return Nielsen user's opt out url
     */
    @Override public String getNielsenUserOptOutUrl() {
        AnvtLog.d(TAG, "JalvilixSDK::getNielsenUserOptOutUrl()");
        JSONObject rc = sdk.lifecycleHelper.sendCommand(Commands.Command.NIELSEN_GET_OPT_OUT_URL, null);
        // A null reply or a reply without the key both give null, so callers never get an
        // empty-string fallback.
        if (rc == null || rc.has("optOutUrl") == false) return null;
        return rc.optString("optOutUrl", null);
    }

    /**
     * Sets the Nielsen user opt out url
     *
     * @param optOutUrl Nielsen user's opt out url
     */
    @Override
    public boolean setNielsenUserOptOutUrl(String optOutUrl) {
        AnvtLog.d(TAG, "JalvilixSDK::setNielsenUserOptOutUrl() " + optOutUrl);
        JSONObject arg = new JSONObject();
        try {
            // With a null optOutUrl, put removes the key, so the command is sent with an empty
            // object.
            arg.put("optOutUrl", optOutUrl);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // The reply is discarded, so true means only that the argument was built and the command
        // sent.
        sdk.lifecycleHelper.sendCommand(Commands.Command.NIELSEN_SET_OPT_OUT_URL, arg);
        return true;

    }
}
