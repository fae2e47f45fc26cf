/*
 * Gson maps a landscape end-game image object onto these mutable fields; every field is nullable
 * and defaults to null, so readers must null-check each one.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class LandscapeEndGameImageResponseEntity(
    @SerializedName("filePath")
    var filePath: String? = null,

    @SerializedName("focusOptions")
    var focusOptions: FocusOptionsResponseEntity? = null,

    @SerializedName("imageRole")
    var imageRole: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("mediaType")
    var mediaType: String? = null
)
