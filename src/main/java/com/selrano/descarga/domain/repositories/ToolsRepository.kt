/*
 * Declares two separate outbound requests that return a Flow of Resource. requestBrazeUser takes
 * its API key on each call, and truoptikRequest defaults isAmazon to false.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface ToolsRepository {
    fun requestBrazeUser(requestBody: BrazeApiRequest, apiKey: String): Flow<Resource<BrazeApiEntity>>
    fun truoptikRequest(adId: String, isAmazon: Boolean = false): Flow<Resource<String>>
}
