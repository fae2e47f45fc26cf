/*
 * Holds the privacy lead text and its style names, filled by Gson from JSON.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class PrivacyLeadResponseEntity(
        @SerializedName("styles")
        var styles: List<String>? = null,
        @SerializedName("text")
        var text: String? = null
)
