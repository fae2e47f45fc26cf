package com.evreren.mobile_sdk.configurations

import org.json.JSONObject

/**
 * Configuration specific to a feature and containing at least a flag indicating whether or not this feature is enabled
 */
class FeatureConfig(json: JSONObject) {
    val enabled: Boolean

    init {
        // Throws JSONException if the key is missing or not boolean-like.
        enabled = json.getBoolean("enabled")

        // The key is required, but its value is not kept
        json.getBoolean("ipv6")
    }
}
