package com.evreren.mobile_sdk.token

class SessionToken(
    val name: String,
    val value: String,
    priority: Int
) {
    fun toCookieString(): String {
        val type = when (name) {
            PxCookieType.PX.cookieName() -> PxCookieType.PX
            PxCookieType.PX2.cookieName() -> PxCookieType.PX2
            PxCookieType.PX3.cookieName() -> PxCookieType.PX3
            else -> null
        }
        // An unrecognised cookie name gets the prefix -1, for example "-1:abc".
        return "${type?.cookieVersion() ?: -1}:$value"
    }
}
