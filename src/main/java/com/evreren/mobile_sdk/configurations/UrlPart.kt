package com.evreren.mobile_sdk.configurations

/**
 * Pieces of a host name, used to turn "www.host" into the cookie domain ".host".
 */
internal enum class UrlPart(val value: String) {
    WWW("www"),
    DOT(".");
}
