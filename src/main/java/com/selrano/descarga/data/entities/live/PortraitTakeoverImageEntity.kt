/*
 * Same five nullable fields and defaults as PortraitEndGameImageEntity; each instance built with
 * defaults creates its own FocusOptionsEntity.
 */
package com.selrano.descarga.data.entities.live

data class PortraitTakeoverImageEntity(
    var filePath: String? = "",
    var focusOptions: FocusOptionsEntity? = FocusOptionsEntity(),
    var imageRole: String? = "",
    var link: String? = "",
    var mediaType: String? = ""
)
