/*
 * Counts reportDestinationChange() calls in a StateFlow that starts at 0 and is exposed read-only.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NavigationUseCase {

    private val _destinationChangeTimeFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val destinationChangeTimeFlow: StateFlow<Int> = _destinationChangeTimeFlow.asStateFlow()

    fun reportDestinationChange() {
        // Each call produces a new value, so the StateFlow never drops it as equal to the last
        // one; a slow collector may still see only the latest value.
        _destinationChangeTimeFlow.value = _destinationChangeTimeFlow.value + 1
        Timber.d("Destination time: ${_destinationChangeTimeFlow.value}")
    }
}
