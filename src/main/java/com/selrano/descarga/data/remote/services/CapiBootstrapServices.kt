/*
 * Retrofit API for bootstrap files: getLiveControl fetches a named file under the platform's es
 * folder, and getTakeOver fetches that platform's es.json. Both values fill path segments, which
 * Retrofit URL-encodes.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.remote.responses.live.LiveControlResponse
import com.selrano.descarga.data.remote.responses.live.TakeOverResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CapiBootstrapServices {

    @GET("{platform}/es/{file_name}")
    suspend fun getLiveControl(
        @Path("platform") platformName: String,
        @Path("file_name") link: String
    ): Response<LiveControlResponse>

    @GET("{platform}/es.json")
    suspend fun getTakeOver(
        @Path("platform") platformName: String
    ): Response<TakeOverResponse>
}
