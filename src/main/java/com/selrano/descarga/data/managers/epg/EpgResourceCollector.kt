/*
 * Rebuilds the repository's channel list from its current EPG entity edges each time a successful
 * resource arrives.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class EpgResourceCollector<T>(
    private val repository: EpgSyncRepositoryDelegate
) : FlowCollector<Resource<EpgDataBinding?>> {
    override suspend fun emit(epgResource: Resource<EpgDataBinding?>) {
        // Any other resource is ignored, as is a success while epgEntity is null. The emitted
        // binding itself is never read.
        if (epgResource is Resource.Success) {
            repository.epgEntity?.let { epgEntity ->
                repository.createChannelList(epgEntity.edges)
            }
        }
    }

}
