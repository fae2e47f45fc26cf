package com.evreren.mobile_sdk.web_view_interception

/**
 * The cookie groups the SDK sets for web content: visitor id, session tokens, the web-view marker
 * and the HD cookie.
 */
internal enum class CookieType {
    Vid,
    Token,
    Wvm,
    HD
}
