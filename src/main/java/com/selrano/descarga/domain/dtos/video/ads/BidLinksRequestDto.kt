/*
 * Carries ad-request parameters as optional strings, each defaulting to null so a caller sets only
 * the fields it has.
 */
package com.selrano.descarga.domain.dtos.video.ads

data class BidLinksRequestDto (
    val route: String? = null,
    val width: String? = null,
    val height: String? = null,
    val cachebuster: String? = null,
    val doNotTrack: String? = null,
    val limitAd: String? = null,
    val deviceId: String? = null,
    val usPrivacy: String? = null,
    val ip: String? = null,
    val userAgent: String? = null,
    val appBundle: String? = null,
    val contentGenre: String? = null,
    val rating: String? = null,
    val language: String? = null,
    val contentLivestream: String? = null,
    val irisContentId: String? = null,
    val numberOfAds: String? = null
)
