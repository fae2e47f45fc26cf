/*
 * Describes a page link node with a title, a URL path and an image; click-tracking JSON is the
 * only field without a default.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject

data class ContentUiPageNodeDto(
    val title: String? = "",
    val urlPath: String? = "",
    val image: ImageDto? = null,
    val clickTrackingJson: JsonObject
)
