/*
 * Mutable image record whose string fields default to empty strings and whose focus options
 * default to a new FocusOptionsEntity rather than null.
 */
package com.selrano.descarga.data.entities.live

data class LandscapeTakeoverImageEntity(
    var filePath: String? = "",
    var focusOptions: FocusOptionsEntity? = FocusOptionsEntity(),
    var imageRole: String? = "",
    var link: String? = "",
    var mediaType: String? = ""
)
