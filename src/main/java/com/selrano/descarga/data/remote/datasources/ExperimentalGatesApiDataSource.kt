/*
 * Wraps two GraphQL lookups by key, for experiment gates and for experiment configs, in cold flows
 * of ApiResponse. Each method builds its query from the given keys and runs it through
 * graphQLClient with the cache policy from getCachePolicy(false). It wraps the payload in
 * ExperimentalGatesDataWrapper or ExperimentConfigData and passes it to that method's own mapper.
 * GraphQL errors and thrown exceptions become ApiResponse.Error, so collectors get a result
 * instead of a failure; cancellation is the one exception that is not converted. Nothing runs
 * until the flow is collected, and each collection sends a new query.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.ExperimentalGatesRemoteDataSource
import com.selrano.descarga.data.queries.ExperimentConfigsByKeysQuery
import com.selrano.descarga.data.queries.ExperimentGatesByKeysQuery
import com.selrano.descarga.data.remote.mappers.ExperimentalGatesDataWrapper
import com.selrano.descarga.data.remote.mappers.experiments.ExperimentConfigData
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExperimentalGatesApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val dataMapper: Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto>,
    private val experimentsMapper: Mapper<ExperimentConfigData, ExperimentsConfigDto>
) : ExperimentalGatesRemoteDataSource {

    /**
     * Emits at most one value per collection: Success with the mapped gates when the response has
     * no errors and non-null data, otherwise Error.
     */
    override fun getExperimentalGatesKeys(keys: List<String>): Flow<ApiResponse<ExperimentalGatesDto>> {
        return flow {
            // This is nullable because the success branch reads data again through a safe call,
            // which gives null if data is absent; the flow then completes without emitting
            // anything.
            val apiResponse: ApiResponse<ExperimentalGatesDto>? = try {
                val query = ExperimentGatesByKeysQuery(keys)
                graphQLClient.query(
                    query,
                    graphQLClient.getCachePolicy(false)
                ).let { response ->
                    if (response.hasErrors().not() && response.data != null) {
                        Timber.d("GetExperimentalGatesKeys success")
                        response.data?.let {
                            ApiResponse.Success(
                                dataMapper.map(
                                    ExperimentalGatesDataWrapper(
                                        it
                                    )
                                )
                            )
                        }
                    } else {
                        // This fallback covers an errors list that is null or empty: a response
                        // with null data and no errors reports "Unknown error".
                        val messageError = response.errors?.firstOrNull()?.message ?: "Unknown error"
                        Timber.d("GetExperimentalGatesKeys failed %s", messageError)
                        ApiResponse.Error(messageError)
                    }

                }
            } catch (t: Exception) {
                // Rethrown so that coroutine cancellation still propagates instead of being
                // reported as an Error result.
                if (t is CancellationException) throw t
                Timber.d(t, "GetExperimentalGatesKeys exception")
                val messageError = t.message ?: "Unknown error"
                Timber.d("Get getExperimentalGatesKeys %s", messageError)
                ApiResponse.Error(messageError)
            }
            // Because emit sits outside the try, an exception raised downstream during emit is not
            // caught and turned into an Error.
            apiResponse?.let { emit(it) }
        }
    }

    /**
     * Follows the same path as getExperimentalGatesKeys, using ExperimentConfigsByKeysQuery and
     * experimentsMapper, and also emits at most one value per collection.
     */
    override fun getExperimentConfigKeys(keys: List<String>): Flow<ApiResponse<ExperimentsConfigDto>> {
        return flow {
            val apiResponse: ApiResponse<ExperimentsConfigDto>? = try {
                val query = ExperimentConfigsByKeysQuery(keys)
                graphQLClient.query(
                    query,
                    graphQLClient.getCachePolicy(false)
                ).let { response ->
                    if (response.hasErrors().not() && response.data != null) {
                        Timber.d("ExperimentConfigsByKeysQuery success")
                        response.data?.let {
                            ApiResponse.Success(
                                experimentsMapper.map(
                                    ExperimentConfigData(
                                        it
                                    )
                                )
                            )
                        }
                    } else {
                        val messageError = response.errors?.firstOrNull()?.message ?: "Unknown error"
                        Timber.d("ExperimentConfigsByKeysQuery failed %s", messageError)
                        ApiResponse.Error(messageError)
                    }
                }
            } catch (t: Exception) {
                if (t is CancellationException) throw t
                Timber.d(t, "ExperimentConfigsByKeysQuery exception")
                val messageError = t.message ?: "Unknown error"
                Timber.d("ExperimentConfigsByKeysQuery %s", messageError)
                ApiResponse.Error(messageError)
            }
            apiResponse?.let { emit(it) }
        }
    }

}
