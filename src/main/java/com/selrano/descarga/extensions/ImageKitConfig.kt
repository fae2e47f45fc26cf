/*
 * Options for one image load: the query type, aspect ratio, fixed size, error placeholder and
 * orientation.
 */
package com.selrano.descarga.extensions

import android.content.res.Configuration

data class ImageKitConfig(
    val imageKitType: ImageKitType = ImageKitType.SIZE,
    val aspectRatio: String? = null,
    val staticWidth: Int? = null,
    val staticHeight: Int? = null,
    val errorPlaceholderType: ErrorPlaceholderType? = null,
    val orientation: Int? = Configuration.ORIENTATION_LANDSCAPE
)
