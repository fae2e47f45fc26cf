/*
 * Supplies a new array of nulls with one slot per flow in flowArray.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.Flow

class ContinueWatchingViewModelGetCurrentEpisodeBySeriesInlinedCombineClosure1x2(private val flowArray: Array<out Flow<*>>) : () -> Array<Resource<*>?> {
    override operator fun invoke(): Array<Resource<*>?> {
        // A new array is made on every call, so callers never share slots.
        return arrayOfNulls<Resource<*>>(flowArray.size)
    }
}
