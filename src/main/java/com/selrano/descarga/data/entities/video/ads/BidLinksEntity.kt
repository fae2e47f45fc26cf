/*
 * Gson model of a single bid: one KVPSEntity and an adomain string list, both empty by default.
 */
package com.selrano.descarga.data.entities.video.ads

import com.google.gson.annotations.SerializedName

data class BidLinksEntity(
    @SerializedName("kvps")
    val kvps: KVPSEntity = KVPSEntity(),

    @SerializedName("adomain")
    val adomain: List<String> = listOf()
)
