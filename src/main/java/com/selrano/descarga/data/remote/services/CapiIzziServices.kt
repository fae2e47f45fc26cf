/*
 * Retrofit API that fetches account info, sending pid as the required PDI query parameter relative
 * to the base URL.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.remote.responses.izzi.AccountInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CapiIzziServices {

    @GET("account")
    suspend fun getAccountInfo(
        @Query("PDI") pid: String
    ): Response<AccountInfoResponse>
}
