/*
 * Holds a privacy footer's text and its list of style names, read from JSON by Gson.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class PrivacyFooterResponseEntity(
        @SerializedName("styles")
        var styles: List<String>? = null,
        @SerializedName("text")
        var text: String? = null
)
