package com.evreren.mobile_sdk.extensions

import java.security.MessageDigest

/**
 * SHA-1 of a string's UTF-8 bytes as lowercase hex, used to derive the device hash.
 */
internal object Sha1Hasher {
    /**
     * 20 digest bytes give 40 hex characters; %02x keeps each byte's leading zero.
     */
    fun sha1Hex(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
