/*
 * Turns a session's state into what the host app's outgoing requests carry: authorization headers,
 * token cookies and a Base64 device-fingerprint cookie. It also reads responses back, recognising
 * block challenges and error statuses. The policy methods decide which hosts are intercepted and
 * whether responses are held back. Each method reads the Session passed in and keeps no state of
 * its own, so calls can come in any order.
 */
package com.evreren.mobile_sdk.business_logic

import android.os.Build
import com.evreren.mobile_sdk.block.BlockResponse
import com.evreren.mobile_sdk.configurations.AssetPathConfig
import com.evreren.mobile_sdk.configurations.ContentType
import com.evreren.mobile_sdk.configurations.HeaderKey
import com.evreren.mobile_sdk.configurations.UrlPart
import com.evreren.mobile_sdk.detections.device.DeviceInfo
import com.evreren.mobile_sdk.session.Session
import com.evreren.mobile_sdk.session.SessionStatus
import com.evreren.mobile_sdk.web_view_interception.CookieType
import io.ktor.util.InternalAPI
import io.ktor.util.decodeBase64String
import java.net.HttpCookie
import java.net.URL
import java.util.Base64
import org.json.JSONObject

internal class RequestSessionHelper : ResponseHandler {
    @OptIn(InternalAPI::class)
    override fun parseChallengeResponse(response: String, httpStatusCode: Int): BlockResponse? {
        if (httpStatusCode in 200 until 300) return null
        return try {
            BlockResponse(JSONObject(response)).takeIf {
                BlockResponse.pattern.matcher(it.data).matches() && it.data.decodeBase64String() != null
            }
        } catch (ignored: Exception) {
            null
        }
    }

    override fun buildTokenCookies(
        url: String,
        session: Session,
        deviceInfo: DeviceInfo,
    ): ArrayList<HttpCookie> {
        return ArrayList<HttpCookie>().apply {
            // Each cookie type gives a parallel list of names and values. For example, with tokens
            // absent, Vid gives one name and no values, so it adds nothing.
            for (cookieType in CookieType.values()) {
                val tokens = session.tokens?.cookies
                val keys = when (cookieType) {
                    CookieType.Vid -> arrayListOf("_pxvid")
                    // Names and values for Token come from the same cookie list, so the two lists
                    // always have the same length.
                    CookieType.Token -> ArrayList(tokens?.map { it.name } ?: arrayListOf())
                    CookieType.Wvm -> arrayListOf("_pxwvm")
                    CookieType.HD -> arrayListOf("_pxhd")
                }

                val values = when (cookieType) {
                    CookieType.Vid -> session.tokens?.let { arrayListOf(it.vid) } ?: arrayListOf()
                    CookieType.Token -> session.tokens?.cookies?.let { tkns -> ArrayList(tkns.map { it.value }) }
                        ?: arrayListOf()
                    CookieType.Wvm -> arrayListOf("1")
                    CookieType.HD -> arrayListOf("")
                }

                // Names and values are paired by index; skip the type if they don't line up
                if (keys.size != values.size) continue

                for (i in 0 until keys.size) {
                    add(createCookie(url, keys[i], values[i]))
                }
            }
        }
    }

    override fun buildAuthorizationHeaders(
        session: Session,
        originalTokenFromServer: String?,
    ): HashMap<String, String> {
        if (session.sessionKey.isEmpty()) {
            return HashMap<String, String>().apply {
                put(HeaderKey.PX_AUTHORIZATION.value, ContentType.PX_AUTHORIZATION_BYPASS.value)
                put(
                    HeaderKey.PX_BYPASS_REASON.value,
                    ContentType.PX_AUTHORIZATION_INVALID_SDK_INITIALIZATION.value
                )
            }
        }

        if (session.featureConfig?.enabled == false) {
            return HashMap<String, String>().apply {
                session.tokens?.getHighestPriorityCookie()?.let {
                    // In bypass mode the current best token is still passed along so the server
                    // can see it.
                    put(HeaderKey.PX_ORIGINAL_TOKEN.value, it.toCookieString())
                }
                put(HeaderKey.PX_AUTHORIZATION.value, ContentType.PX_AUTHORIZATION_BYPASS.value)
                put(HeaderKey.PX_BYPASS_REASON.value, ContentType.PX_AUTHORIZATION_SDK_BYPASS.value)
            }
        }

        if (session.status != null && session.status != SessionStatus.SUCCESS) {
            return HashMap<String, String>().apply {
                val headerValue = when (session.status) {
                    SessionStatus.PINNING_ERROR -> ContentType.PX_AUTHORIZATION_PINNING_ERROR.value
                    SessionStatus.CONNECTION_ERROR -> ContentType.PX_AUTHORIZATION_CONNECTION_ERROR.value
                    else -> null
                }

                headerValue?.let {
                    put(HeaderKey.PX_AUTHORIZATION.value, it)
                }

                // The session's own token takes precedence over the one the server supplied.
                val primaryToken = session.tokens?.getHighestPriorityCookie()
                if (primaryToken != null) {
                    put(HeaderKey.PX_ORIGINAL_TOKEN.value, primaryToken.toCookieString())
                } else if (originalTokenFromServer != null) {
                    put(HeaderKey.PX_ORIGINAL_TOKEN.value, originalTokenFromServer)
                }
            }
        }

        session.tokens?.getHighestPriorityCookie()?.let { return HashMap<String, String>().apply { put(HeaderKey.PX_AUTHORIZATION.value, it.toCookieString()) } }

        // An empty server token is treated like a missing one and falls through to the no-token
        // marker.
        if (originalTokenFromServer != null && originalTokenFromServer.isNotEmpty()) {
            return HashMap<String, String>().apply { put(HeaderKey.PX_AUTHORIZATION.value, originalTokenFromServer) }
        }

        return HashMap<String, String>().apply {
            put(HeaderKey.PX_AUTHORIZATION.value, ContentType.PX_AUTHORIZATION_NO_TOKEN.value)
        }
    }


