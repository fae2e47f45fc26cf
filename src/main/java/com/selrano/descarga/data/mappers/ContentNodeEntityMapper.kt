package com.selrano.descarga.data.mappers

import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.SponsorMetadataEntity
import com.selrano.descarga.data.entities.uipage.ContentNodeEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.SponsorMetadataDto
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper

/**
 * Converts a content node entity into its DTO, substituting null for each missing nested object.
 */
class ContentNodeEntityMapper : Mapper<ContentNodeEntity, ContentNodeDto> {
    override fun map(value: ContentNodeEntity): ContentNodeDto {
        return mapContentNode(data = value)
    }

    private val trackingMapper = TrackingEntityMapper()

    /**
     * A null node still produces a DTO, with only an empty clickTrackingJson set, so callers never
     * receive null.
     */
    fun mapContentNode(data: ContentNodeEntity?) = when {
        data != null ->
            ContentNodeDto(
                    video = data.video.mapVideo(),
                    image = data.image.mapImage(),
                    logoImage = data.logoImage.mapImage(),
                    heroImage = data.heroImage.mapImage(),
                    title = data.title,
                    subTitle = data.subTitle,
                    clickTrackingJson = data.clickTrackingJson,
                    sponsorDto = data.sponsorMetadataEntity.mapSponsorData()
            )
        else -> {
            ContentNodeDto(
                    clickTrackingJson = JsonObject()
            )
        }
    }

    private fun SponsorMetadataEntity?.mapSponsorData(): SponsorMetadataDto? {
        return if (this == null) {
            null
        } else {
            SponsorMetadataDto(
                    logoImage = logoImage
            )
        }
    }

    fun VideoEntity?.mapVideo(): VideoDto? {
        if (this == null) {
            return null
        }
        // The entity description is placed in mgid and description is left null; collections the
        // entity lacks become empty lists rather than null.
        return VideoDto(
                uid = this.id,
                title = this.title,
                mgid = this.description,
                description = null,
                dateReleased = this.dateReleased,
                copyright = this.copyrightYear,
                assets = null,
                images = null,
                tags = emptyList(),
                season = null,
                episodeNumber = null,
                keywords = this.keywords,
                contributors = this.contributors,
                tracksURLs = null,
                captions = emptyList(),
                series = null,
                ratings = emptyList(),
                genres = this.genres,
                trackingMetadata = this.pageAnalyticsMetadata
        )
    }

    /**
     * Copies only mediaType, link and imageRole into a new ImageDto.
     */
    private fun ImageDto?.mapImage(): ImageDto? {
        if (this == null) {
            return null
        }
        return ImageDto(
                mediaType = this.mediaType,
                link = this.link,
                imageRole = this.imageRole
        )
    }
}
