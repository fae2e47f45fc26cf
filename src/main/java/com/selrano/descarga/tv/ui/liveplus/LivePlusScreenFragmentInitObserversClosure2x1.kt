/*
 * Collects control states for the live-plus fragment. On Success it stores the data as the view
 * model's liveControlDto and then calls loadData. Every other state does nothing.
 */
package com.selrano.descarga.tv.ui.liveplus

import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract.LivePlusControlState

import kotlinx.coroutines.flow.FlowCollector

internal class LivePlusScreenFragmentInitObserversClosure2x1(private val fragment: LivePlusScreenFragment) :
    FlowCollector<LivePlusControlState> {
    override suspend fun emit(value: LivePlusControlState) {
        when (value) {
            is LivePlusControlState.Success -> {
                fragment.livePlusViewModel.apply {
                    liveControlDto = value.data
                }
                // The store comes first, so anything loadData reads from liveControlDto is already
                // current.
                fragment.loadData()
            }
            else -> Unit
        }
    }
}
