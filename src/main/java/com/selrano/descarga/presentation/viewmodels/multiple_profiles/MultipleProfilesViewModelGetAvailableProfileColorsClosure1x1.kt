package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the Loading available profile colors Resource state when the flow starts.
 */
internal class MultipleProfilesViewModelGetAvailableProfileColorsClosure1x1 :
    suspend (FlowCollector<Resource<List<AvailableProfileIconColorDto>?>>) -> Unit {

    /**
     * Emits Loading ahead of the upstream values so the colors state can show progress straight
     * away.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<List<AvailableProfileIconColorDto>?>>) {
        collector.emit(Resource.Loading())
    }
}
