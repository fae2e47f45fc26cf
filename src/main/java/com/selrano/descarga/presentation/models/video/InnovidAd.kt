package com.selrano.descarga.presentation.models.video

/**
 * An interactive (Innovid) ad laid over the stream: its ad id, the page that runs it and the
 * length of the ad break it covers, in seconds.
 */
data class InnovidAd(
    val id: String,
    val url: String?,
    val duration: Double
)
