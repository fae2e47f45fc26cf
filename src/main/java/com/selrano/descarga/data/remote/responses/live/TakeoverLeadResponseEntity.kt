/*
 * Holds the takeover lead text and its list of style names, parsed from JSON by Gson.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class TakeoverLeadResponseEntity(
        @SerializedName("styles")
        var styles: List<String>? = null,
        @SerializedName("text")
        var text: String? = null
)
