/*
 * Pairs a video with its paging cursor, and either one may be null.
 */
package com.selrano.descarga.domain.dtos.search

import com.selrano.descarga.domain.dtos.uipage.VideoDto

data class VideoContentEdgeDto(
    val cursor: String? = null,
    var video: VideoDto? = null,
)
