/*
 * Turns a local store and a network call into one flow of Resource states. A single snapshot from
 * tryLoadFromDB picks the path: keep following loadFromDB, return the snapshot once as a cache
 * hit, or emit Loading and pass the call's answers to NetworkBoundResultCollector. Subclasses
 * supply the source hooks and may override the open policy flags.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * Because this is built with flow, it is cold, so every collector of asFlow repeats the read,
     * the decision and the network call.
     */
    private val result: Flow<Resource<ResultType>> = flow {
        // first takes only the earliest value and throws NoSuchElementException if tryLoadFromDB
        // completes without emitting.
        val dbSource = tryLoadFromDB().first()

        if (!shouldFetch(dbSource)) {
            Timber.d("ApiResponse.Success from DB because should not fetch")
            emitAll(
                loadFromDB().map { data -> Resource.Success(data) }
            )
            return@flow
        }

        if (isDataCacheEnabled() && loadExistingCacheData(dbSource)) {
            Timber.d("ApiResponse.CacheHit")

            // A cache hit with a null snapshot falls through to a fresh fetch.
            dbSource?.let {
                Timber.d("ApiResponse.ReturnCacheData")
                emit(Resource.Success(it))
                return@flow
            }
        }

        Timber.d("ApiResponse.NewData")

        // Loading carries the stale snapshot so it can be shown while the request runs.
        emit(Resource.Loading(dbSource))

        // catch handles only failures inside the returned flow; an exception thrown by createCall
        // itself, or by the collector downstream, reaches the caller.
        createCall()
            .catch { error ->
                Timber.d("ApiResponse.Exception: %s", error.message)
                emitAll(
                    loadFromDB().map { data ->
                        if (isValidData(data)) Resource.Success(data)
                        else Resource.Error(NoSuchElementException("Not Valid Data"))
                    }
                )
            }
            // Fresh data is stored and re-read from the local source, or mapped directly when it
            // is not saved or is paginated; Empty and Error answers fall back to the local data.
            .collect(NetworkBoundResultCollector(this@NetworkBoundResource, this, dbSource))
    }

    protected abstract suspend fun createCall(): Flow<ApiResponse<RequestType>>

    protected abstract fun isDataCacheEnabled(): Boolean

    internal abstract fun loadFromDB(requestType: RequestType? = null): Flow<ResultType>

    internal abstract suspend fun saveCallResult(data: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun tryLoadFromDB(): Flow<ResultType?>

    internal open fun isValidData(data: ResultType): Boolean = true

    internal open fun isPaginated(): Boolean = false

    protected open fun savePaginated() = false

    /**
     * The default throws, so subclasses that rely on direct mapping must override it.
     */
    internal open fun getDataMapped(data: RequestType?, dbSource: ResultType?): Flow<ResultType> {
        throw IllegalAccessException("You need to override this method")
    }

    internal open fun onFetchFailed() = Unit

    protected open fun loadExistingCacheData(dbSource: ResultType?) = false

    internal open fun shouldSave(): Boolean = true

    fun asFlow(): Flow<Resource<ResultType>> = result

}
