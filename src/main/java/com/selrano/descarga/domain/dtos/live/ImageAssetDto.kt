/*
 * Mutable holder for one image's path, focus options, role, link and media type, all nullable and
 * null by default.
 */
package com.selrano.descarga.domain.dtos.live

data class ImageAssetDto (
    var filePath: String? = null,
    var focusOptions: FocusOptionsDto? = null,
    var imageRole: String? = null,
    var link: String? = null,
    var mediaType: String? = null
)
