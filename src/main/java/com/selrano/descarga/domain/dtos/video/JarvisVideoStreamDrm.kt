/*
 * Lists DRM schemes for a video stream, WIDEVINE, FAIRPLAY or NONE, plus UNKNOWN__, each rawValue
 * matching its name.
 */
package com.selrano.descarga.domain.dtos.video

enum class JarvisVideoStreamDrm(val rawValue: String) {
    WIDEVINE("WIDEVINE"),
    FAIRPLAY("FAIRPLAY"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__")
}
