package com.evreren.mobile_sdk.configurations

/**
 * Separators of a URL's query: before the first parameter and between the others.
 */
internal enum class UrlSeparator(private val value: String) {
    /**
     * "/a" + "?" + "x=1" + "&" + "y=2" gives "/a?x=1&y=2".
     */
    FIRST_PARAM("?"),
    OTHER_PARAM("&");

    fun value(): String = value
}
