/*
 * Gson model of the query fields for a bid-links request. Each property is stored under the short
 * JSON name in its SerializedName annotation, so width is written as w and deviceId as did.
 */
package com.selrano.descarga.data.entities.video.ads

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String that defaults to null, so numeric values such as width or
 * numberOfAds and flags such as doNotTrack are carried as text. Route has no SerializedName, so
 * Gson uses the property name itself.
 */
data class BidLinksRequestEntity(
    val route: String? = null,
    @SerializedName("w")
    val width: String? = null,
    @SerializedName("h")
    val height: String? = null,
    @SerializedName("cb")
    val cachebuster: String? = null,
    @SerializedName("dnt")
    val doNotTrack: String? = null,
    @SerializedName("lmt")
    val limitAd: String? = null,
    @SerializedName("did")
    val deviceId: String? = null,
    @SerializedName("us_privacy")
    val usPrivacy: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("ua")
    val userAgent: String? = null,
    @SerializedName("app_bundle")
    val appBundle: String? = null,
    @SerializedName("content_genre")
    val contentGenre: String? = null,
    @SerializedName("rating")
    val rating: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("content_livestream")
    val contentLivestream: String? = null,
    @SerializedName("iris_content_id")
    val irisContentId: String? = null,
    @SerializedName("number_of_ads")
    val numberOfAds: String? = null
)
