package com.jalvilix.androidsdk.integration.impl;

import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.api.CCastAPI;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

/**
 * Jalvilix SDK Chromecast api implementation.
 */
public class CCastMessageAPI extends CCastAPI {
    private static final String TAG = JalvilixSDK.class.getSimpleName();
    private final JalvilixSdkController sdk;
    public CCastMessageAPI(JalvilixSdkController sdk) {
        super();
        this.sdk = sdk;
    }

    /**
     * Send custom message to cast device.
     *
     * @param message Custom message
     * @return boolean returns Success ? true : false;
     */
    @Override
    public boolean sendCustomMessage(String message) {
        AnvtLog.d(TAG, "JalvilixSDK::sendCustomMessage: " + message);
        // The session is looked up twice, so if it goes away between the check and the send, the
        // second lookup returns null.
        if (sdk.video.getVideoSession() == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        return sdk.video.getVideoSession().sendCustomMessage(message);
    }

    /**
     * Sends a custom object to the Chromecast player.
     *
     * @param customData Custom JSON data
     * @return boolean      Success state; false if the player is not initialized.
     */
    @Override
    public boolean setCustomData(JSONObject customData) {
        AnvtLog.d(TAG, "JalvilixSDK::setCustomData");
        if (sdk.video.getVideoSession() == null) {
            AnvtLog.e(TAG, "Player is not initialized");
            return false;
        }
        // The parameter is already a JSONObject, so the first branch runs only when customData is
        // null, and then toString throws a NullPointerException.
        return sdk.video.getVideoSession().sendCustomMessageWithOptions(!(customData instanceof JSONObject) ? customData.toString() : JSONObjectInstrumentation.toString((JSONObject) customData));
    }
}
