package com.evreren.mobile_sdk.api_data

import com.evreren.mobile_sdk.configurations.FeatureConfig
import com.evreren.mobile_sdk.detections.DetectionResult
import com.evreren.mobile_sdk.detections.app.AppInfo
import com.evreren.mobile_sdk.detections.device.DeviceIdentity
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.token.ChallengeInfo
import com.evreren.mobile_sdk.token.TokenResponse

/**
 * The SDK's calls to its servers: collector reports, feature configuration and error reports.
 */
internal interface ApiClient {
    /**
     * Posts a detection to the collector and returns the tokens from the answer.
     */
    suspend fun sendCollectorData(
        session: Session,
        appId: String,
        deviceIdentity: DeviceIdentity,
        detectionResult: DetectionResult?,
        appConfig: ChallengeInfo?,
        integrityHeaderValue: Int?,
        vid: String?,
        sidCookie: String?,
        tokenCookie: String?,
        pxhd: String?,
        accountDefenderHeaders: ArrayList<String>?,
    ): TokenResponse

    /**
     * Called by start before tokens are fetched. A throw here sets the session to a pinning or
     * connection error.
     */
    suspend fun fetchConfigurations(session: Session, detection: DetectionResult?): FeatureConfig

    suspend fun sendSdkCrashReport(
        appId: String,
        message: String,
        isCrash: Boolean,
        deviceInfo: DeviceInfo,
        appInfo: AppInfo,
    )

    /**
     * Headers added to the SDK's own server calls.
     */
    fun getDefaultHeaders(): HashMap<String, String>
}
