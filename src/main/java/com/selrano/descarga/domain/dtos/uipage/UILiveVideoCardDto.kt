/*
 * Holds one live-video card from a UI page and converts it into the generic ContentNodeDto. The
 * schedule supplies both the start and end dates and the video that is passed on. Only image and
 * clickTrackingJson go with it, while logo, channelId, stream and channel stay on this card.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.video.StreamDto
import java.util.Date

data class UILiveVideoCardDto(
    val image: ImageDto? = null,
    val logo: ImageDto? = null,
    val channelId: String? = null,
    val schedule: ScheduleDto? = null,
    val stream: StreamDto? = null,
    val channel: EpgChannelDto? = null,
    val clickTrackingJson: JsonObject
) {
    /**
     * These are copied from schedule once, at construction. Because they are declared in the class
     * body, they are left out of equals, hashCode, copy and toString.
     */
    var scheduledStartDate: Date? = schedule?.startDate
    var scheduledEndDate: Date? = schedule?.endDate

    fun mapToContentNodeDto(): ContentNodeDto {
        return ContentNodeDto(
            video = schedule?.video,
            image = image,
            clickTrackingJson = clickTrackingJson,
        )
    }
}
