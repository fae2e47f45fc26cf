package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for LivePlus control state updates.
 * Listens for control data and updates the viewModel with live control information.
 */
internal class PlayerFragmentInitPlusObserversClosure1x1(private val fragment: PlayerFragment) :
    FlowCollector<LivePlusContract.LivePlusControlState> {
    /**
     * Only Success states carry control data, so every other LivePlus control state is ignored
     * here and the viewModel keeps its last value.
     */
    override suspend fun emit(value: LivePlusContract.LivePlusControlState) {
        if (value is LivePlusContract.LivePlusControlState.Success) {
            fragment.livePlusViewModel.liveControlDto = value.data
        }
    }
}
