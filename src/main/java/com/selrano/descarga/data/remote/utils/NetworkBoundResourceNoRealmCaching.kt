/*
 * Pins the base resource's hooks so no local database is read or written: the DB source emits a
 * single null, saving does nothing, fetching is always requested and caching is reported off.
 */
package com.selrano.descarga.data.remote.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

abstract class NetworkBoundResourceNoRealmCaching<ResultType, RequestType> : NetworkBoundResource<ResultType, RequestType>() {

    final override fun tryLoadFromDB(): Flow<ResultType?> = flowOf(null)

    final override suspend fun saveCallResult(data: RequestType) = Unit

    final override fun shouldFetch(data: ResultType?): Boolean = true

    final override fun shouldSave(): Boolean = true

    final override fun isDataCacheEnabled(): Boolean = false

    final override fun loadExistingCacheData(dbSource: ResultType?): Boolean = false
}
