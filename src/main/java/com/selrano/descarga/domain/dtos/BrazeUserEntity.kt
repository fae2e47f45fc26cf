/*
 * Gson model for one user entry, read from the braze_id key.
 */
package com.selrano.descarga.domain.dtos

import com.google.gson.annotations.SerializedName

data class BrazeUserEntity(
    @SerializedName("braze_id") val braze_id: String
)
