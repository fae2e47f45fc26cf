/*
 * Gson response model holding a message and a list of user entries.
 */
package com.selrano.descarga.domain.dtos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrazeApiEntity(
    @SerializedName("message") val message: String,
    @SerializedName("users") val users: List<BrazeUserEntity>
)
