package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that adapts local channel bindings into EpgDataBinding values; each collect wraps the
 * downstream collector in a fresh TryLoadBindingCollector.
 */
internal class TryLoadFromDbMapFlow(
    private val flow: Flow<EpgCategoryChannelBindingEntity?>,
    private val repo: EpgSyncRepositoryDelegate
) : Flow<EpgDataBinding> {
    override suspend fun collect(collector: FlowCollector<EpgDataBinding>) = flow.collect(
        TryLoadBindingCollector(collector, repo)
    )

}
