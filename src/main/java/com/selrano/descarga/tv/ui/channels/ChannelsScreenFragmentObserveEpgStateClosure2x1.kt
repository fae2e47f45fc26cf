/*
 * Passes every emitted EPG categories state, unchanged, to the owning fragment's handler, in the
 * order the collected flow emits them.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentObserveEpgStateClosure2x1(private val `$owner`: ChannelsScreenFragment) :
    FlowCollector<EpgScreenContract.EpgCategoriesState> {
    override suspend fun emit(value: EpgScreenContract.EpgCategoriesState) {
        `$owner`.handleEpgCategoriesState(value)
    }
}
