package com.selrano.descarga.data.entities.live

/**
 * Entity that represents the images for live model.
 *
 * @property filePath image.
 * @property focusOptions image's scale style.
 * @property imageRole image's type role.
 * @property link image's link.
 * @property mediaType image's types.
 */
data class ImageAssetEntity(
    var filePath: String? = null,
    var focusOptions: FocusOptionsEntity? = null,
    var imageRole: String? = null,
    var link: String? = null,
    var mediaType: String? = null
)
