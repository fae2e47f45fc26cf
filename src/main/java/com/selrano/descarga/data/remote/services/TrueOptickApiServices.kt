/*
 * Retrofit GET of a fixed sync.gif path with three required string query values; the response is
 * typed String.
 */
package com.selrano.descarga.data.remote.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TrueOptickApiServices {

    @GET("ebddb1f9b0720764/sync.gif")
    suspend fun truoptikRequest(
        @Query("ifa") ifa: String,
        @Query("ifa_type") ifa_type: String,
        @Query("ifa_lmt") ifa_lmt: String,
    ): Response<String>

}
