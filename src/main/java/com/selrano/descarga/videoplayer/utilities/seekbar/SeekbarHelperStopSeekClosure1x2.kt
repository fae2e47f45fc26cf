package com.selrano.descarga.videoplayer.utilities.seekbar

import kotlinx.coroutines.flow.FlowCollector

// Stops seeking when the progress flow ends, normally or by failure.
internal class SeekbarHelperStopSeekClosure1x2(
    private val seekbar: CustomSeekbar
) : suspend (FlowCollector<Long>, Throwable?) -> Unit {
    /**
     * The end of the flow, by failure or not, ends seeking, and onStopSeeking fires if an update
     * was running.
     */
    override suspend fun invoke(collector: FlowCollector<Long>, cause: Throwable?) {
        seekbar.stopSeeking()
    }
}
