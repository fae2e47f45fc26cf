/*
 * Maps EPG category pages to their domain form and provides a separate mapper for EPG schedule
 * entries. Category edges copy id, title, description and image assets, while page info and ttl
 * pass through. For schedules, the video is mapped through a VideoEntityMapper, tracking metadata
 * through a TrackingEntityMapper and availability through a local helper.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.channels.EpgAvailabilityEntity
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.entities.channels.ScheduleEntity
import com.selrano.descarga.domain.dtos.channels.EpgAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.mapper.Mapper

class EpgCategoriesEntityMapper : Mapper<EpgCategoriesEntity, EpgCategoriesDto> {

    private val mapperHelper = VideoEntityMapper()
    private val trackingMapper = TrackingEntityMapper()

    override fun map(value: EpgCategoriesEntity): EpgCategoriesDto {
        val pageInfoDto = value.pageInfo
        // A null edges list leaves this empty, so the DTO gets an empty list rather than null. The
        // map call below only fills this list, in edge order.
        var gridEdgesEntity: ArrayList<EpgCategoryDto> = arrayListOf()
        value.edges?.map {
            gridEdgesEntity.add(mapEdge(it))
        }
        return EpgCategoriesDto(
            edges = gridEdgesEntity,
            pageInfo = pageInfoDto,
            ttl = value.ttl
        )
    }

    private fun mapEdge(node: EpgCategoryEntity): EpgCategoryDto {
        return EpgCategoryDto(
            id = node.id,
            title = node.title,
            description = node.description,
            imageAssets = node.imageAssets
        )
    }

    /**
     * A null schedule maps to null. Null entries in imageAssets are dropped, so three assets with
     * one null give a list of two.
     */
    fun mapSchedule(value: ScheduleEntity?): ScheduleDto? {
        return value?.let {
            ScheduleDto(
                id = it.id,
                startDate = it.startDate,
                endDate = it.endDate,
                video = mapperHelper.mapVideo(it.video),
                title = it.title,
                subtitle = it.subtitle,
                vodAvailable = it.vodAvailable,
                epgAvailability = mapEpgAvailability(it.epgAvailability),
                imageAssets = it.imageAssets.filterNotNull(),
                trackingMetadata = trackingMapper.mapTrackingMetadata(it.trackingMetadata)
            )
        }
    }

    /**
     * Always returns an object: a null entity gives an EpgAvailabilityDto whose isBlocked and
     * reason are both null.
     */
    private fun mapEpgAvailability(value: EpgAvailabilityEntity?): EpgAvailabilityDto {
        return EpgAvailabilityDto(
            isBlocked = value?.isBlocked,
            reason = value?.reason
        )
    }
}
