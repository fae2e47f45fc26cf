/*
 * Hands each emitted selected-channel state to the owning fragment's handler, so the fragment
 * reacts to selection changes in emission order.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentObserveEpgStateClosure3x1(private val `$owner`: ChannelsScreenFragment) :
    FlowCollector<EpgScreenContract.SelectedChannelState> {
    override suspend fun emit(value: EpgScreenContract.SelectedChannelState) {
        `$owner`.handleEpgSelectedChannelState(value)
    }
}
