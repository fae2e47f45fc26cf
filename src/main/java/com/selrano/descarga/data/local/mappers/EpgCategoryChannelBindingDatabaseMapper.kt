/*
 * Converts paged category-to-channel bindings, and the channels and schedules inside them, between
 * Realm storage objects and data-layer entities or domain DTOs. Reading runs map, mapEdges,
 * mapEdge, the Realm-typed mapNode and then mapEpgChannel, which maps each schedule. Writing runs
 * reverseMap, the entity-typed mapNode, mapChannel, mapSchedules and mapSchedule. mapNode and
 * mapSchedule are overloaded by parameter type, one overload per direction. Image, stream, badge
 * and tracking fields are passed to the helper mappers held in fields, and the class keeps no
 * other state.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity
import com.selrano.descarga.data.local.entities.channels.ChannelAvailabilityRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingEdgeRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelNodeRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.data.local.entities.channels.ScheduleRealmEntity
import com.selrano.descarga.data.mappers.VideoEntityMapper
import com.selrano.descarga.domain.dtos.channels.ChannelAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.mapper.Mapper

import io.realm.RealmList

class EpgCategoryChannelBindingDatabaseMapper :
    Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity> {
    private val mapperHelper = DatabaseMapperHelper()

    private val imageMapper = ImageDatabaseMapper()
    private val videoMapper = VideoDatabaseMapper()
    /**
     * Used together with videoMapper for two-step conversions: video and stream values go through
     * this mapper and then videoMapper to reach their Realm form, and the reverse path uses both
     * as well.
     */
    private val videoEntityMapper = VideoEntityMapper()
    private val trackingDatabaseMapper = TrackingDatabaseMapper()

    override fun map(value: EpgCategoryChannelBindingRealmEntity): EpgCategoryChannelBindingEntity {
        return EpgCategoryChannelBindingEntity(
            edges = mapEdges(value.edges),
            pageInfo = mapperHelper.mapPageInfo(value.pageInfo),
            ttl = value.ttl
        )
    }

    /**
     * Maps every edge in order, giving one output per input; an empty list yields an empty list.
     */
    private fun mapEdges(edges: List<EpgCategoryChannelBindingEdgeRealmEntity>): List<EpgCategoryChannelBindingEdgeEntity> {
        return ArrayList<EpgCategoryChannelBindingEdgeEntity>().apply {
            edges.forEach {
                add(mapEdge(it))
            }
        }
    }

    private fun mapEdge(edge: EpgCategoryChannelBindingEdgeRealmEntity): EpgCategoryChannelBindingEdgeEntity {
        return EpgCategoryChannelBindingEdgeEntity(
            cursor = edge.cursor,
            node = edge.node?.let {
                // An edge with no stored node keeps a null node instead of being dropped.
                mapNode(it)
            },
        )
    }

    /**
     * A missing categoryId is stored in the entity as an empty string.
     */
    private fun mapNode(node: EpgCategoryChannelNodeRealmEntity): EpgCategoryChannelNodeEntity {
        return EpgCategoryChannelNodeEntity(
            id = node.id,
            categoryId = node.categoryId ?: "",
            channel = mapEpgChannel(node.channel)
        )
    }

    /**
     * Returns null for null input. A null title or description becomes an empty string, and
     * schedules go through mapNonNullSchedules. No ttl is passed here; mapEpgChannelWithTTL is the
     * variant that copies the stored ttl.
     */
    fun mapEpgChannel(value: EpgChannelRealmEntity?) : EpgChannelDto? {
        if (value == null) return null
        return EpgChannelDto(
            id = value.id,
            title = value.title ?: "",
            channelNumber = value.channelNumber,
            description = value.description ?: "",
            backgroundColor = value.backgroundColor,
            imageAssets = imageMapper.mapImages(value.imageAssets),
            upcomingSchedule = mapNonNullSchedules(value.schedule),
            stream = videoMapper.mapToStreamDto(value.stream),
            channelAvailability = mapChannelAvailability(value.channelAvailability),
            isLive = value.isLive,
            pageAnalyticsMetadata = trackingDatabaseMapper.mapToAnalyticsMetadataDto(value.pageAnalyticsMetadata),
            badges = videoMapper.mapBadgeFromRealm(value.badges),
            trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(value.trackingMetadata)
        )
    }

    /**
     * Same field mapping as mapEpgChannel, except that the stored ttl is also copied into the DTO.
     */
    fun mapEpgChannelWithTTL(value: EpgChannelRealmEntity?): EpgChannelDto? {
        if (value == null) return null
        return EpgChannelDto(
            id = value.id,
            title = value.title ?: "",
            channelNumber = value.channelNumber,
            description = value.description ?: "",
            backgroundColor = value.backgroundColor,
            imageAssets = imageMapper.mapImages(value.imageAssets),
            upcomingSchedule = mapNonNullSchedules(value.schedule),
            stream = videoMapper.mapToStreamDto(value.stream),
            channelAvailability = mapChannelAvailability(value.channelAvailability),
            ttl = value.ttl,
            isLive = value.isLive,
            pageAnalyticsMetadata = trackingDatabaseMapper.mapToAnalyticsMetadataDto(value.pageAnalyticsMetadata),
            badges = videoMapper.mapBadgeFromRealm(value.badges),
            trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(value.trackingMetadata)
        )
    }

    override fun reverseMap(value: EpgCategoryChannelBindingEntity): EpgCategoryChannelBindingRealmEntity {
        return EpgCategoryChannelBindingRealmEntity(
            edges = RealmList<EpgCategoryChannelBindingEdgeRealmEntity>().apply {
                // Every edge row is given the ttl of the whole binding page.
                value.edges.forEach { edge ->
                    add(
                        EpgCategoryChannelBindingEdgeRealmEntity(
                            cursor = edge.cursor,
                            node = mapNode(edge.node),
                            ttl = value.ttl
                        )
                    )
                }
            },
            pageInfo = mapperHelper.mapPageInfo(value.pageInfo),
            ttl = value.ttl
        )
    }

    /**
     * Returns null for a null node; a node without a channel keeps a null channel.
     */
    private fun mapNode(node: EpgCategoryChannelNodeEntity?): EpgCategoryChannelNodeRealmEntity? {
        return node?.run {
            EpgCategoryChannelNodeRealmEntity(
                id = id,
                categoryId = categoryId,
                channel = channel?.let {
                    mapChannel(it)
                }
            )
        }
    }

    fun mapChannel(channel: EpgChannelDto?): EpgChannelRealmEntity? {
        return channel?.run {
            // Returns null for null input. A missing id falls back to a string template on the
            // title, so title "News" gives "channelNews" and a null title gives "channelnull". A
            // missing channel number becomes 0. The stream DTO is converted by videoEntityMapper
            // first, and that result is then converted to Realm by videoMapper.
            EpgChannelRealmEntity(
                id = id ?: "channel${title}",
                title = title,
                channelNumber = channelNumber ?: 0,
                description = description,
                backgroundColor = backgroundColor,
                imageAssets = imageMapper.mapImageList(imageAssets),
                schedule = mapSchedules(upcomingSchedule),
                stream = videoMapper.mapStream(videoEntityMapper.mapStream(this.stream)),
                channelAvailability = reverseMapChannelAvailability(channelAvailability),
                isLive = isLive,
                pageAnalyticsMetadata = trackingDatabaseMapper.mapAnalyticsMetadataFromDto(pageAnalyticsMetadata),
                badges = videoMapper.mapBadgeToRealm(badges),
                trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(trackingMetadata)
            )
        }
    }

    fun mapSchedules(schedule: List<ScheduleDto>): RealmList<ScheduleRealmEntity> {
        return RealmList<ScheduleRealmEntity>().apply {
            schedule.forEach {
                // The !! cannot throw here: mapSchedule returns null only for null input, and the
                // list's element type is non-null. Order and length are kept.
                add(mapSchedule(it)!!)
            }
        }
    }

    fun mapSchedule(value: ScheduleDto?): ScheduleRealmEntity? {
        return value?.run {
            // A null video stays null. Otherwise it goes from DTO to entity through
            // videoEntityMapper.reverseMap, then from entity to Realm through
            // videoMapper.mapVideo. Null entries in imageAssets are dropped before the images are
            // mapped.
            ScheduleRealmEntity(
                id = id,
                startDate = startDate,
                endDate = endDate,
                video = video?.let { videoEntityMapper.reverseMap(it) }?.let { videoMapper.mapVideo(it) },
                title = title,
                subtitle = subtitle,
                isVodAvailable = vodAvailable,
                epgAvailability = videoMapper.mapEpgAvailability(epgAvailability),
                imageAssets = imageMapper.mapImageList(imageAssets.filterNotNull()),
                trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(trackingMetadata)
            )
        }
    }

    /**
     * This overload is the reverse of the ScheduleDto one, and Kotlin picks it when the argument
     * is a ScheduleRealmEntity. The Realm video is mapped to an entity first, and that result,
     * possibly null, is passed to videoEntityMapper.mapVideo.
     */
    fun mapSchedule(value: ScheduleRealmEntity?): ScheduleDto? {
        return value?.run {
            ScheduleDto(
                id = id,
                startDate = startDate,
                endDate = endDate,
                video = videoEntityMapper.mapVideo(video?.let { videoMapper.map(it) }),
                title = title,
                subtitle = subtitle,
                vodAvailable = isVodAvailable,
                epgAvailability = videoMapper.mapToEpgAvailabilityDto(epgAvailability),
                imageAssets = imageMapper.mapImages(imageAssets),
                trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(trackingMetadata)
            )
        }
    }

    private fun mapNonNullSchedules(list: List<ScheduleRealmEntity>): List<ScheduleDto> {
        return ArrayList<ScheduleDto>().apply {
            list.forEach {
                // Null results are skipped. For a non-null element, however, mapSchedule always
                // returns a schedule, so three stored schedules give three DTOs.
                mapSchedule(it)?.let { schedule ->
                    add(schedule)
                }
            }
        }
    }

    /**
     * Always builds a DTO; a null Realm availability gives one with isBlocked and reason both
     * null.
     */
    private fun mapChannelAvailability(channelAvailability: ChannelAvailabilityRealmEntity?): ChannelAvailabilityDto {
        return ChannelAvailabilityDto(
            isBlocked = channelAvailability?.isBlocked,
            reason = channelAvailability?.reason,
        )
    }

    /**
     * Same null rule as mapChannelAvailability, applied in the DTO-to-Realm direction.
     */
    private fun reverseMapChannelAvailability(channelAvailability: ChannelAvailabilityDto?): ChannelAvailabilityRealmEntity {
        return ChannelAvailabilityRealmEntity(
            isBlocked = channelAvailability?.isBlocked,
            reason = channelAvailability?.reason,
        )
    }
}
