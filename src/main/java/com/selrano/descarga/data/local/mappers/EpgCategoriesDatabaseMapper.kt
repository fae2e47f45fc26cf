/*
 * Converts paged EPG category lists between their Realm storage form and the data-layer entity
 * form, and converts one EPG channel DTO into its Realm form. map passes each stored edge through
 * mapEdge and copies the page info and ttl. reverseMap builds a RealmList of category rows, each
 * with its images rebuilt by reverseMapImages. Image, video, tracking and schedule fields are
 * handed to the helper mappers held in fields, and the class keeps no other state.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.local.entities.ImageRealmEntity
import com.selrano.descarga.data.local.entities.channels.ChannelAvailabilityRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.domain.dtos.channels.ChannelAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

import io.realm.RealmList

class EpgCategoriesDatabaseMapper : Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity> {
    private val videoMapper = VideoDatabaseMapper()
    private val mapperHelper = DatabaseMapperHelper()

    private val imageMapper = ImageDatabaseMapper()
    /**
     * Used here only for its schedule conversion when a channel DTO is written back to Realm.
     */
    private val channelMapper = EpgCategoryChannelBindingDatabaseMapper()
    private val trackingDatabaseMapper = TrackingDatabaseMapper()

    override fun map(value: EpgCategoriesRealmEntity): EpgCategoriesEntity {
        val pageInfoEntity = mapperHelper.mapPageInfo(value.pageInfo)
        val edgesEntity = value.edges.map { edge ->
            mapEdge(edge)
        }
        return EpgCategoriesEntity(edgesEntity, pageInfoEntity, ttl = value.ttl)
    }

    private fun mapEdge(node: EpgCategoryRealmEntity): EpgCategoryEntity {
        return EpgCategoryEntity(
            id = node.id,
            title = node.title,
            description = node.description,
            imageAssets = ArrayList<ImageDto>().apply {
                // Only images for which mapImage returns non-null are added, so three stored
                // images with one that cannot be mapped give a list of two.
                node.imageAssets.map { image ->
                    imageMapper.mapImage(image)?.let { add(it) }
                }
            },
        )
    }

    override fun reverseMap(value: EpgCategoriesEntity): EpgCategoriesRealmEntity {
        return EpgCategoriesRealmEntity(
            edges = RealmList<EpgCategoryRealmEntity>().apply {
                // A null edges list produces an empty RealmList, not a null one.
                value.edges?.forEach {
                    add(
                        EpgCategoryRealmEntity(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            imageAssets = reverseMapImages(it.imageAssets)
                        )
                    )
                }
            },
            pageInfo = mapperHelper.mapPageInfo(value.pageInfo),
            ttl = value.ttl
        )
    }

    /**
     * Copies only mediaType, link and imageRole into each new Realm image, keeping input order and
     * length.
     */
    private fun reverseMapImages(imageAssets: List<ImageDto>) = RealmList<ImageRealmEntity>().apply {
        imageAssets.forEach { image ->
            add(
                ImageRealmEntity(
                    mediaType = image.mediaType,
                    link = image.link,
                    imageRole = image.imageRole
                )
            )
        }
    }

    /**
     * Returns null for a null channel. A missing id becomes an empty string and a missing channel
     * number becomes 0. The channel's ttl is carried over, which mapChannel in the binding mapper
     * does not do.
     */
    fun reverseMapChannelWithTTL(channel: EpgChannelDto?): EpgChannelRealmEntity? {
        return channel?.run {
            EpgChannelRealmEntity(
                id = id ?: "",
                title = title,
                channelNumber = channelNumber ?: 0,
                description = description,
                backgroundColor = backgroundColor,
                imageAssets = imageMapper.mapImageList(this.imageAssets),
                schedule = channelMapper.mapSchedules(upcomingSchedule),
                stream = videoMapper.mapStreamFromDto(stream),
                channelAvailability = mapChannelAvailability(channelAvailability),
                isLive = isLive,
                pageAnalyticsMetadata = trackingDatabaseMapper.mapAnalyticsMetadataFromDto(pageAnalyticsMetadata),
                ttl = ttl,
                badges = videoMapper.mapBadgeToRealm(badges),
                trackingMetadata = trackingDatabaseMapper.mapTrackingMetadata(trackingMetadata)
            )
        }
    }

    /**
     * Always returns an entity, even for null input; in that case isBlocked and reason are both
     * null.
     */
    private fun mapChannelAvailability(channelAvailability: ChannelAvailabilityDto?): ChannelAvailabilityRealmEntity {
        return ChannelAvailabilityRealmEntity(
            isBlocked = channelAvailability?.isBlocked,
            reason = channelAvailability?.reason,
        )
    }
}
