/*
 * Continue-watching entry: image, integer progress percentage, optional video defaulting to null,
 * and raw Gson click-tracking JSON.
 */
package com.selrano.descarga.domain.dtos.continue_watching

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto

data class ContinueWatchingNodeDto(
    val image: ImageDto,
    val progressPercentage: Int,
    val video: VideoDto? = null,
    val clickTrackingJson: JsonObject
)
