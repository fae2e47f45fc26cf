/*
 * Builds the domain content node for UI pages from its entity. The video goes through a
 * VideoEntityMapper, each image is copied into a new ImageDto, and sponsor metadata is reduced to
 * its logo. Titles and click-tracking JSON pass through unchanged. A null entity still yields a
 * node rather than null, carrying an empty JsonObject for click tracking.
 */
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

class ContentNodeEntityMapper : Mapper<ContentNodeEntity, ContentNodeDto> {
    override fun map(value: ContentNodeEntity): ContentNodeDto {
        return mapContentNode(data = value)
    }

    private val trackingMapper = TrackingEntityMapper()

    private val videoMapper = VideoEntityMapper()

    /**
     * Null input is not propagated, so callers always get a ContentNodeDto. In the null case only
     * clickTrackingJson is set here.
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
                    sponsorMetadataDto = data.sponsorMetadataEntity.mapSponsorData()
            )
        else -> {
            ContentNodeDto(
                    clickTrackingJson = JsonObject()
            )
        }
    }

    /**
     * A missing sponsor entity maps to null; a present one keeps only its logo image.
     */
    private fun SponsorMetadataEntity?.mapSponsorData(): SponsorMetadataDto? {
        return if (this == null) {
            null
        } else {
            SponsorMetadataDto(
                    imageLogo = logoImage
            )
        }
    }

    /**
     * Public so the carousel mappers can map a node's video the same way; a missing video stays
     * null, and a present one goes through the video entity mapper.
     */
    fun VideoEntity?.mapVideo(): VideoDto? = this?.let { videoMapper.mapVideo(it) }

    /**
     * Returns a new ImageDto with the same media type, link and role, so the result is a separate
     * instance from the input image.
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
