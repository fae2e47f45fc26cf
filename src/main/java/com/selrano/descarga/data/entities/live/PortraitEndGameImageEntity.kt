/*
 * Mutable holder of a portrait end-game image: every field is nullable, strings default to empty,
 * and focusOptions defaults to a new FocusOptionsEntity.
 */
package com.selrano.descarga.data.entities.live

data class PortraitEndGameImageEntity(
    var filePath: String? = "",
    var focusOptions: FocusOptionsEntity? = FocusOptionsEntity(),
    var imageRole: String? = "",
    var link: String? = "",
    var mediaType: String? = ""
)
