/*
 * Gson request body carrying a device id and the names of fields to export; both may be null.
 */
package com.selrano.descarga.domain.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrazeApiRequest(
    @SerializedName("device_id") val device_id: String?,
    @SerializedName("fields_to_export") val fields_to_export: List<String>?
)
