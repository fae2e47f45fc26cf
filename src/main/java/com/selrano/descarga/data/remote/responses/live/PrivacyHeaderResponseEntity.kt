/*
 * Holds a privacy header's text and the style names applied to it, parsed by Gson.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class PrivacyHeaderResponseEntity(
        @SerializedName("styles")
        var styles: List<String>? = null,
        @SerializedName("text")
        var text: String? = null
)
