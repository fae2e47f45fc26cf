/*
 * Turns an EPG categories query response into an EpgCategoriesEntity, and also builds
 * EpgChannelDto objects from two channel fragment shapes. For categories, map passes the data
 * through mapCategories and mapEntity, then mapEdge handles each edge in order, and page info goes
 * to the shared response helper. mapToEpgChannelDto and mapEpgChannel are public and separate from
 * map. They share the image, video-asset and tracking-metadata mappers held as fields, and differ
 * only in their fragment type and in whether a schedule is mapped. Image lists throughout drop any
 * asset whose mapping returns null.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule
import com.selrano.descarga.data.fragment.EpgChannelHeroFragment
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.domain.dtos.channels.ChannelAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

class EpgCategoriesResponseMapper : Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity> {

    private val mapperHelper = ResponseDataMapperHelper()
    private val videoAssetMapper: VideoAssetMapper = VideoAssetMapper()
    private val imageMapper = ImageResponseMapper()
    private val trackingMetadataHelper = TrackingMetadataHelper()

    override fun map(value: EpgCategoriesQuery.Data): EpgCategoriesEntity {
        return mapCategories(value.epgCategories)
    }

    private fun mapCategories(epgCategories: EpgCategoriesQuery.EpgCategories): EpgCategoriesEntity {
        return mapEntity(epgCategories)
    }

    /**
     * Edges and page info are read without null checks, so this fragment is expected to always
     * carry them. An empty edge list gives an entity with no edges.
     */
    private fun mapEntity(epgCategories: EpgCategoriesQuery.EpgCategories): EpgCategoriesEntity {
        val pageInfoFragment = epgCategories.pageInfo.fragments.pageInfoFragment
        val edges = epgCategories.edges
        return EpgCategoriesEntity(
            edges = edges.map { mapEdge(it) },
            pageInfo = mapperHelper.mapPageInfo(pageInfoFragment)
        )
    }

    /**
     * Each node keeps its id, title and description unchanged. Image assets whose mapping returns
     * null are dropped, so three assets with one unmappable give a list of two.
     */
    private fun mapEdge(it: EpgCategoriesQuery.Edge): EpgCategoryEntity =
        it.node.let {
            EpgCategoryEntity(
                id = it.id,
                title = it.title,
                description = it.description,
                imageAssets = it.imageAssets.mapNotNull {
                    imageMapper.mapImage(it.fragments.imageAssetFragment)
                }
            )
        }

    /**
     * A null fragment gives null, not an empty DTO. A missing channel number becomes 0. A missing
     * stream or stream fragment passes null to mapToStreamDto. Analytics metadata is read without
     * null checks. Upcoming schedules keep their source order.
     */
    fun mapToEpgChannelDto(value: EpgChannelHeroFragment?): EpgChannelDto? = value?.let { epgChannel ->
        EpgChannelDto(
            id = epgChannel.id,
            title = epgChannel.channelTitle,
            channelNumber = epgChannel.channelNumber ?: 0,
            description = epgChannel.channelDescription,
            backgroundColor = epgChannel.backgroundColor,
            imageAssets = mapToImageDtos(epgChannel.imageAssets),
            upcomingSchedule = mapSchedulesToDto(epgChannel.upcomingScheduleByHours),
            stream = videoAssetMapper.mapToStreamDto(
                epgChannel.stream?.fragments?.videoStreamFragment
            ),
            channelAvailability = mapChannelAvailabilityToDto(epgChannel.channelAvailability),
            isLive = epgChannel.isLive,
            badges = videoAssetMapper.mapBadges(epgChannel.badges),
            pageAnalyticsMetadata = trackingMetadataHelper.mapToAnalyticsMetadataDto(
                epgChannel.pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment
            )
        )
    }

    /**
     * Same shape as mapToEpgChannelDto, but this fragment carries no upcoming schedule, so
     * upcomingSchedule is always an empty list.
     */
    fun mapEpgChannel(value: EpgChannelFragmentNoSchedule?): EpgChannelDto? = value?.let {
        EpgChannelDto(
            id = it.id,
            title = it.channelTitle,
            channelNumber = it.channelNumber ?: 0,
            description = it.channelDescription,
            backgroundColor = it.backgroundColor,
            imageAssets = mapImagesNoSchedule(it.imageAssets),
            upcomingSchedule = emptyList(),
            stream = videoAssetMapper.mapToStreamDto(
                it.stream?.fragments?.videoStreamFragment
            ),
            channelAvailability = mapChannelNoScheduleAvailability(it.channelAvailability),
            isLive = it.isLive,
            badges = videoAssetMapper.mapBadges(it.badges),
            pageAnalyticsMetadata = trackingMetadataHelper.mapToAnalyticsMetadataDto(
                it.pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment
            )
        )
    }

    /**
     * Builds one ScheduleDto per entry, in input order and with no filtering. An
     * EpgAvailabilityDto is always created: when the source availability is null, both isBlocked
     * and reason are null instead of the whole object being absent. The reason is stored as the
     * enum's name string.
     */
    private fun mapSchedulesToDto(list: List<EpgChannelHeroFragment.UpcomingScheduleByHour>): List<ScheduleDto> {
        return mutableListOf<ScheduleDto>().apply {
            list.forEach {
                add(
                    ScheduleDto(
                        id = it.id,
                        startDate = it.startDate,
                        endDate = it.endDate,
                        video = videoAssetMapper.mapVideoToDto(
                            it.video?.fragments?.epgVideoAssetFragment
                        ),
                        title = it.title,
                        subtitle = it.subtitle,
                        vodAvailable = it.vodAvailable,
                        epgAvailability = EpgAvailabilityDto(
                            isBlocked = it.epgAvailability?.isBlocked,
                            reason = it.epgAvailability?.reason?.name
                        ),
                        trackingMetadata = trackingMetadataHelper.mapToTrackingMetadataDto(it.trackingMetadata)
                    )
                )
            }
        }
    }

    /**
     * The reason enum becomes its name string, or null when no reason is given. isBlocked is
     * copied as is.
     */
    private fun mapChannelAvailabilityToDto(
        channelAvailability: EpgChannelHeroFragment.ChannelAvailability
    ): ChannelAvailabilityDto =
        ChannelAvailabilityDto(
            isBlocked = channelAvailability.isBlocked,
            reason = channelAvailability.reason?.name
        )

    /**
     * Same conversion as mapChannelAvailabilityToDto, but for the no-schedule fragment's
     * availability type.
     */
    private fun mapChannelNoScheduleAvailability(
        channelAvailability: EpgChannelFragmentNoSchedule.ChannelAvailability
    ): ChannelAvailabilityDto =
        ChannelAvailabilityDto(
            isBlocked = channelAvailability.isBlocked,
            reason = channelAvailability.reason?.name
        )

    /**
     * Uses mapToImageDto rather than the mapImage call used for categories. Assets that map to
     * null are left out.
     */
    private fun mapToImageDtos(assets: List<EpgChannelHeroFragment.ImageAsset>): List<ImageDto> =
        assets.mapNotNull {
            imageMapper.mapToImageDto(it.fragments.imageAssetFragment)
        }

    /**
     * Same as mapToImageDtos, for the image asset type of the no-schedule channel fragment.
     */
    private fun mapImagesNoSchedule(
        assets: List<EpgChannelFragmentNoSchedule.ImageAsset>
    ): List<ImageDto> =
        assets.mapNotNull {
            imageMapper.mapToImageDto(it.fragments.imageAssetFragment)
        }
}
