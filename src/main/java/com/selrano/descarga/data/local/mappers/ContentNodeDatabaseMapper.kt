/*
 * Turns a stored content node into the data-layer ContentNodeEntity. map drives the work, mapping
 * the nested video, images and contributors only when they are present. The video is rebuilt
 * positionally, with null or empty lists in several slots. Page analytics go through
 * TrackingDatabaseMapper, and click tracking goes through DatabaseMapperHelper into a Gson
 * JsonObject.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.entities.uipage.ContentNodeEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.local.entities.ContentNodeRealmEntity
import com.selrano.descarga.data.local.entities.ImageRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.series.ContributorRealmEntity
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.mapper.Mapper

class ContentNodeDatabaseMapper : Mapper<ContentNodeRealmEntity, ContentNodeEntity> {

    private val analyticsMetadataMapper = TrackingDatabaseMapper()

    val mapperHelper = DatabaseMapperHelper()

    override fun map(value: ContentNodeRealmEntity): ContentNodeEntity {
        // clickTrackingJson is copied into a plain Map first. The helper then round-trips it
        // through Gson, and any failure gives an empty JsonObject.
        return ContentNodeEntity(
            video = value.video?.let { mapVideo(it) },
            image = value.image?.let { mapImage(it) },
            logoImage = value.logoImage?.let { mapImage(it) },
            heroImage = value.heroImage?.let { mapImage(it) },
            title = value.title,
            subTitle = value.subTitle,
            clickTrackingJson = mapperHelper.mapToJsonObject(value.clickTrackingJson.toMap())
        )
    }

    private fun mapVideo(value: VideoRealmEntity): VideoEntity? {
        // Arguments are positional, so their order must match the VideoEntity constructor. A
        // stream-availability object is always built, even when the stored availability is null,
        // in which case both of its fields are null.
        return VideoEntity(
            value.id,
            value.title,
            value.description,
            null,
            value.dateReleased,
            value.copyrightYear,
            null,
            VideoContentStreamAvailabilityDto(
                isBlocked = value.videoContentStreamAvailability?.isBlocked,
                reason = value.videoContentStreamAvailability?.reason
            ),
            null,
            emptyList(),
            null,
            null,
            value.keywords,
            value.contributors?.map { mapContributor(it) },
            null,
            emptyList(),
            null,
            emptyList(),
            value.genres,
            pageAnalyticsMetadata = analyticsMetadataMapper.mapAnalyticsMetadata(value.pageAnalyticsMetadata),
        )
    }

    private fun mapImage(value: ImageRealmEntity): ImageDto? {
        return ImageDto(
            mediaType = value.mediaType,
            link = value.link,
            imageRole = value.imageRole
        )
    }

    /**
     * roles is copied into a plain Kotlin list, so the DTO does not hold the Realm collection.
     */
    private fun mapContributor(contributor: ContributorRealmEntity) : ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.toList()
        )
    }

}
