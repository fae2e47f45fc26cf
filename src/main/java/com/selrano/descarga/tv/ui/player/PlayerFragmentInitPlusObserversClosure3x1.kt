package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for LivePlus effects (errors, side effects).
 * Takes no action on the received effects.
 */
internal object PlayerFragmentInitPlusObserversClosure3x1 : FlowCollector<LivePlusContract.Effect> {
    /**
     * Both branches are empty, so collecting this flow only drains LivePlus effects and no effect
     * reaches the screen.
     */
    override suspend fun emit(value: LivePlusContract.Effect) {
        when (value) {
            is LivePlusContract.Effect.LivePlusTakeOverError -> {
            }
            else -> {
            }
        }
    }
}
