/*
 * Gson model of a bid response: a list of BidLinksEntity bids, empty by default, plus an optional
 * region and cache_key.
 */
package com.selrano.descarga.data.entities.video.ads

import com.google.gson.annotations.SerializedName

data class BidLinksResponseEntity(
    @SerializedName("bids")
    val bids: List<BidLinksEntity> = listOf(),

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("cache_key")
    val cacheKey: String? = null,
)
