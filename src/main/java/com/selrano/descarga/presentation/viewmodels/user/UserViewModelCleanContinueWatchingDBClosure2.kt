/*
 * Logs each Resource emitted while the continue-watching entries are removed. It changes no state
 * and is a stateless singleton collector.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal object UserViewModelCleanContinueWatchingDBClosure2: FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        // Success, Error and Loading only log; any other Resource subtype falls through to the
        // empty else branch.
        when(value) {
            is Resource.Success -> {
                Timber.d("RemoveAllFromContinueWatching Success")
            }
            is Resource.Error -> {
                Timber.d("RemoveAllFromContinueWatching Error: ${(value.exception.message)}")
            }
            is Resource.Loading -> {
                Timber.d("RemoveAllFromContinueWatching Loading")
            }
            else -> {}
        }
    }
}
