/*
 * Forwards each emitted audio track index, including null, to the player view model as the
 * selected audio track.
 */
package com.selrano.descarga.tv.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerFragmentInitObserversClosure3x1(
    private val fragment: PlayerFragment
) : FlowCollector<Int?> {
    override suspend fun emit(trackIndex: Int?) {
        fragment.playerViewModel.setAudioTrackSelected(trackIndex)
    }
}
