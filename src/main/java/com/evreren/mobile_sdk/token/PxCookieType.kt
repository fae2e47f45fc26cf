package com.evreren.mobile_sdk.token

/**
 * The token cookies the collector can bake; a higher version outranks a lower one.
 */
enum class PxCookieType(private val cookieName: String, private val cookieVersion: Int) {
    PX("_px", 1),
    PX2("_px2", 2),
    /**
     * Version 3 outranks PX2 (2) and PX (1).
     */
    PX3("_px3", 3);

    fun cookieName(): String = cookieName

    fun cookieVersion(): Int = cookieVersion
}
