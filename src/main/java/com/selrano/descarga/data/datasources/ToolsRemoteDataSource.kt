/*
 * Two suspending helper calls: truoptikRequest returns a String, and requestBrazeUser sends a
 * BrazeApiRequest with an api key and may return null.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest

interface ToolsRemoteDataSource {
    suspend fun truoptikRequest(
        adId: String,
        isTrackable: Boolean,
        isFireTV: Boolean = false
    ): String

    suspend fun requestBrazeUser(requestBody: BrazeApiRequest, apiKey: String): BrazeApiEntity?
}
