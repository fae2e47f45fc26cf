/*
 * Carries the same five fields as ImageAssetDto, each nullable and null by default.
 */
package com.selrano.descarga.domain.dtos.live

data class LandscapeEndGameImageDto(
    var filePath: String? = null,
    var focusOptions: FocusOptionsDto? = null,
    var imageRole: String? = null,
    var link: String? = null,
    var mediaType: String? = null
)
