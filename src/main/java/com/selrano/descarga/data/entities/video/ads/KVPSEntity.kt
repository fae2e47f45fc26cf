/*
 * Gson model of one key and its values, held by BidLinksEntity in its kvps field.
 */
package com.selrano.descarga.data.entities.video.ads

import com.google.gson.annotations.SerializedName

data class KVPSEntity(
    @SerializedName("key")
    val key: String? = null,

    @SerializedName("values")
    val values: List<String> = listOf()
)
