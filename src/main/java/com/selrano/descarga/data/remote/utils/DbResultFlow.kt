package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.domain.resource.Resource
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-reads what a NetworkBoundResource just saved: each database value becomes Success when the
 * resource accepts it as valid, and a "404" Error otherwise, one output per database item.
 */
class DbResultFlow<ResultType>(
    private val source: Flow<ResultType>,
    private val resource: NetworkBoundResource<ResultType, *>
) : Flow<Resource<ResultType>> {
    /**
     * An invalid value does not end the flow. Every later database emission is judged again, so
     * Error can turn into Success once valid data is saved.
     */
    override suspend fun collect(collector: FlowCollector<Resource<ResultType>>) =
        source.collect { data ->
            // A saved row that fails validation means the server answer held nothing usable.
            if (resource.isValidData(data)) collector.emit(Resource.Success(data))
            else collector.emit(Resource.Error(NoSuchElementException("404")))
        }
}
