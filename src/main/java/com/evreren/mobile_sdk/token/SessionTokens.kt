package com.evreren.mobile_sdk.token

class SessionTokens(
    val sid: String,
    val vid: String,
    val cookies: ArrayList<SessionToken>
) {

    fun getHighestPriorityCookie(): SessionToken? {
        if (cookies.isEmpty()) {
            return null
        }
        if (cookies.size > 1) {
            // Sorts in place by ascending cookie version, with unknown names counting as 0, so
            // last() has the highest version. The caller's list is reordered.
            cookies.sortBy { token ->
                when (token.name) {
                    PxCookieType.PX.cookieName() -> PxCookieType.PX.cookieVersion()
                    PxCookieType.PX2.cookieName() -> PxCookieType.PX2.cookieVersion()
                    PxCookieType.PX3.cookieName() -> PxCookieType.PX3.cookieVersion()
                    else -> 0
                }
            }
        }
        return cookies.last()
    }
}
