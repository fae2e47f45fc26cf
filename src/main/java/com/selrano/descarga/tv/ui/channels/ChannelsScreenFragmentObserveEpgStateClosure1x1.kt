/*
 * Forwards each emitted EPG category-channel bindings state to the fragment's handler, running it
 * in the collecting coroutine so the fragment reacts to every update.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentObserveEpgStateClosure1x1(private val `$owner`: ChannelsScreenFragment) :
    FlowCollector<EpgScreenContract.EpgCategoryChannelBindingsState> {
    override suspend fun emit(value: EpgScreenContract.EpgCategoryChannelBindingsState) {
        `$owner`.handleEpgCategoryChannelBindingsState(value)
    }
}
