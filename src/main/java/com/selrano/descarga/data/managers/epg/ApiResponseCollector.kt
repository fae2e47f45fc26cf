package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Turns each network result into database-backed Resource emissions, so the database stays the
 * single source of what downstream sees.
 */
class ApiResponseCollector<T>(
    private val pair: NetworkBoundResourcePair<T>,
    private val collector: FlowCollector<Resource<T>>
) :
    FlowCollector<ApiResponse<T>> {
    override suspend fun emit(value: ApiResponse<T>) {
        when (value) {
            is ApiResponse.Success<T> -> {
                Timber.d("ApiResponse.Success")
                // Saving must finish before reading back, or the first database emission could
                // miss the fresh data.
                pair.saveCallResult(value.data)
                collector.emitAll(pair.loadFromDB(value.data).map { Resource.Success(it) })
            }
            is ApiResponse.Empty -> {
                Timber.d("ApiResponse.Empty")
                // An empty response writes nothing and just replays what is already stored.
                collector.emitAll(pair.loadFromDB().map { Resource.Success(it) })
            }
            is ApiResponse.Error -> {
                Timber.d("ApiResponse.Error")
                pair.onFetchFailed()
                // Cached data is still emitted, together with the error
                collector.emitAll(pair.loadFromDB().map { Resource.Error(value.error, it) })
            }
        }
    }
}
