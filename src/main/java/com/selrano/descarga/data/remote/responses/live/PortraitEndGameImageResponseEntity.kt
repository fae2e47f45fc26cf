/*
 * Describes one image for the end-game portrait view: file path, link, role, media type and focus
 * options.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, its field keeps the default: an empty string, or a new
 * FocusOptionsResponseEntity for focusOptions.
 */
data class PortraitEndGameImageResponseEntity(
    @SerializedName("filePath")
    var filePath: String? = "",
    @SerializedName("focusOptions")
    var focusOptions: FocusOptionsResponseEntity? = FocusOptionsResponseEntity(),
    @SerializedName("imageRole")
    var imageRole: String? = "",
    @SerializedName("link")
    var link: String? = "",
    @SerializedName("mediaType")
    var mediaType: String? = ""
)
