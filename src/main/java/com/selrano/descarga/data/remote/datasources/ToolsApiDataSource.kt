/*
 * Implements the tools remote data source with two service calls. One builds identifier-type and
 * tracking-limit parameters for the ad-identifier request, and the other forwards a request body
 * and key to the Braze user service. Each returns a plain value taken from its response.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.ToolsRemoteDataSource
import com.selrano.descarga.data.remote.services.BrazeApiServices
import com.selrano.descarga.data.remote.services.TrueOptickApiServices
import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest

class ToolsApiDataSource(
    private val apiServices: TrueOptickApiServices,
    private val brazeApiServices: BrazeApiServices,
) : ToolsRemoteDataSource {
    override suspend fun truoptikRequest(
        adId: String,
        isTrackable: Boolean,
        isAmazon: Boolean
    ): String {
        // isAmazon only chooses the identifier type label, and adId itself is passed through
        // unchanged.
        val ifaType = if (isAmazon) "afai" else "aaid"
        // A trackable device is sent as "0" (no limit on ad tracking), otherwise "1".
        val ifaLmt = if (isTrackable) "0" else "1"
        val response = apiServices.truoptikRequest(
            adId,
            ifaType,
            ifaLmt
        )
        // Returns response.message(), not the body, so callers get that message text whatever the
        // body holds.
        return response.message()
    }
    override suspend fun requestBrazeUser(
        requestBody: BrazeApiRequest,
        apiKey: String
    ): BrazeApiEntity? {
        val response = brazeApiServices.requestBrazeUser(requestBody, apiKey)
        // body() may be null, and the nullable return hands that straight to the caller.
        return response.body()
    }
}
