package com.evreren.mobile_sdk.session

import com.evreren.mobile_sdk.configurations.FeatureConfig
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.token.SessionTokens

/**
 * One app id's protection state: the policy in force, the tokens from the collector and the
 * outcome of the last fetch. The session key stays empty until the SDK has started for it.
 */
internal class Session(val appId: String) {
    /**
     * Always the app id, matching the key PXSessionsManager stores the session under.
     */
    val sessionId: String = appId
    var sessionKey: String = ""
    var policy: PXPolicy = PXPolicy()
    var tokens: SessionTokens? = null
    var featureConfig: FeatureConfig? = null
    /**
     * Null until a status is set; applyTokenResponse sets SUCCESS.
     */
    var status: SessionStatus? = null
    val customParams: HashMap<String, String> = HashMap()
}
