/*
 * One continue-watching item: image, integer progress percentage, optional video and
 * click-tracking data kept as a raw Gson JsonObject.
 */
package com.selrano.descarga.data.entities.continuewatching

import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class ContinueWatchingNodeEntity(
    val image: ImageDto,
    val progressPercentage: Int,
    val video: VideoEntity? = null,
    val clickTrackingJson: JsonObject
)
