/*
 * Turns a flow of nullable binding entities into EpgDataBinding values by collecting through
 * EdgesBindingCollector, which copies requestType's edges onto each non-null entity and maps it
 * with the delegate's mapper.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpgSyncRepositoryDelegateGetEpgCategoryChannelBindingsPairLoadFromDBInlinedMapClosure1x1(
    private val upstream: Flow<EpgCategoryChannelBindingEntity?>,
    private val delegate: EpgSyncRepositoryDelegate,
    private val requestType: EpgCategoryChannelBindingEntity?
) : Flow<EpgDataBinding> {
    override suspend fun collect(collector: FlowCollector<EpgDataBinding>) {
        // A null upstream value becomes a default EpgDataBinding() instead of being dropped.
        upstream.collect(
            EdgesBindingCollector(
                collector = collector,
                delegate = delegate,
                requestType = requestType
            )
        )
    }
}
