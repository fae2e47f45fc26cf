/*
 * Holds the parts combined into a session ID.
 */
package com.selrano.descarga.helpers.segment

import java.util.UUID

data class Session(val platform: String, val uuid: UUID, val unixStamp: Long) {
    fun id(): String {
        // Keeps the UUID's first nine characters, which end in its hyphen.
        return (platform + uuid.toString().substring(0..8)) + unixStamp.toString()
    }
}
