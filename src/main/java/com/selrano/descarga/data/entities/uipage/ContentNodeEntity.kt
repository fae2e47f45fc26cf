/*
 * Holds one content item's optional video, images, titles and sponsor data; only clickTrackingJson
 * has no default, so every instance must be built with a tracking JSON object.
 */
package com.selrano.descarga.data.entities.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.SponsorMetadataEntity
import com.selrano.descarga.domain.dtos.uipage.ImageDto

data class ContentNodeEntity(
    val video: VideoEntity? = null,
    val image: ImageDto? = null,
    val logoImage: ImageDto? = null,
    val heroImage: ImageDto? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val clickTrackingJson: JsonObject,
    val sponsorMetadataEntity: SponsorMetadataEntity? = null
)
