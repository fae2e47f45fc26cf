/*
 * Gson model for a device entry, mapping the JSON installId key to installId.
 */
package com.selrano.descarga.data.remote.responses

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("installId") val installId: String,
)
