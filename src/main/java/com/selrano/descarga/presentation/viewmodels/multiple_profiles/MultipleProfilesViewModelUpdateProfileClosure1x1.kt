package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading resource when the update profile flow starts.
 */
internal class MultipleProfilesViewModelUpdateProfileClosure1x1 :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    /**
     * Meant to be used as an onStart block, so the Loading state is set before the update result
     * arrives.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        collector.emit(Resource.Loading())
    }
}