    override fun encodeDeviceFingerprint(session: Session, deviceInfo: DeviceInfo): String {
        // putOpt skips a null fingerprint, so the JSON is then just "{}".
        val mobileDataJsonString =
            JSONObject().apply { putOpt("mobile_device_fp", deviceInfo.fingerprint) }
                .toString()
        // Both branches give standard Base64 with no line breaks. java.util.Base64 is used only
        // from API 26, where Android provides it.
        return if (Build.VERSION.SDK_INT >= 26) {
            Base64.getEncoder().encodeToString(mobileDataJsonString.toByteArray())
        } else {
            String(
                android.util.Base64.encode(
                    mobileDataJsonString.toByteArray(),
                    android.util.Base64.NO_WRAP
                )
            )
        }
    }

    override fun shouldDelayResponse(session: Session): Boolean {
        return session.policy.delayResponseUntilChallengeSolvedOrCancelled
    }

    override fun shouldInterceptUrl(url: URL, session: Session): Boolean {
        val host = url.host

        // Never intercept the SDK's own traffic
        if ((host.contains(AssetPathConfig.selfDomain))) return false
        if (!session.policy.requestsInterceptedAutomaticallyEnabled) return false
        // An empty domain list means every non-SDK host is intercepted when automatic interception
        // is on.
        if (session.policy.domains.count() == 0) return true

        // A domain matches when the host ends with it. For example, host "api.example.com" has the
        // common suffix "example.com" with domain "example.com", so it is intercepted.
        for (domain in session.policy.domains) {
            if (url.host.commonSuffixWith(domain) == domain) return true
        }

        return false
    }

    override fun parseSessionStatus(headers: HashMap<String, String>): SessionStatus? {
        // This reverses the error mapping in buildAuthorizationHeaders. Only the pinning and
        // connection error values give a status; any other value gives null.
        val authorization = headers[HeaderKey.PX_AUTHORIZATION.value] ?: return null

        when {
            authorization == ContentType.PX_AUTHORIZATION_PINNING_ERROR.value -> return SessionStatus.PINNING_ERROR
            authorization == ContentType.PX_AUTHORIZATION_CONNECTION_ERROR.value -> return SessionStatus.CONNECTION_ERROR
        }

        return null
    }

    fun createCookie(fullUrl: String, cookieName: String, value: String): HttpCookie {
        // The host's WWW part and its following DOT are replaced by a single DOT, so the cookie
        // domain also covers sibling subdomains.
        val domain = URL(fullUrl).host.replace(UrlPart.WWW.value + UrlPart.DOT.value, UrlPart.DOT.value)

        val cookie = HttpCookie(cookieName, value)

        // Version 0 makes this a Netscape-style cookie, and path "/" sends it for every path on
        // the domain.
        cookie.version = 0
        cookie.path = "/"
        cookie.domain = domain

        return cookie
    }

    override fun buildMobileDataCookies(
        url: String,
        session: Session,
        deviceInfo: DeviceInfo,
    ): ArrayList<HttpCookie> {
        // A single cookie carries the encoded fingerprint, scoped to the request URL's host like
        // the token cookies.
        return ArrayList<HttpCookie>().apply {
            add(createCookie(url, "_px_mobile_data", encodeDeviceFingerprint(session, deviceInfo)))
        }
    }
}
