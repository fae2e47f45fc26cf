/*
 * Mutable image record with path, link, role, media type and focus options, all nullable, same
 * shape as the end-game image.
 */
package com.selrano.descarga.domain.dtos.live

data class PortraitTakeoverImageDto(
    var filePath: String? = "",
    var focusOptions: FocusOptionsDto? = FocusOptionsDto(),
    var imageRole: String? = "",
    var link: String? = "",
    var mediaType: String? = ""
)
