package com.evreren.mobile_sdk.configurations

/**
 * Character encodings used when URL-encoding request data.
 */
internal enum class EncodingType(private val value: String) {
    /**
     * Written in the form that URLEncoder and Charset accept.
     */
    UTF8("UTF-8");

    fun value(): String = value
}
