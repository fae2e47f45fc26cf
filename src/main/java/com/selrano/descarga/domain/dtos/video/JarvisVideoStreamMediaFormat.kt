/*
 * Names a video stream's manifest format, DASH or HLS, plus UNKNOWN__, each rawValue matching its
 * constant name.
 */
package com.selrano.descarga.domain.dtos.video

enum class JarvisVideoStreamMediaFormat(val rawValue: String) {
    DASH("DASH"),
    HLS("HLS"),
    UNKNOWN__("UNKNOWN__")
}
