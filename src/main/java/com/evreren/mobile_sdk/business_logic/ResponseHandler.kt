package com.evreren.mobile_sdk.business_logic

import com.evreren.mobile_sdk.block.BlockResponse
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.session.SessionStatus
import java.net.HttpCookie
import java.net.URL

/**
 * The rules applied to the app's own traffic: which requests to protect, which headers and
 * cookies they carry, and how a block answer is recognised.
 */
internal interface ResponseHandler {
    /**
     * Null when the body is not a block. EvreRen treats any non-null result as a blocked request.
     */
    fun parseChallengeResponse(response: String, httpStatusCode: Int): BlockResponse?

    fun buildTokenCookies(url: String, session: Session, deviceInfo: DeviceInfo): ArrayList<HttpCookie>

    /**
     * originalTokenFromServer may be null, and EvreRen passes null here.
     */
    fun buildAuthorizationHeaders(session: Session, originalTokenFromServer: String?): HashMap<String, String>

    fun encodeDeviceFingerprint(session: Session, deviceInfo: DeviceInfo): String

    fun shouldDelayResponse(session: Session): Boolean

    fun shouldInterceptUrl(url: URL, session: Session): Boolean

    fun parseSessionStatus(headers: HashMap<String, String>): SessionStatus?

    fun buildMobileDataCookies(url: String, session: Session, deviceInfo: DeviceInfo): ArrayList<HttpCookie>
}
