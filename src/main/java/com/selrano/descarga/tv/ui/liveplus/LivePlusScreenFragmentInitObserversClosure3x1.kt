/*
 * Collects playback states for the live-plus fragment and calls showLiveContent only for Started.
 * All other states are ignored, and each repeated Started value calls it again.
 */
package com.selrano.descarga.tv.ui.liveplus

import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract.LivePlusPlaybackState

import kotlinx.coroutines.flow.FlowCollector

internal class LivePlusScreenFragmentInitObserversClosure3x1(private val fragment: LivePlusScreenFragment) :
    FlowCollector<LivePlusPlaybackState> {
    override suspend fun emit(value: LivePlusPlaybackState) {
        when (value) {
            is LivePlusPlaybackState.Started -> {
                fragment.showLiveContent()
            }
            else -> Unit
        }
    }
}
