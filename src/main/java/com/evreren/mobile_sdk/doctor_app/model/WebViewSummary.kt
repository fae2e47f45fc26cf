package com.evreren.mobile_sdk.doctor_app.model

import org.json.JSONObject

/**
 * Results of the web view framework test.
 */
internal class WebViewSummary(
    var webViewSynced: Boolean = false,
    var challengeShown: Boolean = false,
    var challengeDismissed: Boolean = false,
) {
    /**
     * All three flags are always written; false means the step was not seen.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("webViewSynced", webViewSynced)
        .put("challengeShown", challengeShown)
        .put("challengeDismissed", challengeDismissed)
}
