package com.evreren.mobile_sdk.configurations

/**
 * Paths under the collector's API for each kind of report.
 */
internal enum class CollectorPath(private val value: String) {
    /**
     * Appended to the collector host, so each path starts with a slash.
     */
    MOBILE("/mobile"),
    CLIENT_ERROR("/client-error");

    fun value(): String = value
}
