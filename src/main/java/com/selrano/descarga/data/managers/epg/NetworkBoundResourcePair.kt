package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Serves cached data when shouldFetch says so, otherwise emits Loading and hands network responses
 * to ApiResponseCollector.
 */
abstract class NetworkBoundResourcePair<ResultType : Any?, RequestType : Any?> {

    private val result: Flow<Resource<ResultType>> = flow {
        // Only the first cached value is read, so shouldFetch decides once per collection rather
        // than on every database change.
        val dbValue = tryLoadFromDB().first()
        if (!shouldFetch(dbValue)) {
            Timber.d("ApiResponse.Success from DB")
            emitAll(SuccessMapFlow(loadFromDB()))
        } else {
            // Loading carries the cached value so observers can show it while the call is in
            // flight.
            emit(Resource.Loading(dbValue))
            // An exception from the call is logged and handed on as an error response, so it
            // takes the same failed-fetch path as an Error answer.
            createCall().catch {
                Timber.d("ApiResponse.Exception")
                emit(ApiResponse.Error(it.message ?: "Unknown error"))
            }.collect(ApiResponseCollector(this@NetworkBoundResourcePair, this))
        }
    }

    /**
     * The flow is cold, so each collector runs the database check and any network call again.
     */
    fun asFlow(): Flow<Resource<ResultType>> = result

    // Decides, from the cached value, whether fresh data should be fetched from the network
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    // Called to save the result of the API response into the database
    internal abstract suspend fun saveCallResult(data: RequestType)

    // Loads the data from the database
    internal abstract fun loadFromDB(requestType: RequestType? = null): Flow<ResultType>

    // Loads the cached value that is passed to shouldFetch
    protected abstract fun tryLoadFromDB(): Flow<ResultType?>

    // Called to create the API call.
    protected abstract suspend fun createCall(): Flow<ApiResponse<RequestType?>>

    // Called when the fetch fails.
    internal open fun onFetchFailed() {}
}
