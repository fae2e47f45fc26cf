package com.selrano.descarga.tv.ui.player

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion collector for CC (closed captions) tracks.
 * Discards the emitted values.
 */
internal object PlayerFragmentLoadCcTrackFromPreferencesClosure1x2 : FlowCollector<Unit> {
    /**
     * Values are dropped; collecting only drives the upstream flow to completion.
     */
    override suspend fun emit(value: Unit) {
    }
}
