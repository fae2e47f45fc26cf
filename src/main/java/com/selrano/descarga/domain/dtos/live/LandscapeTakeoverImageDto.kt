/*
 * Carries the same five nullable fields, but defaults to empty strings and a new FocusOptionsDto
 * instead of null.
 */
package com.selrano.descarga.domain.dtos.live

data class LandscapeTakeoverImageDto (
    var filePath: String? = "",
    var focusOptions: FocusOptionsDto? = FocusOptionsDto(),
    var imageRole: String? = "",
    var link: String? = "",
    var mediaType: String? = ""
)
