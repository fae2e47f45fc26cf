package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector

/**
 * A null entity becomes an empty EpgDataBinding instead of being dropped, so downstream always
 * receives one binding per upstream value.
 */
class EdgesBindingCollector(
    private val collector: FlowCollector<EpgDataBinding>,
    private val delegate: EpgSyncRepositoryDelegate,
    private val requestType: EpgCategoryChannelBindingEntity?
) : FlowCollector<EpgCategoryChannelBindingEntity?> {
    override suspend fun emit(value: EpgCategoryChannelBindingEntity?) {
        // Edges are set on the received entity before it is mapped, so both the entity and the
        // mapped DTO see the requested edges.
        val resultBinding = value?.let {
            // Carry the edges over from the requested entity
            value.edges = requestType?.edges.orEmpty()
            Timber.d("EpgSync: edges size ${value.edges.size}")
            EpgDataBinding(
                entity = it,
                dto = delegate.mapperEpgCategoryChannels.map(it)
            )
        } ?: EpgDataBinding()

        collector.emit(resultBinding)
    }
}
