/*
 * Marks a stream as on-demand (VOD) or live, with UNKNOWN__ as a third value; each rawValue
 * matches its name.
 */
package com.selrano.descarga.domain.dtos.video

enum class StreamType(val rawValue: String) {
    VOD("VOD"),
    LIVE("LIVE"),
    UNKNOWN__("UNKNOWN__")
}
