/*
 * Carries one video card's content; only clickTrackingJson has no default, so every construction
 * must supply it, while images and video may be null.
 */
package com.selrano.descarga.domain.dtos.asyncarousels

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto

data class UIVideoCardDto(
        val image: ImageDto? = null,
        val video: VideoDto? = null,
        val title: String = "",
        val heroImage: ImageDto? = null,
        val logoImage: ImageDto? = null,
        val clickTrackingJson: JsonObject
)
