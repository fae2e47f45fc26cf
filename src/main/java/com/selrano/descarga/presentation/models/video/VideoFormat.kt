/*
 * Enumerates DASH, HLS and Smooth Streaming stream formats, plus a DEFAULT value.
 */
package com.selrano.descarga.presentation.models.video

enum class VideoFormat {
    DASH,
    HLS,
    SMOOTHSTREAMING,
    DEFAULT
}
