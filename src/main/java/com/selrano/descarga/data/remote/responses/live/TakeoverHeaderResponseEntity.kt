/*
 * Holds the takeover header text and the style names for it, as Gson reads them.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class TakeoverHeaderResponseEntity(
        @SerializedName("styles")
        var styles: List<String>? = null,
        @SerializedName("text")
        var text: String? = null
)
