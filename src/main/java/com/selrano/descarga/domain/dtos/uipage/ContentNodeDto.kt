package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.SponsorMetadataDto

/**
 * clickTrackingJson has no default, so every instance needs a Gson JsonObject; sponsorLogo,
 * clickTrackingJson and sponsorMetadataDto are var and can be reassigned after construction.
 */
data class ContentNodeDto(
    val video: VideoDto? = null,
    val image: ImageDto? = null,
    val heroImage: ImageDto? = null,
    val logoImage: ImageDto? = null,
    val title: String? = null,
    @Deprecated(message = "The API deprecated this field")
    val subTitle: String? = null,
    var sponsorLogo: String? = null,
    var clickTrackingJson: JsonObject,
    var sponsorMetadataDto: SponsorMetadataDto? = null
)
