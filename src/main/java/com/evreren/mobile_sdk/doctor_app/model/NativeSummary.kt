package com.evreren.mobile_sdk.doctor_app.model

import org.json.JSONObject

/**
 * Results of the native framework test, filled in as the app's requests pass through the SDK.
 */
internal class NativeSummary(
    var headersOK: Boolean = false,
    var responseHandlerCalled: Boolean = false,
    var mobileChallengeOK: Boolean = false,
    var challengeShown: Boolean = false,
    var challengeDismissed: Boolean = false,
    var callbacksCalled: Boolean = false,
) {
    /**
     * All six flags are always written, and each stays false until the test sees that step, so a
     * reader can rely on every key.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("headersOK", headersOK)
        .put("responseHandlerCalled", responseHandlerCalled)
        .put("mobileChallengeOK", mobileChallengeOK)
        .put("challengeShown", challengeShown)
        .put("challengeDismissed", challengeDismissed)
        .put("callbacksCalled", callbacksCalled)
}
