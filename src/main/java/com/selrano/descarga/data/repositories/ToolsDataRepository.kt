/*
 * Wraps two remote data-source calls as cold flows that each emit exactly one Resource when
 * collected. Any exception thrown by the data source is caught and emitted as Resource.Error, so
 * collectors receive failures as values.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ToolsRemoteDataSource
import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeApiRequest
import com.selrano.descarga.domain.repositories.ToolsRepository
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToolsDataRepository(
    private val toolsRemoteDataSource: ToolsRemoteDataSource
): ToolsRepository {
    override fun truoptikRequest(adId: String, isAmazon: Boolean): Flow<Resource<String>> = flow {
        val resource: Resource<String> = try {
            // The middle flag is derived from the id itself: a blank id such as "" or "  " passes
            // false, while "abc" passes true.
            val data = toolsRemoteDataSource.truoptikRequest(adId, adId.isNotBlank(), isAmazon)
            Resource.Success(data)
        } catch (exception: Exception) {
            Resource.Error(exception)
        }
        emit(resource)
    }

    override fun requestBrazeUser(requestBody: BrazeApiRequest, apiKey: String): Flow<Resource<BrazeApiEntity>> = flow {
        val resource: Resource<BrazeApiEntity> = try {
            val  data = toolsRemoteDataSource.requestBrazeUser(requestBody, apiKey)

            // A null response is not treated as an error but becomes Resource.Empty, so collectors
            // of this flow must handle three outcomes.
            if (data != null) {
                Resource.Success(data)
            } else {
                Resource.Empty
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Resource.Error(exception)
        }
        emit(resource)
    }
}
