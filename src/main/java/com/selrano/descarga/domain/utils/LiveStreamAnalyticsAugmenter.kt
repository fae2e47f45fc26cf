/*
 * Returns a copy of a live-stream content edge whose analytics metadata names the carousel it sits
 * in. Existing metadata keys are copied into a new object, except any key containing either
 * carousel key name, and then the carousel's tracking id and title are added. The DTOs are rebuilt
 * with copy, and the original metadata object is left unchanged.
 */
package com.selrano.descarga.domain.utils

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.domain.extensions.getSafeString

class LiveStreamAnalyticsAugmenter(
    private val carouselIdKeyName: String,
    private val carouselTitleKeyName: String
) {

    /**
     * Injects the carousel data into the existing analytics metadata of a live stream
     */
    fun augmentLiveStreamAnalytics(carouselData: ModulesEdgeDto, edgeDto: ContentsEdgeDto): ContentsEdgeDto {
        // A missing live node or schedule is replaced with an empty default, so the result always
        // has a schedule with tracking metadata.
        val currentNode = edgeDto.liveNode ?: UILiveVideoCardDto(clickTrackingJson = JsonObject())
        val currentEdge = currentNode.schedule ?: ScheduleDto()
        val analyticsObject = JsonObject()

        currentEdge.trackingMetadata?.analyticsMetadata?.keySet()?.forEach { key ->
            //Removing previous carousel data
            if( !key.contains(carouselIdKeyName) && !key.contains(carouselTitleKeyName)){
                analyticsObject.addProperty(key, currentEdge.trackingMetadata?.analyticsMetadata?.getSafeString(key))
                println("added $analyticsObject")
            }
        }

        // A null id or title becomes an empty string, so both keys are always present.
        analyticsObject.addProperty(carouselIdKeyName, carouselData.trackingId ?: "")
        analyticsObject.addProperty(carouselTitleKeyName, carouselData.title ?: "")

        val newTrackingMetadata = (currentEdge.trackingMetadata ?: TrackingMetadataDto()).copy(
            analyticsMetadata = analyticsObject
        )
        val newScheduleDto = currentEdge.copy(
            trackingMetadata = newTrackingMetadata
        )
        return edgeDto.copy(liveNode = currentNode.copy(schedule = newScheduleDto))
    }

}
