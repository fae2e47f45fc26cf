package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BidLinkServices {
    /**
     * Every query value is a string, so callers format numbers and flags themselves; the route
     * picks the path segment. A null query value leaves that parameter out of the URL.
     */
    @GET("kvjr/{route}")
    suspend fun getBidLinks(
        @Path("route") route: String?,
        @Query("w") width: String?,
        @Query("h") height: String?,
        @Query("cb") cachebuster: String?,
        @Query("dnt") doNotTrack: String?,
        @Query("lmt") limitAd: String?,
        @Query("did") deviceId: String?,
        @Query("us_privacy") usPrivacy: String?,
        @Query("ua") userAgent: String?,
        @Query("app_bundle") appBundle: String?,
        @Query("content_genre") contentGenre: String?,
        @Query("rating") rating: String?,
        @Query("language") language: String?,
        @Query("content_livestream") contentLivestream: String?,
        @Query("iris_content_id") irisContentId: String?,
        @Query("number_of_ads") numberOfAds: String?,
    ): Response<BidLinksResponseEntity>
}
