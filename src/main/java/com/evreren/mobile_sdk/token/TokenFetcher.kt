package com.evreren.mobile_sdk.token

import com.evreren.mobile_sdk.api_data.ApiClient
import com.evreren.mobile_sdk.api_data.ApiDataClient
import com.evreren.mobile_sdk.detections.DetectionResult
import com.evreren.mobile_sdk.detections.device.DeviceIdentity
import com.evreren.mobile_sdk.extensions.ShakeTiming
import com.evreren.mobile_sdk.session.PXSessionsManager
import com.evreren.mobile_sdk.session.Session
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Uses at most two collector calls: a plain one, then, if no tokens came back, one that answers
 * the "appc" challenge.
 */
internal class TokenFetcher(
    private val apiDataManager: ApiClient = ApiDataClient(),
) : TokenProvider {

    override suspend fun fetchToken(
        session: Session,
        vid: String?,
        detectionResult: DetectionResult
    ): SessionTokens {

        val appId = PXSessionsManager.appId

        val deviceModel = detectionResult.deviceInfo.deviceModel

        var appConfig : ChallengeInfo? = null
        var visitorId = vid
        var sessionId: String? = null

        var timestamp = System.currentTimeMillis()
        // Two fetches in the same millisecond would otherwise build the same UUID. Bumping by one
        // keeps them distinct.
        if (timestamp == ShakeTiming.lastTimestamp) {
            timestamp++
        }
        ShakeTiming.lastTimestamp = timestamp
        val uuid = UUID(timestamp, 1).toString()
        // Both requests reuse this identity.
        val deviceIdentity = DeviceIdentity(uuid, deviceModel)

        val tokenResponse = apiDataManager.sendCollectorData(
            session = session,
            appId = appId,
            deviceIdentity = deviceIdentity,
            detectionResult = detectionResult,
            appConfig = null,
            integrityHeaderValue = null,
            vid = vid,
            sidCookie = null,
            tokenCookie = null,
            pxhd = null,
            null)
        if (tokenResponse != null) {
            // Values returned by the collector take precedence over the known ones
            visitorId = tokenResponse.vid ?: visitorId
            // If the collector sends no sid, the sid of the session's current tokens is used.
            sessionId = tokenResponse.sid ?: session.tokens?.sid
            // Tokens need a sid, a vid and at least one cookie. Otherwise the challenge path is
            // tried.
            var tokens = if (sessionId != null) {
                if (visitorId != null && tokenResponse.cookies.isNotEmpty()) {
                    SessionTokens(
                        sid = sessionId,
                        vid = visitorId,
                        cookies = tokenResponse.cookies
                    )
                } else {
                    null
                }
            } else {
                null
            }
            if (tokens != null) {
                return tokens
            } else {
                // Only reached when the first response had no usable tokens. A null appConfig here
                // ends in the final throw.
                appConfig = tokenResponse.appConfig
            }
        }
        if (appConfig != null) {
            // Two chained steps: mix1 = mix(A, B, D, F), then mix2 = mix(mix1, C, E, F). F sets
            // the divisor in both.
            val mix1 = appConfig.mix(appConfig.mixA, appConfig.mixB, appConfig.mixD, appConfig.mixF)
            val mix2 = appConfig.mix(mix1, appConfig.mixC, appConfig.mixE, appConfig.mixF)
            val deviceIdHash = deviceModel.toByteArray()
            // Takes the first four bytes of the model string as a big-endian Int, e.g. "Pixe" from
            // "Pixel". Shorter names add 0.
            val integrityHeader = mix2 xor (if (deviceIdHash.size < 4) 0 else ByteBuffer.wrap(
                deviceIdHash
            ).int)

            // The second request carries the challenge, the header value and the vid and sid
            // learned so far.
            val secondResponse = apiDataManager.sendCollectorData(
                session = session,
                appId = appId,
                deviceIdentity = deviceIdentity,
                detectionResult = detectionResult,
                appConfig = appConfig,
                integrityHeaderValue = integrityHeader,
                vid = visitorId,
                sidCookie = sessionId,
                tokenCookie = null,
                pxhd = null,
                null
            )
            if (secondResponse != null) {
                visitorId = secondResponse.vid ?: visitorId
                sessionId = secondResponse.sid ?: sessionId
                val secondTokens = if (sessionId != null) {
                    if (visitorId != null && secondResponse.cookies.isNotEmpty()) {
                        SessionTokens(
                            sid = sessionId,
                            vid = visitorId,
                            cookies = secondResponse.cookies
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (secondTokens != null) {
                    return secondTokens
                } else {
                    // Any path that ends without complete tokens throws a plain Exception with no
                    // message.
                    throw Exception()
                }
            } else {
                throw Exception()
            }
        } else {
            throw Exception()
        }
    }
}
