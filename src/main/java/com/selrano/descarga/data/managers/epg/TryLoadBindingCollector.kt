package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike EdgesBindingCollector, this keeps no entity and copies no edges; only the mapped DTO is
 * set.
 */
class TryLoadBindingCollector(
    private val collector: FlowCollector<EpgDataBinding>,
    private val delegate: EpgSyncRepositoryDelegate
) : FlowCollector<EpgCategoryChannelBindingEntity?> {
    override suspend fun emit(value: EpgCategoryChannelBindingEntity?) {
        // A null entity still yields an empty EpgDataBinding, so one binding is emitted per
        // upstream value.
        val resultBinding = value?.let {
            EpgDataBinding(
                dto = delegate.mapperEpgCategoryChannels.map(it)
            )
        } ?: EpgDataBinding()

        collector.emit(resultBinding)
    }
}
