/*
 * Holds an image's file path, link, role, media type and focus options, each mutable and null
 * unless set.
 */
package com.selrano.descarga.data.entities.live

data class LandscapeEndGameImageEntity(
    var filePath: String? = null,
    var focusOptions: FocusOptionsEntity? = null,
    var imageRole: String? = null,
    var link: String? = null,
    var mediaType: String? = null
)
