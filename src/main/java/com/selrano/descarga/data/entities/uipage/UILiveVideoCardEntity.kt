/*
 * Holds a live video card's optional image, logo, schedule, stream and channel details, with
 * click-tracking JSON that must always be supplied.
 */
package com.selrano.descarga.data.entities.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.StreamEntity
import com.selrano.descarga.data.entities.channels.ScheduleEntity
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto

/**
 * channelId and channel are separate nullable fields, so code cannot assume one is set because the
 * other is.
 */
data class UILiveVideoCardEntity(
    val image: ImageDto? = null,
    val logo: ImageDto? = null,
    val schedule: ScheduleEntity? = null,
    val stream: StreamEntity? = null,
    val channelId: String? = null,
    val channel: EpgChannelDto? = null,
    val clickTrackingJson: JsonObject
)
