/*
 * Retrofit API that posts a request body to /users/export/ids. The Authorization header is sent
 * exactly as apiKey is given, so callers must add any scheme prefix.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BrazeApiServices {

    @POST("/users/export/ids")
    suspend fun requestBrazeUser(
        @Body requestBody: BrazeApiRequest,
        @Header("Authorization") apiKey: String,
    ): Response<BrazeApiEntity>
}
