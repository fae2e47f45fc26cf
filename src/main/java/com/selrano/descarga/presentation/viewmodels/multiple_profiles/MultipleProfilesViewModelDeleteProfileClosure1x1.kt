package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the Loading delete profile Resource state when the flow starts.
 */
internal class MultipleProfilesViewModelDeleteProfileClosure1x1 :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    /**
     * Runs before any upstream value arrives, so collectors see Loading first and can show
     * progress before the delete call answers.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        collector.emit(Resource.Loading())
    }
}
