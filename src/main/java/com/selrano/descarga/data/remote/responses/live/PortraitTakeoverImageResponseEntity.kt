/*
 * Describes one image for the takeover portrait view with the same fields as the end-game image
 * type.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * When a key is missing, its field keeps the default: an empty string, or a new
 * FocusOptionsResponseEntity for focusOptions.
 */
data class PortraitTakeoverImageResponseEntity(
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
