/*
 * Logs the outcome of a flow that removes every continue-watching entry from the database. Each
 * Resource case becomes one debug log line, and nothing else changes, so results are only recorded
 * and never acted on.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector

/**
 * A stateless singleton, so the same instance can collect any number of removal flows.
 */
internal object ContinueWatchingViewModelCleanContinueWatchingDBClosure2 : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(removeFromDB: Resource<Boolean>) {
        when (removeFromDB) {
            is Resource.Success -> Timber.d("RemoveAllFromContinueWatching Success")
            is Resource.Error -> Timber.d("RemoveAllFromContinueWatching Error: ${removeFromDB.exception.message}")
            is Resource.Loading -> Timber.d("RemoveAllFromContinueWatching Loading")
            is Resource.Empty -> Timber.d("RemoveAllFromContinueWatching Empty")
        }
    }
}
