package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the Loading create profile Resource state when the flow starts.
 */
internal class MultipleProfilesViewModelCreateProfileClosure1x1 :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    /**
     * Runs before any upstream value arrives, so collectors see Loading first and can show
     * progress before the create call answers.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        collector.emit(Resource.Loading())
    }
}
